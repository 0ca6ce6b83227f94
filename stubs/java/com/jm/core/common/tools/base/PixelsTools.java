/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.base;

import android.content.Context;

public class PixelsTools {

    public static int dip2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
