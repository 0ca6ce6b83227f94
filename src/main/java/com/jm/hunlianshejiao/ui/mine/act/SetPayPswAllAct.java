/*
 * Sets or resets the payment password, with the wording supplied by the caller through the title
 * in the bundle. The user's stored mobile number is shown masked, and tapping the get-code button
 * asks for a verification code for that number. The confirm button in the title bar checks the
 * code and both password entries in a fixed order, then sends the new password together with the
 * code and closes the screen on success. Confirm refuses to submit until a code has been requested
 * at least once on this screen.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.mine.util.SetPayPasswordUtil;
import com.jm.hunlianshejiao.ui.setting.util.XPAlterPswUtil;

/**
 * @class describe 设置支付密码、重置支付密码
 */

public class SetPayPswAllAct extends MyTitleBarActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;

    private String title;
    private SetPayPasswordUtil setPayPasswordUtil;
    private XPAlterPswUtil xpAlterPswUtil;
    /**
     * Set to true on the first tap of the get-code button and never reset. It shows only that a
     * request was made, not that it succeeded.
     */
    private boolean isGetCode = false; //是否点击过获取验证码

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Title text chosen by the caller in actionStart; initTitle shows it.
        title = bundle.getString("title");
    }

    @Override
    public void initViewAndUtil() {
        initRightListener();
        setPayPasswordUtil = new SetPayPasswordUtil(this);
        xpAlterPswUtil = new XPAlterPswUtil(this);
        //设置手机号码
        tvNumber.setText(getString(R.string.setpaypswall_act_tv_number) + (UserData.getInstance().getMobile() != null ? StringUtil.hideMobile(UserData.getInstance().getMobile()) : ""));
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_pay_paw_all;
    }

    @Override
    protected void initTitle() {
        // The title comes from the bundle, and the right-hand button text is a fixed literal.
        setTitle(true, title, "确定");

    }

    private void initRightListener() {
        // Checks stop at the first failure, so only one toast appears, in this order: code
        // requested, code entered, first password entered, second password entered, both at least
        // six characters, both equal.
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isGetCode) {
                    showToast(R.string.toast_get_code);
                } else if (TextUtils.isEmpty(editCode.getText())) {
                    showToast(R.string.toast_input_code);
                } else if (TextUtils.isEmpty(editPsw.getText())) {
                    showToast(R.string.toast_input_psw);
                } else if (TextUtils.isEmpty(editPsw2.getText())) {
                    showToast(R.string.toast_input_psw_again);
                } else if (editPsw.getText().length() < 6 || editPsw2.getText().length() < 6) {
                    showToast(R.string.toast_psw_length);
                } else if (!StringUtil.isSame(editPsw.getText().toString(), editPsw2.getText().toString())) {
                    showToast(R.string.toast_psw_inconformity);
                } else {
                    // Argument order is new password first, then the verification code; on success
                    // a toast is shown and the screen closes.
                    setPayPasswordUtil.httpSetPayPassword(editPsw.getText().toString(), editCode.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            showToast(R.string.toast_change_succeed);
                            finish();
                        }
                    });
                }
            }
        });

    }

    /**
     * Starts this screen with the caller's title, so the same screen can read as "set" or "reset".
     */
    public static void actionStart(Context activity, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        IntentUtil.intentToActivity(activity, SetPayPswAllAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_get_code)
    public void onViewClicked() {
        // The flag is set before the request goes out, so it stays true even if sending the code
        // fails.
        isGetCode = true;//已点击获取验证码
        // The helper receives the get-code view and the stored mobile number, which may be null
        // here.
        xpAlterPswUtil.httpGetPayPasswordCode(tvGetCode, UserData.getInstance().getMobile());
    }
}
