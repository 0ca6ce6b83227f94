package com.jm.hunlianshejiao.ui.setting.util;

import android.content.Context;
import android.text.TextUtils;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import io.rong.imkit.RongIM;

import org.json.JSONObject;

/**
 * 设置：退出登录
 */
public class XPSettingUtil extends XPBaseUtil {

    public XPSettingUtil(Context context) {
        super(context);
    }

    /**
     * 退出登录：the server ends the session, then the local user and the IM connection are dropped and
     * the login screen is the only one left (an expired session gets the listener's login dialog instead).
     */
    public void logout(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            toLogin();
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpLogout(sessionId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object... args) {
                toLogin();
            }
        });
    }

    private void toLogin() {
        UserData.getInstance().clear();
        SharedAccount.getInstance(getContext()).delete();
        RongIM.getInstance().disconnect();
        RongIM.getInstance().logout();
        IntentUtil.intentToActivity(getContext(), DataConfig.LOGIN_CLASS);
        ActivitiesManager.getInstance().popAllActivityExceptOne(DataConfig.LOGIN_CLASS);
    }
}
