/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.http.okhttp;

import android.util.Log;

import org.json.JSONObject;

/**
 * A listener with default error handling: the reply's desc is logged.
 */
public abstract class SimpleErrorResultListener extends ResultListener {

    @Override
    public void error(int id, JSONObject json, Object... args) {
        Log.e("ResultListener", "request " + id + ": " + json.optString("desc"));
    }
}
