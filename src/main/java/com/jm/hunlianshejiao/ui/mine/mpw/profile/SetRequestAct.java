/*
 * Edits the partner-requirements text. actionStart passes the current text, initData(Bundle)
 * stores it, and initViewAndUtil prefills the EditText. The right title button sends the text via
 * DiscoverAndMineUtil.profileSetRequire; only on success does it post MPW_MINE_USERINFO_CHANGE and
 * close. The left button closes the screen at once.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

public class SetRequestAct extends MyTitleBarActivity{


    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_require)
    EditText etRequire;
    /**
     * May be null when actionStart was called with null; setData then leaves the input empty.
     */
    private String content;
    DiscoverAndMineUtil discoverAndMineUtil;

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_set_request;
    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        setData();
    }

    private void setData() {
        if (!StringUtil.isEmpty(content)){
            etRequire.setText(content);
            // Puts the cursor after the prefilled text; for example, a 12-character text leaves it
            // at index 12.
            etRequire.setSelection(content.length());
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        titleMidle.setText("择偶要求");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this call, etRequire and the title views are null and clicks are not routed to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // Only empty text is refused, and nothing is trimmed before sending.
                if (etRequire.getText().length()>0){
                    discoverAndMineUtil.profileSetRequire(etRequire.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            // No preference value is written here; only the change event is posted
                            // before closing.
                            postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                            finish();
                        }
                    });
                }else {
                    // Shown when the field is empty, and the screen stays open.
                    showToast(getString(R.string.toast_edit_null));
                }
                break;
        }
    }

    public static void actionStart(Context context,String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        IntentUtil.intentToActivity(context, SetRequestAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Must be read before initViewAndUtil runs setData; otherwise the prefill finds null.
        content = bundle.getString("content");
    }
}
