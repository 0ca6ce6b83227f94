/*
 * Renders the red-envelope claim tip inside a conversation and supplies its one-line summary for
 * the conversation list. For each bound message it compares the receiver and sender ids with the
 * current user's id, records the envelope id as claimed in a preference file when the current user
 * received it or sent it in a private chat, and picks one of three wordings. A tip about two other
 * users is shown and then deleted through the IM client after 300 ms. newView builds the row and
 * stores its views in a ViewHolder tag that bindView depends on.
 */
package com.jm.hunlianshejiao.utils.rongMsg;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

/**
 * Portrait and the sender-name prefix in the summary are turned off, so the tip shows as a bare
 * notice row.
 */
@ProviderTag(
        messageContent = RedEnvelopeTipMessage.class,
        showPortrait = false,
        showSummaryWithName = false)
public class RedEnvelopeTipProvider extends IContainerItemProvider.MessageProvider<RedEnvelopeTipMessage> {

    @Override
    public void bindView(View v, int position, RedEnvelopeTipMessage redEnvelopeMessage, UIMessage uiMessage) {
        // The tag is set in newView, so the view passed here must have been created by newView.
        ViewHolder holder = (ViewHolder) v.getTag();

        holder.tvType.setText("红包");
        holder.ivType.setImageResource(R.drawable.redenvelope_small);

        // Preference file keyed by envelope id; storing true there marks that envelope as claimed
        // for any code reading the same file.
        SharedPreferencesTool sharedPreferencesUtil = new SharedPreferencesTool(v.getContext(), "RedEnvelopeId");

        // Ids are compared as Strings, so the current user's id is concatenated with "" to match
        // the ids carried in the message.
        if (redEnvelopeMessage.getReceiveUserId().equals(UserData.getInstance().getId()+"")) {
            sharedPreferencesUtil.setParam(redEnvelopeMessage.getRedId(), true);
        } else {
            // In a group conversation the sender's copy is left unmarked; only a private
            // conversation marks it on the sender's side.
            if (redEnvelopeMessage.getSendUserId().equals(UserData.getInstance().getId()+"") && uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {
                sharedPreferencesUtil.setParam(redEnvelopeMessage.getRedId(), true);
            }
        }

        if (redEnvelopeMessage.getReceiveUserId().equals(UserData.getInstance().getId()+"")) {
            // Three cases pick the format string: current user received it (sender's name filled
            // in), current user sent it (receiver's name), or neither (receiver's name, then
            // sender's).
            holder.name.setText(String.format(holder.name.getResources().getString(R.string.red_package_system_my_get), redEnvelopeMessage.getSendUserName()));
        } else {
            if (redEnvelopeMessage.getSendUserId().equals(UserData.getInstance().getId()+"")) {
                holder.name.setText(String.format(holder.name.getResources().getString(R.string.red_package_system_other_get_my), redEnvelopeMessage.getReceiveUserName()));
            } else {
                holder.name.setText(String.format(holder.name.getResources().getString(R.string.red_package_system_other_get), redEnvelopeMessage.getReceiveUserName(), redEnvelopeMessage.getSendUserName()));


                //如果不是自己的领取消息则删掉
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RongIM.getInstance().deleteMessages(new int[] {uiMessage.getMessageId()});
                    }
                },300);
            }
        }
    }

    @Override
    public Spannable getContentSummary(RedEnvelopeTipMessage redEnvelopeMessage) {
        Spannable content;
        String redStr = "红包";
        if (redEnvelopeMessage.getReceiveUserId().equals(UserData.getInstance().getId()+"")) {
            content = new SpannableString("你领取了" + redEnvelopeMessage.getSendUserName() + "的" + redStr);
        } else {
            if (redEnvelopeMessage.getSendUserId().equals(UserData.getInstance().getId()+"")) {
                content = new SpannableString(redEnvelopeMessage.getReceiveUserName() + "领取了您的" + redStr);
            } else {
                content = new SpannableString(redEnvelopeMessage.getReceiveUserName() + "领取了" + redEnvelopeMessage.getSendUserName() + "的" + redStr);
            }
        }
        return content;
    }

    /**
     * Clicks on the tip do nothing.
     */
    @Override
    public void onItemClick(View view, int position, RedEnvelopeTipMessage redEnvelopeMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated without a parent; the holder keeps the three views so bindView does not look
        // them up again.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_receive_red_envelope, null);
        ViewHolder holder = new ViewHolder();
        holder.name = view.findViewById(R.id.tv_name);
        holder.tvType = view.findViewById(R.id.tv_type);
        holder.ivType = view.findViewById(R.id.iv_type);
        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        TextView name;
        TextView tvType;
        ImageView ivType;
    }
}
