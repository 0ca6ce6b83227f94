package com.jm.hunlianshejiao.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Screen helpers for windows shown above the bottom of the screen.
 */
public class KeyboardUtil {

    /**
     * Height in px of the navigation bar at the bottom of the screen: the real display height less
     * the height the app may use; 0 when there is none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
