package com.jm.hunlianshejiao.ui.setting.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.jm.api.util.RequestCallBack;
import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingCodeResultListener;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.ui.login.util.XPRegisterUtil;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 手机号：第三方账号绑定手机号，更换登录手机号
 */
public class XPBindMobileUtil extends XPBaseUtil {

    /**
     * Answer code of account/bindMobilePre for a mobile without an account (BindMbPreAct then opens BindMbAct).
     */
    private static final int CODE_MOBILE_NOT_REGISTERED = 10;

    private final XPRegisterUtil codeUtil;

    public XPBindMobileUtil(Context context) {
        super(context);
        codeUtil = new XPRegisterUtil(context);
    }

    /**
     * 获取验证码：登录后为更换手机号（type 4），未登录为绑定手机号（type 3）
     */
    public void requestCode(EditText editMobile, Button btnGetCode) {
        codeUtil.sendCode(EditUtil.getEditString(editMobile), TextUtils.isEmpty(getSessionId()) ? 3 : 4, btnGetCode);
    }

    /**
     * 更换手机号。Then logs in with the new mobile and psw, the password checked on AlterMbPreAct, so the
     * stored user carries the new mobile, and the app returns to the main screen.
     */
    public void updateMobile(EditText editMobile, EditText editCode, final String psw) {
        final String mobile = EditUtil.getEditString(editMobile);
        String code = EditUtil.getEditString(editCode);
        if (StringUtil.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            showToast(getContext().getString(R.string.toast_input_code));
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateMobile(getSessionId(), mobile, code, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object... args) {
                showDesc(json);
                codeUtil.closeReciprocal();
                login(mobile, psw);
            }
        });
    }

    private void login(String mobile, String psw) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpLogin(mobile, psw, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object... args) {
                String userInfo = json.optJSONObject("data").toString();
                UserData.getInstance().save(GsonUtil.gsonToBean(userInfo, UserData.class));
                SharedAccount.getInstance(getContext()).saveUserInfo(userInfo);
                DataConfig.turnToMain(getActivity());
            }
        });
    }

    /**
     * 第三方账号绑定已注册的手机号。The callback gets the answer for code 1 (bound: the session is stored
     * first, since the caller then loads the profile with it) and for code 10 (mobile not registered).
     */
    public void httpBindMobilePreMPw(String ids, String mobile, String code, String password, int userType,
                                     final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpBindMobilePre(ids, mobile, code, password, userType,
                new LoadingCodeResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject json, Object... args) {
                        UserData.getInstance().save(GsonUtil.gsonToBean(json.optJSONObject("data").toString(), UserData.class));
                        callBack.success(json);
                    }

                    @Override
                    public void error(int id, JSONObject json, Object... args) {
                        if (json.optInt("code") == CODE_MOBILE_NOT_REGISTERED) {
                            callBack.success(json);
                        } else {
                            showDesc(json);
                        }
                    }
                });
    }

    /**
     * 第三方账号绑定新手机号（注册），成功时回调整个应答（data 为用户信息）
     */
    public void httpBindMobileMPw(String password, String ids, String mobile, String code, String userType,
                                  final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpBindMobile(password, ids, mobile, code, Integer.parseInt(userType),
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject json, Object... args) {
                        callBack.success(json);
                    }
                });
    }
}
