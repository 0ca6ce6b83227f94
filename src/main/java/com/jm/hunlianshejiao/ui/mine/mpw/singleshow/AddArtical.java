/*
 * Screen for uploading a text article made of a title and a body. The title-bar clicks drive it:
 * the left button closes the screen, and the right button sends both fields through
 * DiscoverAndMineUtil.themePost. A success broadcasts MessageEvent.MPW_THEME_GET and closes the
 * screen. Empty fields only show a toast.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.singleshow;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

public class AddArtical extends MyTitleBarActivity {

    /**
     * Created in initViewAndUtil and used only by the submit branch of onViewClicked.
     */
    private DiscoverAndMineUtil discoverAndMineUtil;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_idea)
    EditText etIdea;

    @Override
    public void initViewAndUtil() {
        // Built on this activity so the request helper has a context for the upload.
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_singleshow_add_article;
    }


    @Override
    protected void initTitle() {
        titleMidle.setText("文章上传");
        hideTitleBar();
        hideStatusBar();
        setStatusBarBlackFont();
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    /**
     * Opens this screen with an empty Bundle, so no extras reach it.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, AddArtical.class, new Bundle());
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:                    // 上传文章
                // Both fields must be non-empty to submit. isEmpty checks length only, so a title
                // or body of spaces still passes.
                if (!etIdea.getText().toString().isEmpty() && !etTitle.getText().toString().isEmpty()) {
                    discoverAndMineUtil.themePost(3, null, null, null, etIdea.getText().toString(), null, etTitle.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            // The event is posted before finish(), so it is sent while this
                            // activity still exists. Nothing happens on failure, and the screen
                            // stays open.
                            postEvent(MessageEvent.MPW_THEME_GET);
                            finish();
                        }
                    });
                } else {
                    showToast(getString(R.string.mpw_mine_theme_post_null));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, and only then are the @BindView fields set.
        ButterKnife.bind(this);
    }
}
