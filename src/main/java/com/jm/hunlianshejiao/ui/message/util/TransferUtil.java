/*
 * Sends, accepts and looks up money transfers through the transfer HTTP tool, using the current
 * session id. A send opens PayResultAct with a success or failure result. An accepted transfer is
 * recorded in shared preferences. Both actions finish the host screen only on success. The detail
 * lookup returns a parsed bean through a callback.
 */
package com.jm.hunlianshejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.TransferDetailBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.ui.message.act.PayResultAct;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class TransferUtil extends XPBaseUtil {

    public TransferUtil(Context context) {
        super(context);
    }

    /**
     * 转账
     *
     * @param rmb         转账金额
     * @param checkNumber 收款用户ID
     * @param remark      备注
     */
    public void sendToOne(String cryptoPassword, String checkNumber, String rmb, String remark, String friendName) {
        // Removes a single trailing dot, so "12." becomes "12" but "12.." becomes "12.". rmb must
        // not be null, because endsWith is called on it directly.
        if (rmb.endsWith(".")) {
            rmb = rmb.substring(0, rmb.length() - 1);
        }
        // Copied to a final local so the listener can capture it. The same value is sent to the
        // server and shown on the result screen.
        final String amount = rmb;
        HttpCenter.getInstance(getActivity()).getTransferHttpTool().httpSendToOne(getSessionId(), cryptoPassword,
                checkNumber, amount, remark,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {
                        // Result 0 carries the friend's name and the amount, then the server's
                        // message is shown before the host screen closes.
                        PayResultAct.actionStart(TransferUtil.this.getContext(), 0, friendName, amount);
                        showDesc(obj);
                        TransferUtil.this.finish();
                    }

                    @Override
                    public void error(int id, JSONObject obj, Object[] extr) {
                        // Opens the failure result (1) before the default error handling. The host
                        // screen is not finished on this path.
                        PayResultAct.actionStart(TransferUtil.this.getContext(), 1);
                        super.error(id, obj, extr);

                    }
                });
    }

    /**
     * 接收转账
     */
    public void transferReceipt(String transferId) {
        HttpCenter.getInstance(getActivity()).getTransferHttpTool().httpTransferReceipt(getSessionId(), transferId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {
                        // Writes true under the transfer id in the "TransferId" preference file,
                        // marking that transfer as received.
                        SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(
                                TransferUtil.this.getContext(), "TransferId");
                        sharedPreferencesTool.setParam(transferId, true);
                        showDesc(obj);
                        TransferUtil.this.finish();
                    }
                });

    }

    /**
     * 转账详情
     *
     * @param requestCallBack
     */
    public void transferDetail(String transferId, RequestCallBack requestCallBack) {

        HttpCenter.getInstance(getActivity()).getTransferHttpTool().httpTransferDetail(getSessionId(), transferId,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {


                        // The bean reaches the caller only when a callback is given and "data"
                        // parses to a non-null bean. Otherwise nothing is called, and no error
                        // callback is defined here.
                        if (requestCallBack != null) {
                            TransferDetailBean transferDetailBean = GsonUtil.gsonToBean(obj.optJSONObject("data")
                                    , TransferDetailBean.class);
                            if (transferDetailBean != null) {
                                requestCallBack.success(transferDetailBean);
                            }
                        }
                    }


                });
    }
}
