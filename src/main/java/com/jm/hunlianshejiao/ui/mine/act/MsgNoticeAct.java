/*
 * Maps a switch to RongIM's notification quiet hours, its do-not-disturb setting. On start it
 * reads the current quiet-hours span and sets the switch from it. Toggling either sets a near
 * full-day span or removes quiet hours. Each result callback then sets the switch to match the
 * outcome, so a failed call flips it back to its previous state.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.widget.imageview.SwitchButton;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class MsgNoticeAct extends MyTitleBarActivity {

    public static void actionStart(Context context) {
        Class<MsgNoticeAct> c = MsgNoticeAct.class;
        Bundle b = new Bundle();
        IntentUtil.intentToActivity(context, c, b);
    }

    @BindView(R.id.sb_switch)
    SwitchButton sbSwitch;
    private static final String TAG = "MsgNoticeAct";

    @Override
    public void initViewAndUtil() {

        /**
         * 获取当前是否开启免打扰设置。
         */
        RongIM.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {

            @Override
            public void onSuccess(String s, int i) {
                // A span of 0 minutes means no quiet hours are set, so the switch shows off; any
                // other span shows on.
                if (i == 0) {
                    sbSwitch.setSelected(false);
                } else {
                    sbSwitch.setSelected(true);
                }
                Log.e(TAG, "s=" + s + "i=" + i);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });


        sbSwitch.setOnSwitchButtonClick(new SwitchButton.OnSwitchButtonClick() {
            @Override
            public void onClick(boolean check) {
                logE("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + sbSwitch.isClickable());
                if (check) {
                    // The span starts at midnight and lasts 23*60+59 = 1439 minutes, ending at
                    // 23:59, one minute short of a full day.
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 23 * 60 + 59, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            sbSwitch.setSelected(true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Failure restores the off state the user tapped away from.
                            sbSwitch.setSelected(false);
                        }
                    });
                } else {
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            sbSwitch.setSelected(false);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Failure restores the on state the user tapped away from.
                            sbSwitch.setSelected(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_msg_notice;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.msgnotice_act_title));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
