/** Stand-in for the maker's library com.jm.api (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored account: the logged-in user's JSON and whether the user agreement was accepted.
 */
public class SharedAccount {

    private static final String FILE = "SharedAccount";
    private static final String KEY_AGREE = "isAgree";
    private static final String KEY_USER = "userInfo";
    private final SharedPreferences preferences;

    private SharedAccount(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * A view on the stored account (SharedPreferences keeps the state, so none is cached here).
     */
    public static SharedAccount getInstance(Context context) {
        return new SharedAccount(context);
    }

    public boolean isAgree() {
        return preferences.getBoolean(KEY_AGREE, false);
    }

    public void saveIsAgree(boolean agree) {
        preferences.edit().putBoolean(KEY_AGREE, agree).commit();
    }

    public void saveUserInfo(String userJson) {
        preferences.edit().putString(KEY_USER, userJson).commit();
    }

    /**
     * The user JSON saved at login; null when logged out.
     */
    public String getUserInfo() {
        return preferences.getString(KEY_USER, null);
    }

    /**
     * Forgets the user (logout); the agreement stays accepted.
     */
    public void delete() {
        preferences.edit().remove(KEY_USER).commit();
    }
}
