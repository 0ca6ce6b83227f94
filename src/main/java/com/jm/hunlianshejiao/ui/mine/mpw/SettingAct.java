/*
 * Settings screen. Most rows open another screen through its actionStart. The update row shows a
 * CheckUpdateDialog, the exit row hands the session id to XPSettingUtil.logout, and the
 * cancellation row shows a FreezingAccountDialog. Confirming that dialog sends an account
 * write-off request and, on success, clears the stored user and account data, leaves RongIM and
 * returns to the login screen. The dialog is created once and kept so that onDestroy can call
 * closeReciprocal on it.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.AboutUsAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.AlterMbPreAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.AlterPwAct;
import com.jm.hunlianshejiao.ui.mine.mpw.setting.HelpAndFeedbAct;
import com.jm.hunlianshejiao.ui.setting.util.XPSettingUtil;
import com.jm.hunlianshejiao.widget.dialog.CheckUpdateDialog;
import com.jm.hunlianshejiao.widget.dialog.FreezingAccountDialog;

import io.rong.imkit.RongIM;

import org.json.JSONObject;

public class SettingAct extends MyTitleBarActivity {
    private XPSettingUtil xpSettingUtil;

    /**
     * Each listed id maps to one case below; an id not listed here never reaches this method.
     */
    @OnClick({R.id.ll_alterpw, R.id.ll_altermb, R.id.ll_help, R.id.ll_aboutus, R.id.ll_complains, R.id.ll_cancellation, R.id.ll_exit2})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_alterpw:
                AlterPwAct.actionStart(this);
                break;
            case R.id.ll_altermb:
                AlterMbPreAct.actionStart(this);
                break;
            case R.id.ll_help:
                HelpAndFeedbAct.actionStart(this);
                break;
            case R.id.ll_aboutus:
                AboutUsAct.actionStart(this);
                break;
            case R.id.ll_complains:
                CheckUpdateDialog checkUpdateDialog = new CheckUpdateDialog(this);
                checkUpdateDialog.show();
                break;
            case R.id.ll_cancellation:
                showFreezingAccountDialog();
                break;
            case R.id.ll_exit2:
                xpSettingUtil.logout(getSessionId());
                break;
        }
    }

    /**
     * Created on the first tap and reused later, so its listener is attached only once.
     */
    private FreezingAccountDialog freezingAccountDialog;

    private void showFreezingAccountDialog() {
        if (freezingAccountDialog == null) {
            freezingAccountDialog = new FreezingAccountDialog(getActivity());
            freezingAccountDialog.setOnClick(new FreezingAccountDialog.OnClick() {
                @Override
                public void onClick() {
                    HttpCenter.getInstance(getActivity()).getUserHttpTool().httpAccountWriteAccount(getSessionId(), new LoadingErrorResultListener(getActivity()) {
                        @Override
                        public void normal(int type, JSONObject data, Object[] error_msg) {
                            showToast("注销成功");
                            UserData userData = UserData.getInstance();
                            // Both the in-memory user data and the stored account are cleared, so
                            // the next start does not find the old login.
                            userData.clear();
                            SharedAccount.getInstance(context).delete();
                            // The RongIM connection is closed and its login ended before the user
                            // is sent to the login screen.
                            RongIM.getInstance().disconnect();
                            RongIM.getInstance().logout();
                            IntentUtil.intentToActivity(context, DataConfig.LOGIN_CLASS);
                            // The login screen is started first, then every other tracked activity
                            // is closed. Activities of the login class are kept, so the login
                            // screen stays open.
                            ActivitiesManager.getInstance().popAllActivityExceptOne(DataConfig.LOGIN_CLASS);
                        }
                    });
                }
            });
        }
        freezingAccountDialog.show();
    }

    @Override
    public void initViewAndUtil() {
        xpSettingUtil = new XPSettingUtil(getActivity());
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_setting;
    }

    @Override
    protected void onDestroy() {
        // Only called when the dialog was ever created, since it is built lazily.
        if (freezingAccountDialog != null)
            freezingAccountDialog.closeReciprocal();
        super.onDestroy();
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back, "设置");
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    public static void actionStart(Context context) {
        // SettingAct takes no arguments, so an empty bundle is passed.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, SettingAct.class, bundle);
    }
}
