package com.jm.hunlianshejiao.listener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.utils.DialogUtil;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows a loading dialog from construction (the request is sent right after) until the reply or
 * the failure arrives. A failed code is toasted with the reply's desc; the session-expired code
 * opens the login-expired dialog instead. Callers override normal, and error/fail when they need to.
 */
public abstract class LoadingErrorResultListener extends SimpleErrorResultListener {

    /**
     * Our backend's answer code for a session that is unknown or expired.
     */
    static final int CODE_SESSION_EXPIRED = -1;

    private final Context mContext;
    private final ProgressDialog loadingDialog;

    public LoadingErrorResultListener(Context context) {
        mContext = context;
        loadingDialog = showLoading(context);
    }

    @Override
    public void success(int id, Call call, Response response, JSONObject json, Object... args) {
        hideLoading(loadingDialog);
        checkSessionExpired(mContext, json);
        super.success(id, call, response, json, args);
    }

    @Override
    public void error(int id, JSONObject json, Object... args) {
        super.error(id, json, args);
        showDesc(mContext, json);
    }

    @Override
    public void fail(int id, Call call, Exception e, Object... args) {
        hideLoading(loadingDialog);
        super.fail(id, call, e, args);
    }

    /**
     * A progress dialog, cancelable with back, on an activity that is still alive, else null.
     */
    static ProgressDialog showLoading(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    static void hideLoading(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    static void checkSessionExpired(Context context, JSONObject json) {
        if (json != null && json.optInt("code") == CODE_SESSION_EXPIRED && context instanceof Activity) {
            DialogUtil.getInstance(context, DataConfig.LOGIN_CLASS).showOtherLoginDialog();
        }
    }

    /**
     * Toasts the reply's desc, except for the session-expired code, which has its own dialog.
     */
    static void showDesc(Context context, JSONObject json) {
        if (context == null || json == null || json.optInt("code") == CODE_SESSION_EXPIRED) {
            return;
        }
        String desc = json.optString("desc");
        if (desc.length() > 0) {
            Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
        }
    }
}
