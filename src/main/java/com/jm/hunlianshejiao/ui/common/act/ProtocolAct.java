package com.jm.hunlianshejiao.ui.common.act;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import org.json.JSONObject;

/**
 * 用户协议和隐私政策（content/get，id 1）
 */
public class ProtocolAct extends MyTitleBarActivity {
    @BindView(R.id.webView)
    WebView webView;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ProtocolAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_aboutus;
    }

    @Override
    protected void initTitle() {
        setStatusBarBlackFont();
        getTitleView().setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
        setTitle(R.mipmap.btn_back, "用户协议和隐私政策", null);
        setTitleBarBackgroundColor(R.color.mpw_layout_white_color);
    }

    @Override
    public void initViewAndUtil() {
        WebViewUtil.setWebViewSetting(webView);
    }

    @Override
    public void initNetLink() {
        new DiscoverAndMineUtil(getActivity()).getAppText(1, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                WebViewUtil.loadHtml(((JSONObject) obj).optJSONObject("data").optString("content"), webView);
            }
        });
    }
}
