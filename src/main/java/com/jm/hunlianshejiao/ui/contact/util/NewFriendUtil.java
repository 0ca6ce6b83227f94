package com.jm.hunlianshejiao.ui.contact.util;

import android.content.Context;
import android.text.TextUtils;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.FansCloudApi;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.listener.NoLoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Incoming friend requests: the paged list (fans/pageNews) and accepting one (fans/examineNews).
 * Without a session nothing is sent.
 */
public class NewFriendUtil extends XPBaseUtil {

    public NewFriendUtil(Context context) {
        super(context);
    }

    /**
     * success gets the whole response; its "data" is the page of FriendApplyBean. error gets the
     * response JSON or the transport exception.
     */
    public void requestNewFriendApplyList(int page, int pageSize, RequestCallBack requestCallBack) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("pageNumber", String.valueOf(page));
        mapParam.put("pageSize", String.valueOf(pageSize));
        post(FansCloudApi.PAGE_NEWS, mapParam, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(obj);
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object[] args) {
                super.error(id, obj, args);
                if (requestCallBack != null) {
                    requestCallBack.error(obj);
                }
            }

            @Override
            public void fail(int id, Call call, Exception e, Object[] args) {
                super.fail(id, call, e, args);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * Accepts the request with this id; the callback hears only of success.
     */
    public void agreeFriendApply(long id, RequestCallBack requestCallBack) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("id", String.valueOf(id));
        post(FansCloudApi.EXAMINE_NEWS, mapParam, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int rspId, JSONObject obj, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(obj);
                }
            }
        });
    }

    private void post(String url, Map<String, String> mapParam, ResultListener resultListener) {
        if (!TextUtils.isEmpty(getSessionId())) {
            mapParam.put("sessionId", getSessionId());
            new HttpTool().httpLoadPost(url, mapParam, resultListener);
        }
    }
}
