package com.jm.hunlianshejiao.ui.setting.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.jm.api.appupdater.ApkInstallUtil;
import com.jm.api.widget.MySpecificDialog;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.http.mpw.DownloadService;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;
import com.jm.hunlianshejiao.widget.dialog.CheckUpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.json.JSONObject;

/**
 * 检查版本：已是最新版本时提示；有新版本时弹出更新框，下载安装包后安装。下载失败发送 DOWNLOAD_FAILED。
 */
public class XPAboutUsUtil extends XPBaseUtil {

    private MySpecificDialog mustUpdateDialog;

    public XPAboutUsUtil(Activity activity) {
        super(activity);
    }

    public void checkVersion() {
        final int versionCode = getVersionCode();
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpCheckVersion(versionCode, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject response, Object... args) {
                JSONObject data = response.optJSONObject("data");
                if (data == null || data.optInt("versionCode") <= versionCode) {
                    new CheckUpdateDialog(getContext()).show();
                } else {
                    showUpdateDialog(data);
                }
            }
        });
    }

    /**
     * 关闭强制更新框
     */
    public void closeMustUpdateDialog() {
        if (mustUpdateDialog != null && mustUpdateDialog.isShowing()) {
            mustUpdateDialog.dismiss();
        }
    }

    private void showUpdateDialog(JSONObject data) {
        final String url = BaseCloudApi.getMpwFileUrl(data.optString("url"));
        MySpecificDialog.Builder builder = new MySpecificDialog.Builder(getContext())
                .strTitle("发现新版本 " + data.optString("versionName"))
                .strMessage(data.optString("content"));
        if (data.optBoolean("mustUpdate")) {
            mustUpdateDialog = builder.strCenter("立即更新")
                    .myDialogCenterCallBack(dialog -> download(url))
                    .buildDialog();
            mustUpdateDialog.setCancelable(false);
            mustUpdateDialog.showDialogOutSildeNoClose();
        } else {
            builder.strLeft("以后再说").strRight("立即更新").myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                @Override
                public void onLeftBtnFun(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightBtnFun(Dialog dialog) {
                    dialog.dismiss();
                    download(url);
                }
            }).buildDialog().showDialog();
        }
    }

    /**
     * 在后台线程下载安装包到缓存目录 apk/，结果回到主线程
     */
    private void download(final String url) {
        showToast("正在下载新版本");
        final Activity activity = getActivity();
        final File file = new File(new File(activity.getCacheDir(), "apk"), "update.apk");
        final DownloadService service = new Retrofit.Builder().baseUrl(BaseCloudApi.getHttpUrl("")).build()
                .create(DownloadService.class);
        new Thread(() -> {
            boolean ok = false;
            try {
                Response<ResponseBody> response = service.download(url).execute();
                if (response.isSuccessful() && response.body() != null) {
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    ok = true;
                }
            } catch (Exception ignored) {
            }
            final boolean succeed = ok;
            activity.runOnUiThread(() -> {
                if (succeed) {
                    install(activity, file);
                } else {
                    showToast("下载失败");
                    postEvent(MessageEvent.DOWNLOAD_FAILED);
                }
            });
        }).start();
    }

    /**
     * 不允许安装未知应用时先打开设置页，返回页面后（onRestart）再由 ApkInstallUtil 安装
     */
    private void install(Activity activity, File file) {
        ApkInstallUtil.setApkFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ApkInstallUtil.openAPKFile(activity);
        }
    }

    private int getVersionCode() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
