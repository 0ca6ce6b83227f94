package com.jm.hunlianshejiao.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one: a call within MIN_INTERVAL ms of the previous accepted call
 * is a fast double click.
 */
public class MoreClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
