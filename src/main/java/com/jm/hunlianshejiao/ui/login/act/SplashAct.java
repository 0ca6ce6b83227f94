/*
 * Starting screen that gates entry first on the user agreement, then on app permissions. Each
 * onResume checks the stored agreement flag. Without the flag it builds and shows the agreement
 * dialog once; with it, it runs the permission check. After permissions are granted the screen
 * moves to AdvertisingAct, unless XPSplashUtil's showGuideView returns true, in which case it
 * stays.
 */
package com.jm.hunlianshejiao.ui.login.act;

import android.content.Context;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.PermissionTools;
import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.login.util.XPSplashUtil;
import com.jm.hunlianshejiao.widget.dialog.SLADialog;

public class SplashAct extends MyTitleBarActivity {


    private static final String TAG = "SplashAct";
    private XPSplashUtil xpSplashUtil;
    private SLADialog slaDialog;


    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SplashAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        xpSplashUtil = new XPSplashUtil(this);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * 检查App权限
     */
    private void checkAppPermission() {
        xpSplashUtil.checkAppPermission(new PermissionTools.PermissionCallBack() {
            @Override
            public void onSuccess() {
                //未展示引导页时经广告页自动登录
                if (!xpSplashUtil.showGuideView()) {
                    IntentUtil.intentToActivity(getActivity(), AdvertisingAct.class);
                    finish();
                }
            }

            @Override
            public void onCancel() {
                // Declining permissions closes the splash screen.
                finish();
            }
        });
    }

    /**
     * 回到前台时，重新验证权限
     */
    @Override
    public void onResume() {
        // Because this runs on every resume, once the agreement is accepted each later resume goes
        // straight to the permission check.
        super.onResume();
        //通过用户协议
        checkAppPermissionByAgree();
    }


    /**
     * 通过同意用户协议检查权限
     */
    private void checkAppPermissionByAgree() {
        if (!SharedAccount.getInstance(getActivity()).isAgree()) {
            // If the dialog already exists and the flag is still unset, a resume does nothing, so
            // the first dialog stays the only one.
            if (slaDialog == null) {//防止多次创建slaDialog
                slaDialog = new SLADialog(getActivity(), new SLADialog.SLAListener() {
                    @Override
                    public void left() {
                        // Refusing the agreement closes every activity tracked by
                        // ActivitiesManager and then this one.
                        ActivitiesManager.getInstance().popAllActivity();
                        SplashAct.this.finish();
                    }

                    @Override
                    public void right() {
                        // The flag is saved before permissions are checked, so later resumes skip
                        // the dialog.
                        SharedAccount.getInstance(getActivity()).saveIsAgree(true);
                        //检测权限
                        checkAppPermission();
                    }
                });
                slaDialog.setOutNoCanClose();
                slaDialog.show();
            }
        } else {
            //检测权限
            checkAppPermission();
        }

    }
}
