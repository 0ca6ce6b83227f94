package com.jm.hunlianshejiao.utils.rongMsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.MoreClickUtils;
import com.jm.hunlianshejiao.widget.dialog.RedEnvelopeDialog;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 红包气泡。"RedEnvelopeId" 里 redId 为 true 表示已领取（RedEnvelopeTipProvider 写入），
 * "timeOut"+redId 为 true 表示已过期（RedEnvelopeDialog 写入）
 */
@ProviderTag(messageContent = RedEnvelopeMessage.class)
public class RedEnvelopeProvider extends IContainerItemProvider.MessageProvider<RedEnvelopeMessage> {

    @Override
    public void bindView(View view, int i, RedEnvelopeMessage info, UIMessage uiMessage) {
        SharedPreferencesTool preferencesTool = new SharedPreferencesTool(view.getContext(), "RedEnvelopeId");
        boolean used = (boolean) preferencesTool.getParam(info.getRedId(), false);
        boolean timeOut = (boolean) preferencesTool.getParam("timeOut" + info.getRedId(), false);
        boolean send = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
        View bubble = view.findViewById(R.id.ll_red_envelope);
        if (send) {
            bubble.setBackgroundResource(used || timeOut ? R.drawable.hb_r_used : R.drawable.hb_r_bg);
        } else {
            bubble.setBackgroundResource(used || timeOut ? R.drawable.hb_l_used : R.drawable.hb_l_bg);
        }
        ((TextView) view.findViewById(R.id.tv_remark)).setText(info.getRemark());
        ((TextView) view.findViewById(R.id.tv_state)).setText(used ? "已领取" : timeOut ? "已过期" : "领取红包");
    }

    @Override
    public Spannable getContentSummary(RedEnvelopeMessage info) {
        return new SpannableString("[红包]" + (info.getRemark() != null ? info.getRemark() : ""));
    }

    @Override
    public void onItemClick(View view, int i, RedEnvelopeMessage info, UIMessage uiMessage) {
        if (!MoreClickUtils.isFastDoubleClick()) {
            new RedEnvelopeDialog(view.getContext()).showDialog(info, uiMessage);
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.layout_red_envelope, null);
    }
}
