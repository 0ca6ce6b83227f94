/*
 * Runs the first step of binding a phone number. The user enters a mobile number, a verification
 * code and a password, and picks a role whose userType is stored in the "MpwState" preferences.
 * Get-code delegates to XPBindMobileUtil.requestCode. Submit requires all three fields to be
 * non-empty after trimming, then sends them with ids and userType through httpBindMobilePreMPw.
 * The response code picks the next step: 1 loads the profile, saves it and goes to the main
 * screen, and 10 hands ids, mobile and code to BindMbAct. Any other code does nothing.
 */
package com.jm.hunlianshejiao.ui.login.act;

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
import com.jm.api.util.RequestCallBack;
import com.jm.api.util.SharedAccount;
import com.jm.api.util.UMengAnalyticsUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.ui.login.util.EditColorUtil;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.ui.setting.util.XPBindMobileUtil;

import org.json.JSONObject;

public class BindMbPreAct extends MyTitleBarActivity {


    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_matchmaker)
    Button btnMatchmaker;
    @BindView(R.id.btn_singleman)
    Button btnSingleman;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.ll_get_code)
    LinearLayout llGetCode;
    @BindView(R.id.ll_pw)
    LinearLayout llPw;
    @BindView(R.id.ll_mb)
    LinearLayout llMb;

    /**
     * ids comes from the launching bundle and is forwarded both to the pre-bind request and, on
     * code 10, to BindMbAct.
     */
    String ids;
    private XPBindMobileUtil xpBindMobileUtil;
    private DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * Set only at submit time, from the stored preference.
     */
    private int userType;


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        ids = bundle.getString("ids");

    }

    public static void actionStart(Context context, String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        IntentUtil.intentToActivity(context, BindMbPreAct.class, bundle);

    }

    @Override
    public void initViewAndUtil() {
        colorProtocol();
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        xpBindMobileUtil = new XPBindMobileUtil(getActivity());

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_login_bindmbpre;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();//状态栏字体黑色
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
        setTitle(R.mipmap.btn_back, "绑定手机号码");
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_title_black_color));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit, R.id.btn_matchmaker, R.id.btn_singleman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The mobile field and the button are handed over as-is; any checks or button state
            // changes happen inside requestCode.
            case R.id.btn_get_code:
                xpBindMobileUtil.requestCode(editMobile, btnGetCode);
                break;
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

            // All three inputs must be non-empty after trimming; for example, a password of three
            // spaces counts as empty here and shows mpw_bindmb_null.
            case R.id.btn_submit:
                if (StringUtil.isEmpty(editMobile.getText().toString().trim()) || StringUtil.isEmpty(editCode.getText().toString().trim()) || StringUtil.isEmpty(editPsw.getText().toString().trim())) {
                    showToast(R.string.mpw_bindmb_null);
                    return;
                }
                // Defaults to 1 when nothing is stored. Unlike BindMbAct, this screen does not
                // reset the value on init, so a value stored earlier is sent if no role button is
                // pressed.
                userType = SharedPreferencesUtil.getData(getActivity(), "MpwState", "userType", 1);
                // Mobile and code are sent trimmed, but the password goes through
                // EditUtil.getEditString rather than the trimmed text used in the check above.
                xpBindMobileUtil.httpBindMobilePreMPw(ids, editMobile.getText().toString().trim(), editCode.getText().toString().trim(),
                        EditUtil.getEditString(editPsw), userType, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // optInt returns 0 when "code" is missing, and 0 matches neither
                                // case, so nothing happens.
                                switch (((JSONObject) obj).optInt("code")) {
                                    case 1:
                                        // Code 1 means the bind is done. A second request fetches
                                        // the profile, and its "data" is saved the same way
                                        // BindMbAct saves its response before opening the main
                                        // screen. This activity is not finished here.
                                        discoverAndMineUtil.getUserProfile(new RequestCallBack() {
                                            @Override
                                            public void success(Object obj) {
                                                String userInfo = ((JSONObject) obj).optJSONObject("data").toString();
                                                UserData.getInstance().save(GsonUtil.gsonToBean(userInfo, UserData.class));
                                                SharedPreferencesUtil.setData(getActivity(), "MpwState", "userType", UserData.getInstance().getType());
                                                SharedAccount.getInstance(getActivity()).saveUserInfo(userInfo);
                                                UMengAnalyticsUtil.onProfileSignIn("帐号密码", String.valueOf(UserData.getInstance().getId()));
                                                DataConfig.turnToMain(getActivity());
                                            }
                                        });
                                        break;
                                    // Code 10 continues in BindMbAct, which sends these values
                                    // again together with the password and role chosen there.
                                    case 10:
                                        // Mobile and code are passed trimmed here, as in the
                                        // request above.
                                        BindMbAct.actionStart(getActivity(), ids, editMobile.getText().toString().trim(), editCode.getText().toString().trim());
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Pairs each input with its surrounding layout through EditColorUtil.bgListenSingle: mobile
     * with ll_mb, code with ll_get_code, password with ll_pw.
     */
    void colorProtocol() {
        EditColorUtil.bgListenSingle(editMobile, llMb, getActivity());
        EditColorUtil.bgListenSingle(editCode, llGetCode, getActivity());
        EditColorUtil.bgListenSingle(editPsw, llPw, getActivity());
    }
}
