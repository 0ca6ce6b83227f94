/*
 * Wraps the red-packet network calls for one screen context: sending a packet to one person or to
 * a group, fetching a packet's detail, previewing it, and receiving it from a person or from a
 * group. Each method passes the session id from XPBaseUtil and its own arguments to the red HTTP
 * tool, with a listener that forwards the reply to the caller's RequestCallBack. The two send
 * methods share one error rule: a reply whose desc exactly matches the insufficient-funds string
 * opens the goRecharge prompt, and any other desc is shown as a toast. The detail and preview
 * calls turn the reply's "data" object into a RedDetailBean before calling back. Both dialogs are
 * built once in the constructor and reused by every later call.
 */
package com.jm.hunlianshejiao.ui.radPacket.util;

import android.content.Context;
import android.view.View;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.RedDetailBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingCodeResultListener;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;
import com.jm.hunlianshejiao.widget.dialog.PublicHintSelectDialog;
import com.jm.hunlianshejiao.widget.dialog.RechargeDialog;

import org.json.JSONObject;

public class RedUtil extends XPBaseUtil {

    /**
     * Its call button dials mobile; none of the methods shown here opens it.
     */
    private RechargeDialog rechargeDialog;
    /**
     * Prompt opened by both send methods when the server's desc matches the insufficient-funds
     * string.
     */
    private PublicHintSelectDialog goRecharge;
    /**
     * Phone number read once from a string resource and dialled by rechargeDialog's call button.
     */
    private String mobile;

    public RedUtil(Context context) {
        super(context);
        mobile = context.getString(R.string.recharge_mobile);
        // Builds both dialogs once, so the send error handlers can show goRecharge without
        // building it again on each failure.
        initDialog();
    }

    private void initDialog() {
        goRecharge = new PublicHintSelectDialog(getContext(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {

            }

            @Override
            public void onRight(View view) {
                // The right button only shows a toast. The left button does nothing.
                showToast(getContext().getString(R.string.recharge_toast_unopen));
            }
        });
        goRecharge.setLeftContent(getContext().getString(R.string.tv_cancel));
        goRecharge.setRightContent(getContext().getString(R.string.tv_recharge));
        goRecharge.setContent(getContext().getString(R.string.red_util_dialog_gorecharge_content));

        rechargeDialog = new RechargeDialog(getContext(), new RechargeDialog.OnRechargeListener() {
            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onCall(View view) {
                IntentUtil.callMobile(getContext(), mobile);
            }
        });
    }

    /**
     * 发红包 -- 发给某人
     * @param peerId                id
     * @param amount                总额
     * @param remark                备注
     * @param payPsw                支付密码
     * @param requestCallBack       数据回调
     */
    public void sendToOne(String peerId, String amount, String remark, String payPsw,
                    final RequestCallBack requestCallBack) {
        // The amount and password go to the server exactly as given; nothing is checked here. On
        // success the caller gets the raw reply JSON.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedSendToOne(getSessionId(),
                peerId, amount, remark, payPsw,
                new LoadingCodeResultListener(getContext()) {
            @Override
            public void normal(int flag, JSONObject data, Object... ext) {
                if (requestCallBack != null) {
                    requestCallBack.success(data);
                }
            }

            @Override
            public void error(int flag, JSONObject data, Object... ext) {
                if (requestCallBack != null) {
                    // optString gives an empty string when desc is missing, so equals cannot
                    // throw. An empty desc goes to the else branch and shows an empty toast.
                    String desc = data.optString("desc");
                    // This check runs only when a callback was passed. The caller's error callback
                    // is never called for send failures: the user is told through the dialog or a
                    // toast.
                    if (desc.equals(context.getString(R.string.tv_not_sufficient_funds))) {
                        goRecharge.getDialog().show();
                    } else {
                        showToast(desc);
                    }
                }
            }
        });
    }

    /**
     * 发红包 -- 发给群聊
     * @param groupId           群聊id
     * @param amount            总额
     * @param randomFlag        红包类型
     * @param count             人数
     * @param payPsw            支付密码
     * @param remark            个性留言
     * @param requestCallBack   数据回调
     */
    public void sendToGroup(String groupId, String amount, int randomFlag, int count, String payPsw,
                            String remark, final RequestCallBack requestCallBack) {
        // Same flow as sendToOne, with randomFlag and count passed through to the server
        // unchanged.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedSendToGroup(getSessionId(),
                groupId, amount, randomFlag, count, payPsw, remark,
                new LoadingCodeResultListener(getContext()) {
                    @Override
                    public void normal(int flag, JSONObject data, Object... ext) {
                        if (requestCallBack != null) {
                            requestCallBack.success(data);
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject data, Object... ext) {
                        if (requestCallBack != null) {
                            // Same desc rule as sendToOne: an exact match opens goRecharge, and
                            // anything else is shown as a toast.
                            String desc = data.optString("desc");
                            if (desc.equals(context.getString(R.string.tv_not_sufficient_funds))) {
                                goRecharge.getDialog().show();
                            } else {
                                showToast(desc);
                            }
                        }
                    }
                });
    }

    /**
     * 获取红包详情
     * @param redId             红包id
     * @param requestCallBack   数据回调
     */
    public void requestRedDetail(String redId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedDetail(
                getSessionId(), redId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int flag, JSONObject data, Object... ext) {
                // optJSONObject returns null when "data" is missing or is not an object. If no
                // bean results, the caller gets no callback at all.
                RedDetailBean detailBean = GsonUtil.gsonToBean(data.optJSONObject("data"), RedDetailBean.class);
                if (requestCallBack != null && detailBean != null) {
                    requestCallBack.success(detailBean);
                }
            }
        });
    }

    /**
     * 预览红包
     * @param redId             红包id
     * @param requestCallBack   数据回调
     */
    public void requestRedPrereadRed(String redId, final RequestCallBack requestCallBack) {
        // Unlike the detail call, both outcomes here hand the caller a RedDetailBean, through
        // success or error.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedPrereadRed(
                getSessionId(), redId, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int flag, JSONObject data, Object... ext) {
                        RedDetailBean detailBean = GsonUtil.gsonToBean(data.optJSONObject("data"), RedDetailBean.class);
                        if (requestCallBack != null && detailBean != null) {
                            // Copies the reply's top-level description, taken by the base class's
                            // getDesc, onto the bean so the caller can show the server's message.
                            detailBean.setDesc(getDesc(data));
                            requestCallBack.success(detailBean);
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject data, Object... ext) {
                        // Error replies are parsed too, so the caller still gets the packet's data
                        // along with the server's reason. If the reply has no "data" object,
                        // nothing is called back.
                        RedDetailBean detailBean = GsonUtil.gsonToBean(data.optJSONObject("data"), RedDetailBean.class);
                        if (requestCallBack != null && detailBean != null) {
                            detailBean.setDesc(getDesc(data));
                            requestCallBack.error(detailBean);
                        }
                    }
                });
    }

    /**
     * 领取 对方 发的红包
     * @param redId             红包id
     * @param requestCallBack   数据回调
     */
    public void requestRedReceiptOne(String redId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedReceiptOne(
                getSessionId(), redId, new LoadingErrorResultListener(getContext()) {
            // Success forwards the raw reply JSON unparsed; errors stay with the listener's
            // default handling.
            @Override
            public void normal(int flag, JSONObject data, Object... ext) {
                if (requestCallBack != null) {
                    requestCallBack.success(data);
                }
            }
        });
    }

    /**
     * 抢群聊中的红包
     * @param redId             红包id
     * @param requestCallBack   数据回调
     */
    public void requestReceiptFromGroup(String redId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedReceiptFromGroup(
                getSessionId(), redId, new LoadingErrorResultListener(getContext()) {
            // Same as requestRedReceiptOne: raw JSON on success, and no callback on error.
            @Override
            public void normal(int flag, JSONObject data, Object... ext) {
                if (requestCallBack != null) {
                    requestCallBack.success(data);
                }
            }
        });
    }
}
