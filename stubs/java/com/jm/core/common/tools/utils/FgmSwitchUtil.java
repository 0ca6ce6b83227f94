/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows fragments in one container of the activity; switching hides the current fragment and keeps it.
 */
public class FgmSwitchUtil {

    private final FragmentManager manager;
    private final int containerId;

    public FgmSwitchUtil(FragmentActivity activity, @IdRes int containerId) {
        this.manager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }

    public void switchContent(Fragment from, Fragment to) {
        if (from == to) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        if (!to.isAdded()) {
            transaction.add(containerId, to);
        }
        transaction.show(to).commitAllowingStateLoss();
    }
}
