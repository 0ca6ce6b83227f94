package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * Sets, changes or recovers the pay password with an SMS code sent to the user's mobile.
 */
public class SetPayPasswordUtil extends XPBaseUtil {

    public SetPayPasswordUtil(Context context) {
        super(context);
    }

    /**
     * 设置/修改支付密码: the callback gets the response once the server accepts; a refusal is
     * toasted by the listener.
     *
     * @param password 新的支付密码
     * @param code     验证码
     */
    public void httpSetPayPassword(String password, String code, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpUpdatePayPsw(getSessionId(), password, code,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject response, Object... args) {
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                });
    }
}
