package com.jm.hunlianshejiao.widget.paywindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

/**
 * The pay-password sheet: a tip, the amount, the six slots of PasswordView and a digit keypad.
 * The sixth digit hands the whole password to the listener; the caller dismisses the window.
 */
public class PayWindow extends PopupWindow {

    private static final String KEY_DELETE = "删除";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    private final TextView tvTip;
    private final TextView tvMoney;
    private final PasswordView passwordView;
    private OnPasswordFinishedListener onPasswordFinishedListener;

    public PayWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_pay_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        tvTip = view.findViewById(R.id.tv_tip);
        tvMoney = view.findViewById(R.id.tv_money);
        passwordView = view.findViewById(R.id.password_view);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        initKeyboard(activity, view.findViewById(R.id.ll_keyboard));
    }

    /**
     * Four rows of three keys: 1-9, an empty key, 0 and delete.
     */
    private void initKeyboard(Activity activity, LinearLayout llKeyboard) {
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                activity.getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(activity);
                llKeyboard.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String key = KEYS[i];
            TextView tvKey = new TextView(activity);
            tvKey.setText(key);
            tvKey.setGravity(Gravity.CENTER);
            tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 15);
            tvKey.setTextColor(Color.parseColor("#333333"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, keyHeight, 1);
            params.setMargins(1, 1, 1, 1);
            if (!key.isEmpty()) {
                tvKey.setBackgroundColor(Color.WHITE);
                tvKey.setOnClickListener(v -> {
                    if (KEY_DELETE.equals(key)) {
                        delete();
                    } else {
                        input(key);
                    }
                });
            }
            row.addView(tvKey, params);
        }
    }

    /**
     * Fills the first empty slot; filling the last one finishes the password.
     */
    private void input(String number) {
        String[] numbers = passwordView.getNumbers();
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == null) {
                numbers[i] = number;
                passwordView.getPoints()[i].setVisibility(View.VISIBLE);
                if (i == numbers.length - 1 && onPasswordFinishedListener != null) {
                    onPasswordFinishedListener.onFinish(passwordView.getPassword());
                }
                return;
            }
        }
    }

    /**
     * Empties the last filled slot.
     */
    private void delete() {
        String[] numbers = passwordView.getNumbers();
        for (int i = numbers.length - 1; i >= 0; i--) {
            if (numbers[i] != null) {
                numbers[i] = null;
                passwordView.getPoints()[i].setVisibility(View.GONE);
                return;
            }
        }
    }

    public void setOnPasswordFinishedListener(OnPasswordFinishedListener onPasswordFinishedListener) {
        this.onPasswordFinishedListener = onPasswordFinishedListener;
    }

    public PayWindow setTip(String tip) {
        tvTip.setText(tip);
        return this;
    }

    public PayWindow setMoney(String money) {
        tvMoney.setText("¥" + money);
        return this;
    }
}
