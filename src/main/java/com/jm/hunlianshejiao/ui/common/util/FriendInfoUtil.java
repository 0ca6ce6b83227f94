/*
 * Wraps three friend-related requests made through the fans HTTP tool. Each request is sent with
 * the current session id and handled by a LoadingErrorResultListener bound to the same context.
 * When the listener's normal callback fires, the response JSON goes to the caller's
 * RequestCallBack, if one was given. Delete and blacklist pass the response to showDesc first; the
 * lookup by number does not.
 */
package com.jm.hunlianshejiao.ui.common.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class FriendInfoUtil extends XPBaseUtil {

    public FriendInfoUtil(Context context) {
        super(context);
    }

    /**
     * Sends friendUid for deletion. A null requestCallBack is allowed and only skips forwarding
     * the result.
     */
    public void delFans(long friendUid, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool()
                .httpDelFans(getSessionId(), friendUid, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject dataObj, Object[] data) {
                        showDesc(dataObj);
                        if (requestCallBack != null) {
                            requestCallBack.success(dataObj);
                        }
                    }
                });
    }


    /**
     * 设置黑名单
     */
    public void setBlack(long friendUid, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool()
                .httpSetBlack(getSessionId(), friendUid, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject dataObj, Object[] data) {
                        showDesc(dataObj);
                        if (requestCallBack != null) {
                            requestCallBack.success(dataObj);
                        }
                    }
                });
    }

    /**
     * Looks a user up by the number string no and forwards the response object unchanged, without
     * calling showDesc.
     */
    public void requestUserInfo(String no, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool()
                .httpGetByNo(getSessionId(), no, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject dataObj, Object[] data) {

                        if (requestCallBack != null) {
                            requestCallBack.success(dataObj);
                        }
                    }
                });
    }
}
