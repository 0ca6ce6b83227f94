/*
 * First step of changing the mobile number: the user retypes the current password, which the
 * server checks before the new-number screen opens. A click on next sends the session id and the
 * typed text to the account password check. Only on a normal reply does AlterMbAct start, and it
 * receives that same text as its password.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.ui.login.util.EditColorUtil;

import org.json.JSONObject;

public class AlterMbPreAct extends MyTitleBarActivity {

    // holds the current password that is verified before the mobile number can be changed
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.ll_mb)
    LinearLayout llMb;
    @BindView(R.id.btn_next)
    Button btnNext;
    @Override
    public void initViewAndUtil() {
        // Pairs the password field with its surrounding layout; this screen has no load step, so
        // initNetLink is empty.
        EditColorUtil.bgListenSingle( editMobile,llMb, getActivity());
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_setting_altermoblie_pre;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        getTitleView().setTextColor( ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color) );
        setTitle(R.mipmap.btn_back,"修改手机号",null) ;
        setTitleBarBackgroundColor(R.color.mpw_layout_white_color);
    }


    public static void actionStart(Context context){
        Bundle b = new Bundle();
        IntentUtil.intentToActivity(context, AlterMbPreAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this) ;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Only normal is overridden, so any other reply is left to LoadingErrorResultListener and
        // nothing is started.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpAccountVerifyPassword(getSessionId(), EditUtil.getEditString(editMobile), new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int id, JSONObject response, Object[] extr) {
                // The field is read again when the reply arrives, so the value passed is whatever
                // text the field holds at that moment.
                AlterMbAct.actionStart(getActivity(), editMobile.getText().toString());
            }
        });

    }

}
