package com.jm.hunlianshejiao.listener;

import android.content.Context;

import com.jm.core.common.http.okhttp.SimpleErrorResultListener;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Like LoadingErrorResultListener without the loading dialog: a failed code is toasted with the
 * reply's desc, the session-expired code opens the login-expired dialog.
 */
public abstract class NoLoadingErrorResultListener extends SimpleErrorResultListener {

    private final Context mContext;

    public NoLoadingErrorResultListener(Context context) {
        mContext = context;
    }

    @Override
    public void success(int id, Call call, Response response, JSONObject json, Object... args) {
        LoadingErrorResultListener.checkSessionExpired(mContext, json);
        super.success(id, call, response, json, args);
    }

    @Override
    public void error(int id, JSONObject json, Object... args) {
        super.error(id, json, args);
        LoadingErrorResultListener.showDesc(mContext, json);
    }
}
