/*
 * Fetches the current user's info with the session id through HttpCenter's user tool. The "data"
 * object is parsed into a MineInfoBean and passed to the callback.
 */
package com.jm.hunlianshejiao.ui.main.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.MineInfoBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class MineUtil extends XPBaseUtil {

    public MineUtil(Context context) {
        super(context);
    }

    public void requestUserInfo(RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetUserInfo(getSessionId(),
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject data, Object[] args) {
                        MineInfoBean mineInfoBean = GsonUtil.gsonToBean(data.optJSONObject("data"), MineInfoBean.class);
                        // The callback is skipped when parsing yields null, as when "data" is
                        // absent, and also when no callback was given.
                        if (mineInfoBean != null && requestCallBack != null)
                            requestCallBack.success(mineInfoBean);
                    }
                });
    }
}
