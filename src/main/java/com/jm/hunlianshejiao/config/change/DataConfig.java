package com.jm.hunlianshejiao.config.change;

import android.app.Activity;

import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.login.act.LoginAct;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 登录与主页配置
 */
public class DataConfig {

    //登录页
    public static final Class LOGIN_CLASS = LoginAct.class;

    /**
     * 登录完成：连接融云，进入主页并关闭登录流程的页面
     */
    public static void turnToMain(Activity activity) {
        RongIM.connect(UserData.getInstance().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        MyRongIMUtil.getInstance(activity.getApplicationContext()).setInitRongIMConfiguration();
        MainAct.actionStart(activity);
        ActivitiesManager.getInstance().popAllActivityExceptOne(MainAct.class);
    }
}
