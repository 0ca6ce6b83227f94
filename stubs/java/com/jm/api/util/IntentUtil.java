/** Stand-in for the maker's library com.jm.api (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.api.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class IntentUtil {

    /**
     * Starts the activity with the bundle's entries as the intent's extras.
     */
    public static void intentToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    public static void intentToActivity(Context context, Class<?> cls) {
        intentToActivity(context, cls, null);
    }

    /**
     * The intent's extras; an empty bundle when there are none.
     */
    public static Bundle getBundle(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        return extras != null ? extras : new Bundle();
    }

    /**
     * Opens the dialer with the number.
     */
    public static void callMobile(Context context, String mobile) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
