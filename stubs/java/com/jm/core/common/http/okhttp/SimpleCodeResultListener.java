/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.http.okhttp;

/**
 * A listener that leaves both outcomes to the caller: code 1 to normal, any other code to error, no default
 * handling.
 */
public abstract class SimpleCodeResultListener extends ResultListener {
}
