package com.jm.hunlianshejiao.listener;

import android.app.ProgressDialog;
import android.content.Context;

import com.jm.core.common.http.okhttp.SimpleCodeResultListener;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows a loading dialog until the reply or the failure arrives and leaves both outcomes to the
 * caller: code 1 to normal, any other code to error (the caller reads desc itself). The
 * session-expired code also opens the login-expired dialog.
 */
public abstract class LoadingCodeResultListener extends SimpleCodeResultListener {

    private final Context mContext;
    private final ProgressDialog loadingDialog;

    public LoadingCodeResultListener(Context context) {
        mContext = context;
        loadingDialog = LoadingErrorResultListener.showLoading(context);
    }

    @Override
    public void success(int id, Call call, Response response, JSONObject json, Object... args) {
        LoadingErrorResultListener.hideLoading(loadingDialog);
        LoadingErrorResultListener.checkSessionExpired(mContext, json);
        super.success(id, call, response, json, args);
    }

    @Override
    public void fail(int id, Call call, Exception e, Object... args) {
        LoadingErrorResultListener.hideLoading(loadingDialog);
        super.fail(id, call, e, args);
    }
}
