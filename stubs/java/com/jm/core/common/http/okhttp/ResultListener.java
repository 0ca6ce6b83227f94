/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.http.okhttp;

import android.util.Log;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callbacks of one request, all on the main thread: a reply {code, desc, data} goes to success, which hands
 * code 1 to normal and any other code to error; a failed call (IO error, HTTP error, body not JSON) goes to fail.
 */
public abstract class ResultListener {

    public void success(int id, Call call, Response response, JSONObject json, Object... args) {
        if (json.optInt("code") == 1) {
            normal(id, json, args);
        } else {
            error(id, json, args);
        }
    }

    public void fail(int id, Call call, Exception e, Object... args) {
        Log.e("ResultListener", "request " + id + " failed", e);
    }

    public abstract void normal(int id, JSONObject json, Object... args);

    public abstract void error(int id, JSONObject json, Object... args);
}
