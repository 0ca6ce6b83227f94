/** Stand-in for the maker's library com.jm.api (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.api.util;

import android.util.Log;

/**
 * Plain stand-in for the analytics service: events are only logged.
 */
public class UMengAnalyticsUtil {

    public static void onProfileSignIn(String provider, String userId) {
        Log.i("UMengAnalyticsUtil", "sign in " + userId + " by " + provider);
    }
}
