/*
 * Fetches the group list of a given type with the current session id and hands the outcome to an
 * optional RequestCallBack. It uses NoLoadingErrorResultListener instead of the loading listener
 * used by the other contact helpers.
 */
package com.jm.hunlianshejiao.ui.contact.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.NoLoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupListUtil extends XPBaseUtil {

    public GroupListUtil(Context context) {
        super(context);
    }

    public void requestGroupList(String type, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupList(getSessionId(), type, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int rspId, JSONObject rspJson, Object[] data) {
                if (requestCallBack != null) {
                    requestCallBack.success(rspJson);
                }
            }

            // The base error and fail handling runs first. The callback then gets the response
            // JSON on an error reply or the exception on a network failure, both through error.
            @Override
            public void error(int rspId, JSONObject rspJson, Object[] data) {
                super.error(rspId, rspJson, data);
                if (requestCallBack != null) {
                    requestCallBack.error(rspJson);
                }
            }

            @Override
            public void fail(int rspId, Call request, Exception e, Object[] data) {
                super.fail(rspId, request, e, data);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }
}
