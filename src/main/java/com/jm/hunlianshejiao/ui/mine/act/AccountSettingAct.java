/*
 * Account settings screen. Each row click opens another screen (message notice, privacy, pay
 * password), logs out through XPSettingUtil with the session id, or asks whether to clear the
 * cache. The clear-cache confirmation and the completion tip are each built on first use, kept in
 * fields and reused on later clicks. Confirming clears the video cache and the data cache at once.
 * A loading indicator then shows for a fixed one second before the tip appears.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.utils.DataCleanManager;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.setting.act.PrivacyAct;
import com.jm.hunlianshejiao.ui.setting.util.XPSettingUtil;
import com.jm.hunlianshejiao.utils.dkVideo.VideoCacheManager;
import com.jm.hunlianshejiao.widget.dialog.TipItemDialog;

/**
 * Describe:账号设置
 */
public class AccountSettingAct extends MyTitleBarActivity {
    private XPSettingUtil xpSettingUtil;
    /**
     * Built on the first clear-cache tap and kept, so its callbacks hold this activity for as long
     * as the field lives.
     */
    private MySpecificDialog clearCacheDialog;
    /**
     * Built the first time it is needed, with its text set only then; later calls just show it
     * again.
     */
    private TipItemDialog tipDialog;

    @Override
    public void initViewAndUtil() {
        xpSettingUtil = new XPSettingUtil(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.accountsetting_act_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AccountSettingAct.class, bundle);
    }


    @OnClick({R.id.tv_msg_notice, R.id.tv_privacy, R.id.tv_clear_cache, R.id.tv_alter_psw,R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_msg_notice:
                MsgNoticeAct.actionStart(getActivity());
                break;
            case R.id.tv_privacy:
                PrivacyAct.actionStart(getActivity());
                break;
            case R.id.tv_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.tv_alter_psw:
                // The password row opens SetPayPswAllAct and passes the set-pay-password string as
                // its argument.
                SetPayPswAllAct.actionStart(getActivity(),getString(R.string.accountsetting_act_set_pay_psw));
                break;
            case R.id.tv_logout:
                // The session id comes from the base class and is handed to XPSettingUtil to end
                // the session.
                xpSettingUtil.logout(getSessionId());
                break;
        }
    }

    private void showClearCacheDialog() {
        // Only the first call builds the dialog; later calls skip this block and show the same
        // instance.
        if (clearCacheDialog == null) {
            clearCacheDialog = new MySpecificDialog.Builder(getActivity())
                    .strMessage(getString(R.string.accountsetting_act_is_clear))
                    .strLeft(getString(R.string.accountsetting_act_cancel))
                    .strRight(getString(R.string.accountsetting_act_confirm))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            // The tip appears after a fixed 1000 ms delay posted on myHandler, not
                            // on a completion signal from the clear calls below.
                            showLoading();
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hiddenLoading();
                                    showTipDialog();
                                }
                            }, 1000);

                            //清除缓存
                            VideoCacheManager.clearAllCache(getActivity());
                            DataCleanManager.clearAllCache(getActivity());
                        }
                    }).buildDialog();
        }
        clearCacheDialog.show();
    }

    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipItemDialog(getActivity());
            tipDialog.setText(getString(R.string.accountsetting_act_clear_succeed));//清除完成
        }
        tipDialog.show();
    }
}
