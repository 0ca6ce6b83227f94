package com.jm.hunlianshejiao.utils.xp;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Base of the request utils and the dialog helpers: keeps the context they were made with and
 * offers the session id, toasts and EventBus posts.
 */
public class XPBaseUtil {

    protected Context context;

    public XPBaseUtil(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The context as an Activity; only for utils made with one.
     */
    public Activity getActivity() {
        return (Activity) context;
    }

    /**
     * The logged-in user's session id (null when logged out).
     */
    public String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    /**
     * Same as getSessionId.
     */
    public String getSessionIdText() {
        return getSessionId();
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showDataErrorToast() {
        showToast(context.getString(R.string.base_data_error));
    }

    /**
     * The reply's desc ("" when missing).
     */
    public String getDesc(JSONObject response) {
        return response == null ? "" : response.optString("desc");
    }

    /**
     * Toasts the reply's desc.
     */
    public void showDesc(JSONObject response) {
        showToast(getDesc(response));
    }

    /**
     * Finishes the activity this util was made with.
     */
    public void finish() {
        getActivity().finish();
    }

    public void postEvent(int type, Object... objects) {
        EventBus.getDefault().post(new MessageEvent(type, objects));
    }
}
