package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 关于我们页面的业务类
 */
public class AboutAppUtil extends XPBaseUtil {

    public AboutAppUtil(Context context) {
        super(context);
    }

    /**
     * 获取“关于我们”的HTML文本（content/get，id 2），回调得到文本本身
     */
    public void requestUserInfo(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getDiscoverTool().getAppText(2, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                JSONObject data = response.optJSONObject("data");
                if (data != null && requestCallBack != null) {
                    requestCallBack.success(data.optString("content"));
                }
            }
        });
    }
}
