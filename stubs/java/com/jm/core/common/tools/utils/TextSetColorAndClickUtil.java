/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.utils;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Colours a part of a text and makes it clickable.
 */
public class TextSetColorAndClickUtil {

    private final TextView textView;
    private final String text;

    public TextSetColorAndClickUtil(TextView textView, String text) {
        this.textView = textView;
        this.text = text == null ? "" : text;
    }

    /**
     * Colours [start, end) and sets the text on the view; an invalid range leaves the text plain.
     */
    public void setColorAndClick(int start, int end, @ColorInt final int color, final TextClickListener listener) {
        SpannableString spannable = new SpannableString(text);
        if (start >= 0 && start < end && end <= text.length()) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spannable);
    }

    public interface TextClickListener {
        void onClick(View view);
    }
}
