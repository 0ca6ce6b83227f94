/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.http.okhttp;

import org.json.JSONObject;

/**
 * A listener whose callbacks all default to nothing; callers override what they need.
 */
public class SimpleResultListener extends ResultListener {

    @Override
    public void normal(int id, JSONObject json, Object... args) {
    }

    @Override
    public void error(int id, JSONObject json, Object... args) {
    }
}
