/** Stand-in for the maker's library com.jm.api (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.api.util;

/**
 * The answer of an app request: success with its result; error (optional, does nothing by default).
 */
public abstract class RequestCallBack {

    public abstract void success(Object obj);

    public void error(Object obj) {
    }
}
