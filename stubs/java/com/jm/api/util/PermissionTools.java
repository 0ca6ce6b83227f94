/** Stand-in for the maker's library com.jm.api (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.api.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.PermissionChecker;

import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions; already granted ones are reported at once. The answer of the system dialog
 * comes back through a fragment without view added to the activity.
 */
public class PermissionTools {

    private static final int REQUEST_CODE = 0x5A;
    private final Activity activity;

    public PermissionTools(Activity activity) {
        this.activity = activity;
    }

    /**
     * onSuccess when all permissions are granted, else onCancel.
     */
    public void requestPermissionDefault(final PermissionCallBack callBack, String... permissions) {
        requestPermission(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                callBack.onSuccess();
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                callBack.onCancel();
            }
        }, permissions);
    }

    /**
     * onSucceed with all permissions when all are granted, else onFailed with the denied ones.
     */
    public void requestPermission(PermissionListener listener, String... permissions) {
        List<String> denied = denied(permissions);
        if (denied.isEmpty()) {
            listener.onSucceed(REQUEST_CODE, Arrays.asList(permissions));
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.tools = this;
            fragment.listener = listener;
            fragment.permissions = permissions;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "PermissionTools").commitNowAllowingStateLoss();
            fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        } else {
            listener.onFailed(REQUEST_CODE, denied);
        }
    }

    private List<String> denied(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Receives the answer of the permission dialog, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        private PermissionTools tools;
        private PermissionListener listener;
        private String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener == null) {
                return;
            }
            List<String> denied = tools.denied(permissions);
            if (denied.isEmpty()) {
                listener.onSucceed(requestCode, Arrays.asList(permissions));
            } else {
                listener.onFailed(requestCode, denied);
            }
        }
    }

    public interface PermissionCallBack {
        void onSuccess();

        void onCancel();
    }
}
