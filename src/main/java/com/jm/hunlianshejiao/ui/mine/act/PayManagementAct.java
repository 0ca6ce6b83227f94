/*
 * Payment-management screen that asks the server whether a payment password exists. It then shows
 * either the create entry alone or the change and find entries together. Each entry opens
 * SetPayPswAllAct with its own string resource, so the three entries share one target screen.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.utils.UserIsSetPswUtil;

/**
 * 支付管理
 */
public class PayManagementAct extends MyTitleBarActivity {

    @BindView(R.id.tv_create_pay_psw)
    TextView tvCreatePayPsw;
    @BindView(R.id.tv_change_pay_psw)
    TextView tvChangePayPsw;
    @BindView(R.id.tv_find_psw)
    TextView tvFindPsw;

    private UserIsSetPswUtil userIsSetPswUtil;

    @Override
    public void initViewAndUtil() {
        userIsSetPswUtil=new UserIsSetPswUtil(this);
        // Until the response arrives, all three entries keep the visibility the layout gives them.
        initWidget();
    }

    /**
     * 初始化View
     */
    private void initWidget() {
        userIsSetPswUtil.getUserIsSetPsw(new RequestCallBack() {
            @Override
            public void success(Object response) {
                // The response is unboxed as a boolean; exactly one of the two visibility sets is
                // applied, so create never shows alongside change or find.
                boolean result= (boolean) response;
                if (result){
                    //已设置支付密码
                    tvCreatePayPsw.setVisibility(View.GONE);
                    tvChangePayPsw.setVisibility(View.VISIBLE);
                    tvFindPsw.setVisibility(View.VISIBLE);

                }else {
                    //未设置支付密码
                    tvCreatePayPsw.setVisibility(View.VISIBLE);
                    tvChangePayPsw.setVisibility(View.GONE);
                    tvFindPsw.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_management;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.paymanagement_act_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each case differs only in the string passed to SetPayPswAllAct.
     */
    @OnClick({R.id.tv_create_pay_psw, R.id.tv_change_pay_psw, R.id.tv_find_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_pay_psw:
                //新建支付密码
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_set_pay_psw));
                break;
            case R.id.tv_change_pay_psw:
                //修改支付密码
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_change_pay_psw));
                break;
            case R.id.tv_find_psw:
                //找回支付密码
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_find_pay_psw));
                break;
        }
    }
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, PayManagementAct.class,new Bundle());
    }
}
