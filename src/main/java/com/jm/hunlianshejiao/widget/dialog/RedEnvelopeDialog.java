/*
 * Opens a chat red envelope message. showDialog stores the message and its UI wrapper, resets the
 * views and asks RedUtil for a pre-read of the envelope. Both the success and the error callback
 * fill in the sender info and pass the result to showRedDialog. That method picks an outcome from
 * the result's desc text: show the dialog with an open button, show it with a notice, start the
 * private or group detail activity, or toast. Tapping open claims the envelope through the private
 * or group request, chosen by conversation type, and opens the detail page on success.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.RedDetailBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.radPacket.CheckGroupRedEnvelopeAct;
import com.jm.hunlianshejiao.ui.radPacket.CheckPrivateRedEnvelopeAct;
import com.jm.hunlianshejiao.ui.radPacket.util.RedUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.MoreClickUtils;
import com.jm.hunlianshejiao.utils.rongMsg.RedEnvelopeMessage;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Conversation;

public class RedEnvelopeDialog extends BaseCustomDialog implements View.OnClickListener {
    private ImageView ivOpen;
    private TextView tvRecord, tvName,tvName2,tvTip,tvContent,tvTip2;
    private ImageView ivHead;
    private SharedPreferencesTool sharedPreferencesUtil = null;
    private RedUtil redUtil;
    /**
     * redEnvelopeMessage and uiMessage are set only in showDialog and are read in onClick, so
     * clicks are only valid after a showDialog call.
     */
    private RedEnvelopeMessage redEnvelopeMessage;
    private UIMessage uiMessage;

    public RedEnvelopeDialog(Context context) {
        super(context);
        // One RedUtil per dialog serves the pre-read and both claim requests.
        redUtil=new RedUtil(getContext());
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_red_envelope;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        ivHead=view.findViewById(R.id.iv_head);
        tvName=view.findViewById(R.id.tv_name);
        tvName2=view.findViewById(R.id.tv_name2);
        tvTip=view.findViewById(R.id.tv_tip);
        tvTip2=view.findViewById(R.id.tv_tip2);
        tvContent=view.findViewById(R.id.tv_content);
        ivOpen=view.findViewById(R.id.iv_open);
        tvRecord=view.findViewById(R.id.tv_record);
        ivOpen.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_open:
                // A tap that isFastDoubleClick reports as a quick repeat sends no claim request.
                if (!MoreClickUtils.isFastDoubleClick()){
                    // Only private and group conversations are handled. For any other type a tap
                    // sends nothing and the dialog stays open.
                    if (uiMessage.getConversationType()== Conversation.ConversationType.PRIVATE){
                        redUtil.requestRedReceiptOne(redEnvelopeMessage.getRedId(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                // Dismissal happens only in success, so the dialog is not closed
                                // here when a claim does not succeed.
                                CheckPrivateRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());

                                dismiss();
                            }
                        });
                    }else if (uiMessage.getConversationType()==Conversation.ConversationType.GROUP){
                        redUtil.requestReceiptFromGroup(redEnvelopeMessage.getRedId(), new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                CheckGroupRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                                dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_record:
                // The record link opens the detail page for the conversation type without
                // claiming, then dismisses whatever the type.
                if (uiMessage.getConversationType()== Conversation.ConversationType.PRIVATE){
                    CheckPrivateRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                }else if (uiMessage.getConversationType()==Conversation.ConversationType.GROUP){
                    CheckGroupRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                }
                dismiss();
                break;
        }
    }

    /**
     * The views are reused between calls, so their visibility is reset first and the branches show them again.
     * The dialog appears later, from showRedDialog.
     */
    public void showDialog(RedEnvelopeMessage redEnvelopeMessage,UIMessage uiMessage) {
        this.redEnvelopeMessage=redEnvelopeMessage;
        this.uiMessage=uiMessage;
        tvTip.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        tvName2.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);
        tvTip2.setVisibility(View.GONE);
        ivOpen.setVisibility(View.GONE);
        tvRecord.setVisibility(View.GONE);
        requestPrivateRedDetail(redEnvelopeMessage.getRedId(),uiMessage.getConversationType());
    }

    /**
     * 预读红包详情
     */
    private void requestPrivateRedDetail(String redCacheId, Conversation.ConversationType conversationType) {
        // Both callbacks treat the result as a RedDetailBean and take the same path, so the dialog
        // is filled and chosen the same way whichever callback fires.
        redUtil.requestRedPrereadRed(redCacheId, new RequestCallBack() {
            @Override
            public void success(Object result) {
                RedDetailBean bean= (RedDetailBean) result;
                // setUserInfo runs first so the name, avatar and content text are set before any
                // branch shows the dialog.
                setUserInfo(bean);
                showRedDialog(bean,conversationType);
            }

            @Override
            public void error(Object result) {
                super.error(result);
                RedDetailBean bean= (RedDetailBean) result;
                setUserInfo(bean);
                showRedDialog(bean,conversationType);
            }
        });
    }


    private void showRedDialog(RedDetailBean bean,Conversation.ConversationType conversationType){
        // With mode 1 the view swaps tvName for tvName2 and shows tvTip. tvName2 carries the same
        // nick, formatted with the same suffix string.
        if (bean.getMode()==1){
            tvName2.setText(String.format(tvName2.getResources().getString(R.string.red_package_name_suffix),bean.getNick()));
            tvTip.setVisibility(View.VISIBLE);
            tvName2.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        }
        // Cases match desc by exact String equality, so any other wording falls to default. A null
        // desc throws NullPointerException.
        switch (bean.getDesc()){
            case "可以打开":
                ivOpen.setVisibility(View.VISIBLE);
                // The record link is added only when the bean's userId matches UserData's id.
                if (bean.getUserId()==UserData.getInstance().getId()){
                    tvRecord.setVisibility(View.VISIBLE);
                }
                show();
                break;
            case "您已领取过了":
                // This case opens the detail page and never shows the dialog.
                if (conversationType== Conversation.ConversationType.PRIVATE){
                    CheckPrivateRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                }else if (conversationType==Conversation.ConversationType.GROUP){
                    CheckGroupRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                }
                break;
            case "这是你自己的红包":
                if (bean.getState()==2){
                    // With state 2 a true flag is saved in the RedEnvelopeId preferences under
                    // "timeOut" joined to the red id, for example id abc gives the key timeOutabc.
                    SharedPreferencesTool preferencesTool = new SharedPreferencesTool(getContext(), "RedEnvelopeId");
                    preferencesTool.setParam("timeOut" + redEnvelopeMessage.getRedId(), true);
                }
                if (conversationType== Conversation.ConversationType.PRIVATE){
                    CheckPrivateRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                }else if (conversationType==Conversation.ConversationType.GROUP){
                    CheckGroupRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                }
                break;
            case "红包已超过24小时，如已领取，可在红包记录中查看":
                // With state 2 the dialog replaces the content with a notice holding the refund
                // time from DateUtil.formatString2, saves the same timeOut flag and shows. Any
                // other state goes to the detail page instead.
                if (bean.getState()==2){
                    tvContent.setVisibility(View.GONE);
                    tvTip2.setVisibility(View.VISIBLE);
                    tvTip2.setTextSize(15);
                    String text=String.format(tvTip2.getResources().getString(R.string.red_package_system_expired), DateUtil.formatString2(bean.getRefundTime()));
                    tvTip2.setText(text);
                    SharedPreferencesTool preferencesTool = new SharedPreferencesTool(getContext(), "RedEnvelopeId");
                    preferencesTool.setParam("timeOut" + redEnvelopeMessage.getRedId(), true);
                    show();
                }else {
                    if (conversationType== Conversation.ConversationType.PRIVATE){
                        CheckPrivateRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                    }else if (conversationType==Conversation.ConversationType.GROUP){
                        CheckGroupRedEnvelopeAct.actionStart(getContext(),redEnvelopeMessage.getRedId());
                    }
                }

                break;
            case "红包不存在":
                // Only a toast; the dialog is not shown.
                showToast(bean.getDesc());

                break;
            case "手慢了，红包领完了":
            // The case above and any unlisted desc share this branch: the desc text replaces the
            // content, the record link appears and the dialog is shown.
            default:
                tvContent.setVisibility(View.GONE);
                tvTip2.setVisibility(View.VISIBLE);
                tvTip2.setTextSize(15);
                tvTip2.setText(bean.getDesc());
                tvRecord.setVisibility(View.VISIBLE);
                show();
                break;
        }
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(RedDetailBean redDetailBean) {
        // tvContent gets the bean's name here and may be hidden afterwards by showRedDialog.
        tvContent.setText(redDetailBean.getName());
        GlideUtil.loadImageAppUrl(getContext(),redDetailBean.getAvatar(),ivHead);
        tvName.setText(String.format(tvName.getResources().getString(R.string.red_package_name_suffix),redDetailBean.getNick()));
    }
}
