/*
 * Helpers for address-book screens that extend XPBaseUtil and use its getActivity, getContext and
 * getSessionId. hideSoftKeyboard closes the input method for the focused view. The two fans
 * requests go through HttpCenter's fans tool with the session id and report results through an
 * optional RequestCallBack.
 */
package com.jm.hunlianshejiao.ui.main.util;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleResultListener;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.NoLoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddressBookUtil extends XPBaseUtil {

    public AddressBookUtil(Context context) {
        super(context);
    }

    public void hideSoftKeyboard() {
        // Does nothing when the window's soft input mode is STATE_HIDDEN.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // A focused view is needed for its window token; with no focus there is nothing to
            // hide.
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void requestFansList(String queryParam, RequestCallBack requestCallBack) {
        // Any callback may be null. On error the callback receives the JSONObject, and on fail it
        // receives the Exception, so error(Object) gets either type.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpFansList(getSessionId(), queryParam, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject data, Object[] args) {
                if (requestCallBack != null)
                    requestCallBack.success(data);
            }

            @Override
            public void error(int id, JSONObject data, Object[] args) {
                // The base listener's own error handling runs first, then the caller is told.
                super.error(id, data, args);
                if (requestCallBack != null)
                    requestCallBack.error(data);
            }

            @Override
            public void fail(int id, Call call, Exception e, Object[] args) {
                super.fail(id, call, e, args);
                if (requestCallBack != null)
                    requestCallBack.error(e);
            }
        });
    }

    public void getNewFansNum(RequestCallBack requestCallBack) {
        // Only success is overridden, so on other outcomes requestCallBack is not called at all.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpNewFansNum(getSessionId(), new SimpleResultListener() {
            @Override
            public void success(int id, Call call, Response res, JSONObject data, Object[] args) {
                if (requestCallBack != null) {
                    // optInt yields 0 when "data" is missing or not numeric, so a count of 0 can
                    // also mean no usable value.
                    int num = data.optInt("data");
                    requestCallBack.success(num);
                }
            }
        });
    }
}
