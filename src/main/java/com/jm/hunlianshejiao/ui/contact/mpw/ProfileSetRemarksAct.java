/*
 * Lets the user edit a remark name for another user and submit it. actionStart passes the user,
 * and initData reads it back. Tapping the right title view sends the account id and the typed text
 * through singleGroupUserRemark. The screen closes only when that call reports success, while the
 * left title view closes it at once.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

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
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

public class ProfileSetRemarksAct extends MyTitleBarActivity {

    /**
     * Has to be supplied through actionStart; the submit tap reads its account id.
     */
    private DiscoverUserInfo discoverUserInfo;
    private DiscoverAndMineUtil discoverAndMineUtil;

    public static void actionStart(Context context, DiscoverUserInfo discoverUserInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        IntentUtil.intentToActivity(context, ProfileSetRemarksAct.class, bundle);
    }

    @Override
    protected void initData(Bundle intent) {
        super.initData(intent);
        discoverUserInfo = intent.getParcelable("discoverUserInfo");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
    }

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    /**
     * Bound to R.id.et_nick, but it holds the remark text that is sent.
     */
    @BindView(R.id.et_nick)
    EditText etName;

    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // 设置备注昵称
                discoverAndMineUtil.singleGroupUserRemark(discoverUserInfo.getAccountId(), etName.getText().toString(), new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        finish();
                    }
                });
                break;
        }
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
        // Sets texts on views that ButterKnife fills, so binding has to be done before this runs.
        titleMidle.setText("设置备注");
        etName.setHint("请编辑备注名称");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the title and edit-text fields used by initTitle and the click handler.
        ButterKnife.bind(this);
    }
}
