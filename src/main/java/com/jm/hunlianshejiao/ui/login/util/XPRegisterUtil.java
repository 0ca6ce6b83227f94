package com.jm.hunlianshejiao.ui.login.util;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.api.util.SharedAccount;
import com.jm.api.util.UMengAnalyticsUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.listener.NoLoadingErrorResultListener;
import com.jm.hunlianshejiao.ui.mine.mpw.ProfileSinglemanAct;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 注册：验证码（倒计时）、提交注册，成功后登录新账号并进入必填资料页
 */
public class XPRegisterUtil extends XPBaseUtil {

    /**
     * Seconds before a new code can be requested.
     */
    private static final int CODE_SECONDS = 60;

    private final ReciprocalUtil reciprocalUtil = new ReciprocalUtil();

    public XPRegisterUtil(Context context) {
        super(context);
    }

    /**
     * 获取注册验证码（type 1）
     */
    public void httpGetCode(EditText editMobile, Button btnGetCode) {
        sendCode(EditUtil.getEditString(editMobile), 1, btnGetCode);
    }

    /**
     * Sends an SMS code of the given type (1 register, 2 find password, 3 bind, 4 change mobile, 5 pay password) and
     * counts the seconds down on the button. Shared by the account utils that send SMS codes.
     */
    public void sendCode(String mobile, int type, final TextView btnGetCode) {
        if (StringUtil.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSendCode(mobile, type, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object... args) {
                showDesc(json);
                countDown(btnGetCode);
            }
        });
    }

    /**
     * 注册。Once the server accepts, the registration screen closes and the new account logs in and
     * opens the profile form in its registration mode; a refusal leaves the form as it is.
     */
    public void httpRegister(EditText editMobile, EditText editPsw, EditText editCode, int userType) {
        final String mobile = EditUtil.getEditString(editMobile);
        final String psw = editPsw.getText().toString();
        String code = EditUtil.getEditString(editCode);
        if (StringUtil.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            showToast(getContext().getString(R.string.toast_input_code));
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpRegister(mobile, psw, code, userType, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object... args) {
                showDesc(json);
                login(mobile, psw);
                getActivity().finish();
            }
        });
    }

    private void login(String mobile, String psw) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpLogin(mobile, psw, new NoLoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object... args) {
                String userInfo = json.optJSONObject("data").toString();
                UserData.getInstance().save(GsonUtil.gsonToBean(userInfo, UserData.class));
                SharedPreferencesUtil.setData(getContext(), "MpwState", "userType", UserData.getInstance().getType());
                SharedAccount.getInstance(getContext()).saveUserInfo(userInfo);
                UMengAnalyticsUtil.onProfileSignIn("帐号密码", String.valueOf(UserData.getInstance().getId()));
                ProfileSinglemanAct.actionStart(getContext(), 0);
            }
        });
    }

    /**
     * 停止倒计时
     */
    public void closeReciprocal() {
        reciprocalUtil.closeReciprocal();
    }

    /**
     * Disables the code button and counts the seconds down on it, then restores its text.
     */
    private void countDown(final TextView view) {
        final CharSequence text = view.getText();
        reciprocalUtil.reciprocal(CODE_SECONDS, new ReciprocalUtil.OnGetCodeCallBack() {
            @Override
            public void onStart() {
                view.setEnabled(false);
                view.setText(CODE_SECONDS + "s");
            }

            @Override
            public void onCode(int num) {
                view.setText(num + "s");
            }

            @Override
            public void onFinish() {
                view.setText(text);
                view.setEnabled(true);
            }
        });
    }
}
