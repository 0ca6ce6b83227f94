package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 修改昵称的业务类
 */
public class AlterNameUtil extends XPBaseUtil {

    public AlterNameUtil(Context context) {
        super(context);
    }

    /**
     * 保存昵称；成功后发送 ALTER_NICK（新昵称）并关闭页面
     */
    public void alterNick(final String nick, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetNick(getSessionId(), nick, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                postEvent(MessageEvent.ALTER_NICK, nick);
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
                finish();
            }
        });
    }
}
