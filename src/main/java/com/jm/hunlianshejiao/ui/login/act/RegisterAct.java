/*
 * Runs the registration form. The user picks a role, enters a mobile number, a verification code
 * and a password, and the agreement must be ticked before submitting. The role is kept in shared
 * preferences (file MpwState, key userType, value 1 or 2) rather than in a field, and is read back
 * only on submit. Network work goes through XPRegisterUtil, which is created in initViewAndUtil,
 * sends the code, performs registration and is told to close down in onDestroy. colorProtocol
 * tints parts of the two text lines.
 */
package com.jm.hunlianshejiao.ui.login.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.common.act.ProtocolAct;
import com.jm.hunlianshejiao.ui.login.util.EditColorUtil;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.login.util.XPRegisterUtil;

public class RegisterAct extends MyTitleBarActivity {
    @BindView(R.id.ll_mb)
    LinearLayout llMb;
    @BindView(R.id.ll_get_code)
    LinearLayout llGetCode;
    @BindView(R.id.ll_pw)
    LinearLayout llPw;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_protocolAgree)
    ImageView ivProtocolAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_singleman)
    Button btnSingleman;
    @BindView(R.id.btn_matchmaker)
    Button btnMatchmaker;

    /**
     * Created in initViewAndUtil. onDestroy calls into it, so it must exist before the activity is
     * destroyed.
     */
    private XPRegisterUtil xpRegisterUtil;
    private int userType;
    /**
     * 1 means agreed and 0 means not. It starts at 1, so submitting works without touching the
     * checkbox.
     */
    int agreeState = 1;  //协议同意状态


    @OnClick({R.id.btn_matchmaker, R.id.btn_singleman})
    public void onTypeClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_matchmaker:
                btnMatchmaker.setBackground(ContextCompat.getDrawable(this, R.drawable.mpw_rg_bt1));
                btnSingleman.setBackground(ContextCompat.getDrawable(this, R.drawable.mpw_rg_bt2));
                SharedPreferencesUtil.setData(this, "MpwState", "userType", 2);
                break;
            case R.id.btn_singleman:
                btnSingleman.setBackground(ContextCompat.getDrawable(this, R.drawable.mpw_rg_bt1));
                btnMatchmaker.setBackground(ContextCompat.getDrawable(this, R.drawable.mpw_rg_bt2));
                SharedPreferencesUtil.setData(this, "MpwState", "userType", 1);
                break;
        }

    }

    @OnClick({R.id.btn_get_code, R.id.tv_login, R.id.btn_submit, R.id.iv_protocolAgree, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            发送验证码
            case R.id.btn_get_code:
                // Hands the mobile input and the code button to the helper, which makes the
                // request with them.
                xpRegisterUtil.httpGetCode(editMobile, btnGetCode);
                break;
//            去登录
            case R.id.tv_login:
                finish();
                break;
//            点击提交
            case R.id.btn_submit:
                // Checks run in order: agreement first, then password length, so an unticked box
                // hides a bad length. A length of 6 to 16 inclusive passes; with 5 or 17
                // characters, for example, the length toast shows and nothing is sent.
                if (agreeState == 0) {
                    showToast("请先同意协议");
                } else if (editPsw.getText().length() < 6 || editPsw.getText().length() > 16) {
                    showToast(R.string.toast_psw_inconsistent_length);
                }else {
                    // Falls back to 1 when nothing is stored. initViewAndUtil has already written
                    // 1, so a role left untouched counts as single user.
                    userType = (int) SharedPreferencesUtil.getData(getActivity(), "MpwState", "userType", 1);
                    // The helper closes the screen once the server has accepted the registration,
                    // so a refused one leaves the form filled in.
                    xpRegisterUtil.httpRegister(editMobile, editPsw, editCode, userType);
                }
                break;
//            是否同意协议
            case R.id.iv_protocolAgree:
                // Flips between the ticked icon with state 1 and the plain icon with state 0.
                if (agreeState == 0) {
                    ivProtocolAgree.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.zc_icon_xy));
                    agreeState = 1;
                } else {
                    ivProtocolAgree.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.zc_icon_xy_nor));
                    agreeState = 0;
                }
                break;
//                查看注册协议
            case R.id.tv_protocol:
                ProtocolAct.actionStart(this);
                break;
        }

    }

    private void setEditTextListener() {
        // Pairs each input with its enclosing row layout for EditColorUtil.
        EditColorUtil.bgListenSingle(editMobile, llMb, getActivity());//手机号
        EditColorUtil.bgListenSingle(editCode, llGetCode, getActivity());//验证码
        EditColorUtil.bgListenSingle(editPsw, llPw, getActivity());//密码
    }

    /**
     * 协议提示信息设置不同颜色
     */
    void colorProtocol() {
        String Protocol = "注册表示您同意《用户注册协议》";

        //使用SpannableStringBuilder或者SpannableString来设置多个不同的颜色
        SpannableStringBuilder style = new SpannableStringBuilder(Protocol);
        //设置字体颜色
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.mpw_text_lowred_color)), 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //配置给TextView
        tvProtocol.setText(style);

        String toLogin = "已有账号，去登录";
        SpannableStringBuilder style2 = new SpannableStringBuilder(toLogin);
        // Positions 6 to 8 cover the last two characters, 登录, the part that names the login
        // action.
        style2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.mpw_text_lowred_color)), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //配置给TextView
        tvLogin.setText(style2);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, RegisterAct.class);
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_register;
    }


    @Override
    public void initViewAndUtil() {
        // Resets the stored role to 1 each time the screen is set up, so a value left from an
        // earlier visit is not reused.
        SharedPreferencesUtil.setData(this, "MpwState", "userType", 1);
        xpRegisterUtil = new XPRegisterUtil(this);
        setEditTextListener();
        colorProtocol();
    }

    @Override
    protected void initTitle() {

        hideStatusBar();
        setTitle(R.mipmap.btn_back, "注册");
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(), R.color.mpw_text_black_color));
        setTitleBarBackgroundColor(R.color.mpw_layout_white_color);
        setStatusBarBlackFont();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onDestroy() {
        // Lets the helper stop its own work before the base teardown. The field must already be
        // set, or this line throws.
        xpRegisterUtil.closeReciprocal();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
