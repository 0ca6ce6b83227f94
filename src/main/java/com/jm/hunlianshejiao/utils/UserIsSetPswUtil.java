/*
 * Asks the wallet service whether the user has a payment password. userIsSetPsw acts as a gate: it
 * passes the raw response to success only when a password exists, and otherwise prompts the user
 * to set one. getUserIsSetPsw just reports the boolean. Both send the same request through the
 * loading listener, so failures never reach the callback.
 */
package com.jm.hunlianshejiao.utils;

import android.app.Dialog;
import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.ui.mine.act.SetPayPswAllAct;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class UserIsSetPswUtil extends XPBaseUtil {
    /**
     * Built on first need and kept by this instance, so repeated negative checks show the same
     * dialog.
     */
    private MySpecificDialog setPswDialog;

    public UserIsSetPswUtil(Context context) {
        super(context);
    }

    public void userIsSetPsw(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getActivity()).getWalletHttpTool().
                httpIsSetPayPsw(getSessionId(), new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int tag, JSONObject res, Object[] args) {
                        // optBoolean yields false when data is missing or not a boolean, which is
                        // treated as no password and opens the prompt.
                        boolean isSet = res.optBoolean("data");
                        if (isSet) {
                            if (requestCallBack != null) {
                                requestCallBack.success(res);
                            }
                        } else {
                            // requestCallBack is not called on this branch, so the caller's
                            // guarded action does not run.
                            showSetPswDialog();
                        }
                    }
                });
    }

    public void getUserIsSetPsw(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getActivity()).getWalletHttpTool().
                httpIsSetPayPsw(getSessionId(), new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int tag, JSONObject res, Object[] args) {
                        boolean isSet = res.optBoolean("data");
                        if (requestCallBack != null) {
                            requestCallBack.success(isSet);
                        }
                    }
                });
    }

    /*是否设置了密码的弹窗*/
    private void showSetPswDialog() {
        if (setPswDialog == null) {
            setPswDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle("温馨提示")
                    .strMessage("你未设置支付密码，请前往设置")
                    .strLeft("取消")
                    .strRight("前往设置")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();

                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            // Opens the password screen with the title text it shows; nothing here
                            // re-runs the check afterwards.
                            SetPayPswAllAct.actionStart(getContext(), "设置支付密码");
                        }
                    })
                    .buildDialog();
        }
        setPswDialog.showDialog();
    }
}
