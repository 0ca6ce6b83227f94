/**
 * Small replacement of RongCloud IMKit for this project (the IM SDK can't be had): only the members the app calls.
 * Draws a text message: an AutoLinkTextView (id android.R.id.text1) in a bubble, dark for sent, white for received.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        AutoLinkTextView tv = new AutoLinkTextView(context);
        tv.setId(android.R.id.text1);
        float dp = context.getResources().getDisplayMetrics().density;
        tv.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        tv.setMaxWidth((int) (240 * dp));
        tv.setTextSize(16);
        return tv;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView tv = v.findViewById(android.R.id.text1);
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(8 * v.getResources().getDisplayMetrics().density);
        bubble.setColor(send ? 0xFF3A8EE6 : Color.WHITE);
        tv.setBackground(bubble);
        tv.setTextColor(send ? Color.WHITE : Color.BLACK);
        tv.setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage content) {
        return new SpannableString(content.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
