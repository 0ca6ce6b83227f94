/*
 * Binds TextMessage items with read state shown (per the ProviderTag annotation), letting the
 * parent fill the bubble first and then recoloring its text by message direction.
 */
package com.jm.hunlianshejiao.utils.xp;

import android.graphics.Color;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class MyTextMessageItemProvider extends TextMessageItemProvider {

    private AutoLinkTextView textView;

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage data) {
        super.bindView(v, position, content, data);
        // Looked up after super.bindView so the parent's content stays; the field is reassigned on
        // every bind, so it only ever holds the most recently bound row's view.
        textView = v.findViewById(android.R.id.text1);
        // Sent messages use white text, received ones black
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            textView.setTextColor(Color.parseColor("#ffffff"));
        }else {
            textView.setTextColor(Color.parseColor("#000000"));
        }
    }
}
