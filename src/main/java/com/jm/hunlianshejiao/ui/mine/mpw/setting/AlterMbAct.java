/*
 * Second step of changing the account's mobile number: the user enters a new number, requests a
 * verification code for it, and submits both. Launch it through actionStart, which puts the
 * password into the extras; initData reads it back before any click can use it. Sending the code
 * and submitting are both handed to XPBindMobileUtil, which receives the input fields themselves
 * rather than their text.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.login.util.EditColorUtil;
import com.jm.hunlianshejiao.ui.setting.util.XPBindMobileUtil;

public class AlterMbAct extends MyTitleBarActivity {

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.ll_mb)
    LinearLayout llMb;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.ll_getcode)
    LinearLayout llGetcode;

    XPBindMobileUtil xpBindMobileUtil ;
    // The password checked on AlterMbPreAct, handed on in the launch extras and never stored.
    private String userPw;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getString returns null when the extras lack userPw, as when the screen is started
        // without actionStart, and that null then reaches updateMobile.
        userPw = bundle.getString("userPw");
    }

    @Override
    public void initViewAndUtil() {
        xpBindMobileUtil = new XPBindMobileUtil(getActivity());
    }

    @Override
    public void initNetLink() {
        // Each input field is paired with the layout that wraps it.
        EditColorUtil.bgListenSingle(editMobile, llMb, getActivity());
        EditColorUtil.bgListenSingle(editCode, llGetcode, getActivity());

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_setting_altermoblie;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        getTitleView().setTextColor( ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color) );
        setTitle(R.mipmap.btn_back,"修改手机号",null) ;
        setTitleBarBackgroundColor(R.color.mpw_layout_white_color);
    }


    public static void actionStart(Context context, String userPw){
        Bundle b = new Bundle();
        b.putString("userPw", userPw);
        IntentUtil.intentToActivity(context, AlterMbAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this) ;
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The get-code button is passed along with the number field, so the util receives
                // the button as well.
                xpBindMobileUtil.requestCode(editMobile,btnGetCode);
                break;
            case R.id.btn_submit:
                // The new number field, the code field and the password from the previous step are
                // handed over together.
                xpBindMobileUtil.updateMobile(editMobile,editCode,userPw);
                break;
        }
    }

}
