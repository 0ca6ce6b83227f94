/*
 * Sends friend or follow requests through the fans HTTP tool with the current session id, either
 * by user id (with or without a message) or by mobile number. Every success path shows the same
 * "请求已发送" tip dialog, and error handling is left to LoadingErrorResultListener.
 */
package com.jm.hunlianshejiao.ui.contact.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;
import com.jm.hunlianshejiao.widget.dialog.TipItemDialog;

import org.json.JSONObject;

public class AddFriendInfoUtil extends XPBaseUtil {


    /**
     * Created lazily on the first successful request and reused afterwards, so repeated sends show
     * one dialog instance whose text is set only once.
     */
    private TipItemDialog tipItemDialog;

    public AddFriendInfoUtil(Context context) {
        super(context);
    }

    public void addFriendMpw(long userId, String msg, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpAddByUid(getSessionId(), userId, msg, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int rspId, JSONObject rspJson, Object[] data) {
                showAddFriendDialog();
            }
        });
    }

    public void addFansByUid(long userId, RequestCallBack requestCallBack) {
        // Same endpoint as addFriendMpw, with an empty string passed as the message.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpAddByUid(getSessionId(), userId, "", new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int rspId, JSONObject rspJson, Object[] data) {
                showAddFriendDialog();
            }
        });
    }

    public void addFansByMoble(String mobile, String msg, RequestCallBack requestCallBack) {
        // Uses httpAddFans, which takes the mobile number instead of a user id.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpAddFans(getSessionId(), mobile, msg, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int rspId, JSONObject rspJson, Object[] data) {
                showAddFriendDialog();
            }
        });
    }

    private void showAddFriendDialog() {
        if (tipItemDialog == null) {
            tipItemDialog = new TipItemDialog(getActivity());
            tipItemDialog.setText("请求已发送");
        }
        tipItemDialog.show();
    }
}
