/** Stand-in for the maker's library com.jm.api (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.api.util;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Plain stand-in for the share service: a share is only logged.
 */
public class ShareUtil {

    private final Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void shareUrl(SHARE_MEDIA platform, String url, String title, @DrawableRes int thumbRes,
                         String description) {
        Log.i("ShareUtil", activity.getClass().getSimpleName() + " shares to " + platform + ": " + title
                + " " + url + " (" + description + ")");
    }
}
