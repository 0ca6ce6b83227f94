package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

/**
 * 设置话题背景墙的业务类
 */
public class SetBgUtil extends XPBaseUtil {

    public SetBgUtil(Context context) {
        super(context);
    }

    /**
     * 上传背景图（topic/setWallImg）
     */
    public void setWallImg(File file, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpSetWallImg(getSessionId(), file, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }
        });
    }
}
