/** Stand-in for the maker's library com.jm.api (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.api.appupdater;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Installs a downloaded update: the updater records the APK with setApkFile; openAPKFile (e.g. on returning
 * from the "install unknown apps" settings) starts the installer for it when installs are allowed.
 */
public class ApkInstallUtil {

    private static File apkFile;

    public static void setApkFile(File file) {
        apkFile = file;
    }

    public static void openAPKFile(Activity activity) {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
