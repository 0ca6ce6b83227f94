/*
 * Draws a transfer as a bubble on the right for messages sent from this device and on the left for
 * received ones, and opens a detail screen on click. Whether a transfer counts as received comes
 * from a preference file keyed by transfer id: bindView writes true when the message status is 2,
 * and the two show methods read it to choose the used or normal background and text, setting
 * status 2 on the message when it is used. If the id was not stored at bind time, the same check
 * runs again after 200 ms, guarded by ViewHolder.bindInfo.
 */
package com.jm.hunlianshejiao.utils.rongMsg;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.message.act.TransferMsgAct;
import com.jm.hunlianshejiao.utils.MoreClickUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TransferMessage.class)
public class TransferProvider extends IContainerItemProvider.MessageProvider<TransferMessage> {

    @Override
    public void bindView(View view, int i, TransferMessage info, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Records which message this row currently shows; list rows are reused, and the delayed
        // re-check compares against this to skip a row rebound to another message.
        holder.bindInfo = info;
        SharedPreferencesTool preferencesTool = new SharedPreferencesTool(view.getContext(), "TransferId");

        // Persisted under the transfer id, so every message carrying the same transfer id then
        // shows as received.
        if (info.getStatus() == 2) {
            preferencesTool.setParam(info.getTransferId(), true);
        }

        // Read here only to decide whether a delayed re-check is needed; the show methods read the
        // value again themselves.
        boolean idExist = (boolean) preferencesTool.getParam(info.getTransferId(), false);

        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.rlRight.setVisibility(View.VISIBLE);
            holder.rlLeft.setVisibility(View.GONE);
            holder.tvMoneyRight.setText(DoubleUtil.toFormatString(info.getMoney()));
            showRightLayoutView(preferencesTool, holder, info, uiMessage.getSenderUserId());
            if (!idExist) {
                // Re-runs the check after 200 ms so a mark written in the meantime, for example by
                // binding another message with the same transfer id, appears without a rebind.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.bindInfo == info) {
                            showRightLayoutView(preferencesTool, holder, info, uiMessage.getSenderUserId());
                        }
                    }
                }, 200);
            }
        } else {
            holder.rlRight.setVisibility(View.GONE);
            holder.rlLeft.setVisibility(View.VISIBLE);
            holder.tvMoneyLeft.setText(DoubleUtil.toFormatString(info.getMoney()));
            showLeftLayoutView(preferencesTool, holder, info, uiMessage.getSenderUserId());
            if (!idExist) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.bindInfo == info) {
                            showLeftLayoutView(preferencesTool, holder, info, uiMessage.getSenderUserId());
                        }
                    }
                }, 200);
            }
        }


    }

    /**
     * Sent-side variant: a stored true gives the used background and received wording and sets
     * status 2 on the message object; otherwise the normal background and text naming the
     * receiving user.
     */
    private void showRightLayoutView(SharedPreferencesTool preferencesTool, ViewHolder holder, TransferMessage info, String sendMsgId) {
        boolean isUsed = (boolean) preferencesTool.getParam(info.getTransferId(), false);

        if (isUsed) {
            holder.rlRight.setBackgroundResource(R.drawable.hb_r_used);
            setReceivedType(info, sendMsgId, holder.tvRight);
            info.setStatus(2);
        } else {
            holder.rlRight.setBackgroundResource(R.drawable.hb_r_bg);
            holder.tvRight.setText("转账给" + info.getGetName() + "用户");
        }
    }

    /**
     * Received-side counterpart of showRightLayoutView, differing only in the views and drawables
     * it touches.
     */
    private void showLeftLayoutView(SharedPreferencesTool preferencesTool, ViewHolder holder, TransferMessage info, String sendMsgId) {
        boolean isUsed = (boolean) preferencesTool.getParam(info.getTransferId(), false);

        if (isUsed) {
            holder.rlLeft.setBackgroundResource(R.drawable.hb_l_used);
            setReceivedType(info, sendMsgId, holder.tvLeft);
            info.setStatus(2);
        } else {
            holder.rlLeft.setBackgroundResource(R.drawable.hb_l_bg);
            holder.tvLeft.setText("转账给" + info.getGetName() + "用户");
        }
    }

    /**
     * When the payer is also the sender of this message it reads as claimed, otherwise as money
     * received.
     */
    private void setReceivedType(TransferMessage info, String sendMsgId, TextView tvMsg) {
        if (info.getPayUserId().equals(sendMsgId)) {
            tvMsg.setText("已被领取");
        } else {
            tvMsg.setText("已收钱");
        }
    }

    @Override
    public Spannable getContentSummary(TransferMessage data) {
        return new SpannableString("[媒婆湾转账]");
    }

    @Override
    public void onItemClick(View view, int i, TransferMessage transferMessage, UIMessage uiMessage) {
        // Opens the detail screen with this message unless MoreClickUtils.isFastDoubleClick
        // reports true.
        if (!MoreClickUtils.isFastDoubleClick()) {
            TransferMsgAct.actionStart(view.getContext(), transferMessage);
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Both sides live in one layout; bindView shows one and hides the other.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_transfer, null);
        ViewHolder holder = new ViewHolder();
        holder.rlLeft = view.findViewById(R.id.rl_left);
        holder.rlRight = view.findViewById(R.id.rl_right);
        holder.tvLeft = view.findViewById(R.id.tv_name_left);
        holder.tvRight = view.findViewById(R.id.tv_name_right);
        holder.tvMoneyLeft = view.findViewById(R.id.tv_money_left);
        holder.tvMoneyRight = view.findViewById(R.id.tv_money_right);
        view.setTag(holder);
        return view;
    }


    class ViewHolder {
        LinearLayout rlLeft;
        LinearLayout rlRight;
        TextView tvLeft;
        TextView tvRight;
        TextView tvMoneyLeft;
        TextView tvMoneyRight;
        TransferMessage bindInfo;
    }
}
