/*
 * Collects a problem description and a contact detail and submits them as feedback. The button's
 * listener, set in initViewAndUtil, stops the submit with a toast when either field is empty.
 * Otherwise DiscoverAndMineUtil sends both texts, and on success the screen shows a confirmation
 * and closes.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

public class HelpAndFeedbAct extends MyTitleBarActivity {

    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.btn_feedback)
    Button btnFeedback;
    /**
     * Created in initViewAndUtil and used only inside the click listener.
     */
    DiscoverAndMineUtil discoverAndMineUtil;
    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity()) ;
        btnFeedback.setOnClickListener(view -> {
            // isEmpty does not trim, so a field holding only spaces counts as filled.
            if (etProblem.getText().toString().isEmpty() || etContact.getText().toString().isEmpty()){
                showToast(R.string.mpw_mine_setting_feedback);
            }else{
                discoverAndMineUtil.settingFeddback( etProblem.getText().toString(), etContact.getText().toString(), new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        showToast(R.string.mpw_mine_sumbit_ok);
                        // finish is reached only through success, after the confirmation toast.
                        finish();
                    }
                } );
            }

        });
    }

    @Override
    public void initNetLink() {
    }
    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_setting_helpandfeedback;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back,"帮助与反馈");
        getTitleView().setTextColor( ContextCompat.getColor(this, R.color.mpw_text_black_color) );
        // Unlike the other setting screens, the bar colour is resolved to a colour int here and
        // set through setLlTitleBarColor.
        setLlTitleBarColor( ContextCompat.getColor(this, R.color.mpw_layout_white_color) );
    }


    public static void actionStart(Context context){
        Bundle b = new Bundle();
        IntentUtil.intentToActivity(context, HelpAndFeedbAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this) ;
    }

}
