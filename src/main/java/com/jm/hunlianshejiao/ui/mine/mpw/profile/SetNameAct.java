/*
 * Edits the user's nickname. actionStart passes any existing name in a Bundle, initData(Bundle)
 * stores it, and initViewAndUtil prefills the EditText from it. The right title button sends the
 * text through DiscoverAndMineUtil.profileSetNick; on success a toast appears and
 * MPW_MINE_USERINFO_CHANGE is posted. The left button closes the screen.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class SetNameAct extends MyTitleBarActivity{

    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_nick)
    EditText etNick;
    /**
     * Set only by initData(Bundle). It stays null when actionStart was given an empty name, so the
     * prefill in initData() is skipped.
     */
    private String name;
    DiscoverAndMineUtil discoverAndMineUtil;

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        initData();
    }

    private void initData() {
        if (!StringUtil.isEmpty(name)){
            etNick.setText(name);
            // Puts the cursor after the prefilled text so typing appends; for example, "Tom"
            // leaves it at index 3.
            etNick.setSelection(name.length());
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_set_nickname;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        titleMidle.setText("设置昵称");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null, and clicks are not routed to onViewClicked, until this
        // call binds them to the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // Only an empty field is refused. Text made only of spaces passes and is sent; for
                // example, two spaces have length 2.
                if (etNick.getText().length()>0){
                    discoverAndMineUtil.profileSetNick(etNick.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            showToast("修改成功");
                            postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                        }
                    });
                    // The screen closes as soon as the request is sent, without waiting for the
                    // callback, so the toast and event come from success afterwards.
                    finish();
                }else {
                    showToast("内容不能为空");
                }
                break;
        }
    }

    public static void actionStart(Context context,String name) {
        Bundle bundle = new Bundle();

        // An empty name is left out of the Bundle, so bundle.getString("name") in initData(Bundle)
        // returns null.
        if (!StringUtil.isEmpty(name)){
            bundle.putString("name",name);
        }

        IntentUtil.intentToActivity(context, SetNameAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Must run before initViewAndUtil, because initData() reads this field to prefill the
        // input.
        name = bundle.getString("name");
    }
}
