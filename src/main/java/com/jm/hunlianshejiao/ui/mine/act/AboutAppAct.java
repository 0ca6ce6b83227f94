/*
 * Shows an about screen. The screen's content is requested through AboutAppUtil and the reply is
 * rendered as HTML in a WebView, and a button asks XPAboutUsUtil to check for a newer version.
 * Each time the activity restarts, ApkInstallUtil is asked to open the installer package, and a
 * download-failed event closes the forced-update dialog. initNetLink uses aboutAppUtil, so it
 * depends on initViewAndUtil having created it first.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.appupdater.ApkInstallUtil;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.util.AboutAppUtil;
import com.jm.hunlianshejiao.ui.setting.util.XPAboutUsUtil;

public class AboutAppAct extends MyTitleBarActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webView_content)
    WebView webViewContent;


    private XPAboutUsUtil xpAboutUsUtil;
    private AboutAppUtil aboutAppUtil;//用户信息业务类

    @Override
    public void initViewAndUtil() {
        xpAboutUsUtil = new XPAboutUsUtil(this);
        aboutAppUtil = new AboutAppUtil(getActivity());
        // WebView settings are applied here, before initNetLink loads any HTML into the view.
        WebViewUtil.setWebViewSetting(webViewContent);
    }

    @Override
    public void initNetLink() {
        aboutAppUtil.requestUserInfo(new RequestCallBack() {
            @Override
            public void success(Object data) {
                // Whatever object the callback delivers is turned into a string with toString and
                // loaded as HTML markup.
                WebViewUtil.loadHtml(data.toString(), webViewContent);
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void initTitle() {
        // The title is two string resources joined: the about prefix first, then the app name.
        setTitle(true, getString(R.string.aboutapp_act_title) + getString(R.string.app_name));//关于我们
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields (tvContent, webViewContent) from this activity's layout.
        ButterKnife.bind(this);
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AboutAppAct.class, bundle);
    }


    @OnClick(R.id.tv_inspection_version)
    public void onViewClicked() {
        xpAboutUsUtil.checkVersion();//检查版本
    }

    @Override
    protected void onRestart() {
        //打开安装包
        ApkInstallUtil.openAPKFile(this);
        super.onRestart();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Only DOWNLOAD_FAILED is handled here; every other event is left to the base class.
        if (event.getId() == MessageEvent.DOWNLOAD_FAILED) {
            xpAboutUsUtil.closeMustUpdateDialog();
        }
    }
}
