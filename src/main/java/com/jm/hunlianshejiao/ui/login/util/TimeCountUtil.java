/*
 * Runs the countdown on a verification-code button: each tick greys it out, shows the seconds left
 * and blocks clicks, and the finish turns it red and clickable again. Nothing runs until the
 * caller calls start().
 */
package com.jm.hunlianshejiao.ui.login.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 *  获取验证码倒计时
 */
public class TimeCountUtil extends CountDownTimer {
    private Button bt_checkcode;//按钮

    public TimeCountUtil(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        bt_checkcode = button;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onTick(long millisUntilFinished) {
        bt_checkcode.setTextColor(Color.GRAY);
        // Integer division truncates, so 59999 ms left shows as 59s后.
        bt_checkcode.setText(millisUntilFinished / 1000 + "s后");
        bt_checkcode.setClickable(false);
    }

    @Override
    public void onFinish() {
        bt_checkcode.setTextColor(Color.RED);
        bt_checkcode.setText("重新发送");
        bt_checkcode.setClickable(true);
    }
}
