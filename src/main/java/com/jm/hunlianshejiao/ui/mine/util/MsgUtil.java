package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingCodeResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 账号设置的业务类
 */
public class MsgUtil extends XPBaseUtil {

    public MsgUtil(Context context) {
        super(context);
    }

    /**
     * 设置账号（可被搜索的号码）；失败时回调 error 得到整个回复，由调用方显示 desc
     */
    public void httpSetBgtNo(String no, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpSetNo(getSessionId(), no, new LoadingCodeResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }

            @Override
            public void error(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.error(response);
                }
            }
        });
    }
}
