package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

/**
 * 个人信息页的业务类
 */
public class MineInfoUtil extends XPBaseUtil {

    public MineInfoUtil(Context context) {
        super(context);
    }

    /**
     * 上传头像；成功后发送 ALTER_AVATAR（服务器返回的头像路径），回调得到该路径
     */
    public void alterAvatar(File file, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getDiscoverTool().profileSetAvatar(getSessionId(), file, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                String avatar = response.optString("data");
                postEvent(MessageEvent.ALTER_AVATAR, avatar);
                if (requestCallBack != null) {
                    requestCallBack.success(avatar);
                }
            }
        });
    }
}
