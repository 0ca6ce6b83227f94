package com.jm.hunlianshejiao.ui.login.util;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 找回（更改）登录密码：手机号 + 验证码 + 新密码
 */
public class XPFindPswUtil extends XPBaseUtil {

    private final XPRegisterUtil codeUtil;

    public XPFindPswUtil(Context context) {
        super(context);
        codeUtil = new XPRegisterUtil(context);
    }

    /**
     * 获取找回密码验证码（type 2）
     */
    public void httpGetCode(EditText editMobile, Button btnGetCode) {
        codeUtil.sendCode(EditUtil.getEditString(editMobile), 2, btnGetCode);
    }

    /**
     * 提交新密码（AlterPwAct passes mobile, new password, code in this order）
     */
    public void httpFindPsw(EditText editMobile, EditText editPsw, EditText editCode) {
        String mobile = EditUtil.getEditString(editMobile);
        String psw = editPsw.getText().toString();
        String code = EditUtil.getEditString(editCode);
        if (StringUtil.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            showToast(getContext().getString(R.string.toast_input_code));
            return;
        }
        if (psw.length() < 6 || psw.length() > 16) {
            showToast(getContext().getString(R.string.toast_psw_inconsistent_length));
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpFindPassword(mobile, psw, code, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject json, Object... args) {
                showDesc(json);
                codeUtil.closeReciprocal();
                finish();
            }
        });
    }
}
