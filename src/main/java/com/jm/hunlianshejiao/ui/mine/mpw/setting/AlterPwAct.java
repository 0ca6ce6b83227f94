/*
 * Lets the user reset the password with a code sent to the mobile number. There are three fields,
 * for the number, the code and the new password, and each sits in its own wrapping layout. The
 * submit button is disabled whenever a field is empty and enabled once all three are filled. Both
 * buttons route to onViewClicked, which hands the fields to XPFindPswUtil either to send the code
 * or to submit the change.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.login.util.EditColorUtil;
import com.jm.hunlianshejiao.ui.login.util.XPFindPswUtil;

public class AlterPwAct extends MyTitleBarActivity {

    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.ll_mb)
    LinearLayout llMb;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.ll_getCode)
    LinearLayout llGetCode;
    @BindView(R.id.edit_pw)
    EditText editPw;
    @BindView(R.id.ll_pw)
    LinearLayout llPw;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_alterPw)
    Button btnAlterPw;

    /**
     * Created in initViewAndUtil and used by both click cases, so the clicks rely on that setup
     * having run.
     */
    private XPFindPswUtil xpFindPswUtil;

    @Override
    public void initViewAndUtil() {
        xpFindPswUtil = new XPFindPswUtil(this);
        setEditTextListener();
    }

    private void setEditTextListener() {
        // haveNull receives the empty field, but only the fact that one is empty matters here: any
        // empty field disables submit.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText tv) {
                btnAlterPw.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnAlterPw.setEnabled(true);
            }
        }, editMobile, editCode, editPw);

        // Each field is paired with the layout that wraps it: mobile with llMb, code with
        // llGetCode, and password with llPw.
        EditColorUtil.bgListenSingle(editMobile, llMb, getActivity());
        EditColorUtil.bgListenSingle(editCode, llGetCode, getActivity());
        EditColorUtil.bgListenSingle(editPw, llPw, getActivity());

    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_setting_alterpassword;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        TextView title = getTitleView();
        title.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
        setTitle(R.mipmap.btn_back, "更改密码", null);
        setTitleBarBackgroundColor(R.color.mpw_layout_white_color);

    }


    public static void actionStart(Context context) {
        Bundle b = new Bundle();
        IntentUtil.intentToActivity(context, AlterPwAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_alterPw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The button is passed along with the number field.
                xpFindPswUtil.httpGetCode(editMobile, btnGetCode);
                break;
            case R.id.btn_alterPw:
                // The argument order is number, password, then code, which differs from the order
                // in which the fields are declared.
                xpFindPswUtil.httpFindPsw(editMobile, editPw, editCode);
                break;
        }
    }


}
