/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.base;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class ColorUtil {

    public static void setTextColor(TextView textView, @ColorRes int colorRes) {
        textView.setTextColor(getColor(textView.getContext(), colorRes));
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
