/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.base;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown by seconds on the main thread: onStart at once, onCode(n) for each second left, then onFinish.
 */
public class ReciprocalUtil {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void reciprocal(final int seconds, final OnGetCodeCallBack callBack) {
        closeReciprocal();
        callBack.onStart();
        tick = new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                left--;
                if (left > 0) {
                    callBack.onCode(left);
                    handler.postDelayed(this, 1000);
                } else {
                    tick = null;
                    callBack.onFinish();
                }
            }
        };
        handler.postDelayed(tick, 1000);
    }

    public void closeReciprocal() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }

    public interface OnGetCodeCallBack {
        void onStart();

        void onCode(int num);

        void onFinish();
    }
}
