package com.jm.hunlianshejiao.ui.login.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.SharedAccount;
import com.jm.api.util.UMengAnalyticsUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.ui.login.util.EditColorUtil;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;

import org.json.JSONObject;

/**
 * 登录：手机号 + 密码
 */
public class LoginAct extends MyTitleBarActivity {
    @BindView(R.id.ll_mb)
    LinearLayout llMb;
    @BindView(R.id.ll_pw)
    LinearLayout llPw;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_psw)
    EditText editPsw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitle() {
        setStatusBarBlackFont();
        setTitle(false, "登录");
    }

    @Override
    public void initViewAndUtil() {
        EditColorUtil.bgListenSingle(editMobile, llMb, getActivity());
        EditColorUtil.bgListenSingle(editPsw, llPw, getActivity());
    }

    @Override
    public void initNetLink() {

    }

    @OnClick({R.id.btn_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                IntentUtil.intentToActivity(getActivity(), RegisterAct.class);
                break;
        }
    }

    private void login() {
        String mobile = editMobile.getText().toString().trim();
        String psw = editPsw.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (psw.length() < 6 || psw.length() > 16) {
            showToast(R.string.toast_psw_inconsistent_length);
            return;
        }
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpLogin(mobile, psw, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int id, JSONObject json, Object... args) {
                String userInfo = json.optJSONObject("data").toString();
                UserData.getInstance().save(GsonUtil.gsonToBean(userInfo, UserData.class));
                SharedPreferencesUtil.setData(getActivity(), "MpwState", "userType", UserData.getInstance().getType());
                SharedAccount.getInstance(getActivity()).saveUserInfo(userInfo);
                UMengAnalyticsUtil.onProfileSignIn("帐号密码", String.valueOf(UserData.getInstance().getId()));
                DataConfig.turnToMain(getActivity());
            }
        });
    }
}
