/*
 * Shows an about page whose HTML comes from the server. Setup makes the WebView transparent over
 * the page. The network step asks DiscoverAndMineUtil for app text, pulls the content string out
 * of the JSON reply and passes it to the UI thread, where WebViewUtil loads it into the WebView.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import org.json.JSONObject;

public class AboutUsAct extends MyTitleBarActivity {
    @BindView(R.id.webView)
    WebView webView ;
    DiscoverAndMineUtil discoverAndMineUtil ;
    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity()) ;
        WebViewUtil.setWebViewSetting(webView);
        // Colour 0 is fully transparent ARGB; the background's alpha is also zeroed so nothing
        // paints behind the HTML.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);

    }
    @Override
    public void initNetLink() {
        discoverAndMineUtil.getAppText(2, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj ;
                // Reads data.content from the reply; optString gives an empty string when content
                // is absent.
                showViewData(jsonObject.optJSONObject("data").optString("content"));
            }
        });
    }

    private void showViewData( String desc) {
        // The WebView must be used on the UI thread; runOnUiThread posts the load there, or runs
        // it at once if already on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadHtml( desc);
            }
        });
    }

    private void LoadHtml(String content) {
        WebViewUtil.loadHtml(content,webView);
    }


    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_aboutus;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        TextView title = getTitleView() ;
        title.setTextColor( ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color) );
        setTitle(R.mipmap.btn_back,"关于我们",null) ;
        setTitleBarBackgroundColor(R.color.mpw_layout_white_color);
    }


    public static void actionStart(Context context){
        Bundle b = new Bundle();
        IntentUtil.intentToActivity(context, AboutUsAct.class, b);
    }
}
