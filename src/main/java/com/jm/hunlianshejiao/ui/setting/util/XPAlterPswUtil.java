package com.jm.hunlianshejiao.ui.setting.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.core.common.tools.base.StringUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.ui.login.util.XPRegisterUtil;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 修改密码：用原密码改登录密码；支付密码的验证码
 */
public class XPAlterPswUtil extends XPBaseUtil {

    private final XPRegisterUtil codeUtil;

    public XPAlterPswUtil(Context context) {
        super(context);
        codeUtil = new XPRegisterUtil(context);
    }

    /**
     * 获取支付密码验证码（type 5），发到当前账号的手机号
     */
    public void httpGetPayPasswordCode(TextView tvGetCode, String mobile) {
        codeUtil.sendCode(mobile, 5, tvGetCode);
    }

    /**
     * 提交修改：新密码 6–16 位且两次一致
     */
    public void httpSubmitData(EditText editPswOld, EditText editPsw, EditText editPsw2, String sessionId) {
        String psw = editPsw.getText().toString();
        if (psw.length() < 6 || psw.length() > 16) {
            showToast(getContext().getString(R.string.toast_psw_inconsistent_length));
            return;
        }
        if (!StringUtil.isSame(psw, editPsw2.getText().toString())) {
            showToast(getContext().getString(R.string.toast_psw_inconformity));
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdatePassword(sessionId, editPswOld.getText().toString(), psw,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject json, Object... args) {
                        showDesc(json);
                        finish();
                    }
                });
    }
}
