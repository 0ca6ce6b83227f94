/*
 * Runs the second step of binding a phone number, where the user sets a password. The activity
 * gets ids, and optionally the mobile number and code, through actionStart's bundle. The user
 * picks a role, which is stored as userType in the "MpwState" preferences (2 for matchmaker, 1 for
 * singleman), and can toggle agreement to the protocol. Submit sends the password, ids, mobile,
 * code and stored userType to XPBindMobileUtil. On success the returned user data is saved, the
 * sign-in is recorded, the profile screen opens, and this screen finishes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.util.SharedAccount;
import com.jm.api.util.UMengAnalyticsUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.common.act.ProtocolAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.mpw.ProfileSinglemanAct;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.ui.setting.util.XPBindMobileUtil;

import org.json.JSONObject;

public class BindMbAct extends MyTitleBarActivity {

    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.btn_matchmaker)
    Button btnMatchmaker;
    @BindView(R.id.btn_singleman)
    Button btnSingleman;
    @BindView(R.id.iv_protocolAgree)
    ImageView ivProtocolAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    private DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * 1 means agreed and 0 means not agreed; the screen starts as agreed, iv_protocolAgree flips
     * the value, and submit is refused while it is 0.
     */
    int agreeState = 1;
    private XPBindMobileUtil xpBindMobileUtil;
    /**
     * These three come from the launching bundle in initData; after the one-argument actionStart,
     * code and moblie stay null because Bundle.getString returns null for absent keys.
     */
    String ids;
    String code;
    String moblie;

    @Override
    public void initViewAndUtil() {
        colorProtocol();
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        xpBindMobileUtil = new XPBindMobileUtil(getActivity());
        // Overwrites any previously stored userType with 1, so a submit without touching the role
        // buttons sends singleman.
        SharedPreferencesUtil.setData(this, "MpwState", "userType", 1);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        ids=bundle.getString("ids");
        code=bundle.getString("code");
        moblie=bundle.getString("moblie");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_login_bindmb;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();//状态栏字体黑色
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
        setTitle(R.mipmap.btn_back, "绑定手机号码");
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_title_black_color));
    }

    /**
     * startColor and endColor are character indexes into Protocol: 《 sits at index 7 and 》 at 14,
     * so the exclusive span 7..15 colours the whole bracketed title, brackets included.
     */
    private final String Protocol = "注册表示您同意《用户注册协议》";
    private final int startColor = 7;
    private final int endColor = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_submit, R.id.iv_protocolAgree, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Agreement is checked before the password, so with both missing only the
                // agreement toast shows; break skips the request in either case.
                if (agreeState == 0) {
                    showToast("请先同意协议");
                    break;
                }
                if (editPsw.getText().toString().length() == 0) {
                    showToast("请输入密码");
                    break;
                }
                // userType is read back from preferences (default 1) at click time, so the latest
                // role button pressed wins; + "" turns it into the String the call expects.
                xpBindMobileUtil.httpBindMobileMPw(editPsw.getText().toString(),ids, moblie, code, SharedPreferencesUtil.getData(this, "MpwState", "userType", 1) + "",
                        new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // The response is cast to JSONObject and its "data" object is used
                                // twice: parsed into UserData and also saved as raw JSON text
                                // through SharedAccount.
                                String userInfo=((JSONObject) obj).optJSONObject("data").toString();
                                UserData.getInstance().save(GsonUtil.gsonToBean(userInfo, UserData.class));
                                // Replaces the locally chosen role with the type the server
                                // returned, so later reads of userType match the saved user.
                                SharedPreferencesUtil.setData(getActivity(), "MpwState", "userType", UserData.getInstance().getType());
                                SharedAccount.getInstance(getActivity()).saveUserInfo(userInfo);
                                UMengAnalyticsUtil.onProfileSignIn("帐号密码", String.valueOf(UserData.getInstance().getId()));
                                // finish() follows the profile launch, so pressing back from the
                                // profile does not return to this form.
                                ProfileSinglemanAct.actionStart(getActivity(),0);
                                finish();
                            }
                        });
                break;

            case R.id.iv_protocolAgree:
                if (agreeState == 0) {//同意用户协议
                    ivProtocolAgree.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.zc_icon_xy));
                    agreeState = 1;
                } else {
                    ivProtocolAgree.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.zc_icon_xy_nor));
                    agreeState = 0;
                }
                break;
            case R.id.tv_protocol:
                ProtocolAct.actionStart(BindMbAct.this);
                break;
        }
    }

    /**
     * Builds the protocol sentence with only its bracketed title coloured, then puts it into
     * tv_protocol.
     */
    void colorProtocol() {
        SpannableStringBuilder style = new SpannableStringBuilder(Protocol);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.mpw_text_lowred_color)), startColor, endColor,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(style);
    }

    @OnClick({R.id.btn_matchmaker, R.id.btn_singleman})
    public void onViewClicked2(View view) {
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

    public static void actionStart(Context context,String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("ids",ids);
        IntentUtil.intentToActivity(context, BindMbAct.class, bundle);
    }
    /**
     * Passes the values the second bind request needs; the key is spelled "moblie", and initData
     * reads it with that exact spelling.
     */
    public static void actionStart(Context context,String ids,String moblie,String code) {
        Bundle bundle = new Bundle();
        bundle.putString("ids",ids);
        bundle.putString("moblie",moblie);
        bundle.putString("code",code);
        IntentUtil.intentToActivity(context, BindMbAct.class, bundle);
    }
}
