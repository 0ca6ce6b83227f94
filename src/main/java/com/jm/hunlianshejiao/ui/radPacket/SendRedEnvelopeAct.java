/*
 * Lets the user send a red envelope to one person and closes the screen once the send succeeds. On
 * start it loads the wallet balance for display and restricts the amount field to two decimals
 * while mirroring the formatted amount into tvAmount. Submitting checks the target id and the
 * amount range, confirms through UserIsSetPswUtil that a payment password exists, then opens a
 * PayWindow. The password entered there goes to RedUtil.sendToOne together with the amount and the
 * optional greeting.
 */
package com.jm.hunlianshejiao.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.BalanceInfoBean;
import com.jm.hunlianshejiao.ui.mine.util.WalletDetailUtil;
import com.jm.hunlianshejiao.ui.radPacket.util.RedUtil;
import com.jm.hunlianshejiao.utils.KeyboardUtil;
import com.jm.hunlianshejiao.utils.UserIsSetPswUtil;
import com.jm.hunlianshejiao.widget.paywindow.OnPasswordFinishedListener;
import com.jm.hunlianshejiao.widget.paywindow.PayWindow;

/**
 * @Describe 发红包
 */
public class SendRedEnvelopeAct extends MyTitleBarActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_red_envelope_root)
    LinearLayout llRedEnvelopeRoot;

    /**
     * Used only to fetch the balance shown at the top.
     */
    private WalletDetailUtil walletDetailUtil;//钱包使用到的相关方法

    private PayWindow transferPayWindow;

    private UserIsSetPswUtil isSetPswUtil;

    private static final int DECIMAL_DIGITS = 2;//小数的位数

    private RedUtil redUtil;//红包相关的工具类

    /**
     * Stays null when launched through the no-argument actionStart, and then every submit only
     * shows the data-error toast.
     */
    private String targetId;//对方（对方id）

    @Override
    public void initViewAndUtil() {
        redUtil = new RedUtil(getActivity());
        isSetPswUtil = new UserIsSetPswUtil(getActivity());
        walletDetailUtil = new WalletDetailUtil(getActivity());
        // The balance request runs even without a target id, so the balance is still shown.
        requestBalance();
        setPoint(editMoney);
        // The button follows only the money field, since the greeting is optional.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText having) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, editMoney);

        if(TextUtils.isEmpty(targetId)){
            showDataErrorToast();
        }
    }


    private void requestBalance() {
        walletDetailUtil.httpWallet(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                BalanceInfoBean balanceInfoBean = (BalanceInfoBean) obj;
                // The balance count is formatted before it is shown.
                tvBalance.setText(DoubleUtil.toFormatString(balanceInfoBean.getCount()));
            }
        });
    }

    @Override
    public void initNetLink() {
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_send_red_envelope;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.sendredenvelope_act_title));
    }

    public static void actionStart(Context context) {
        // An empty bundle leaves targetId null in initData.
        IntentUtil.intentToActivity(context, SendRedEnvelopeAct.class, new Bundle());
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        targetId = bundle.getString("targetId");
    }

    public static void actionStart(Context context, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        IntentUtil.intentToActivity(context, SendRedEnvelopeAct.class, bundle);
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:         //点击提交
                if(TextUtils.isEmpty(targetId)){
                    showDataErrorToast();
                }else {
                    String strMoney = editMoney.getText().toString().trim();
                    // For example "12." becomes "12". A lone "." becomes empty and gets the
                    // input-money toast.
                    if (strMoney.endsWith(".")) {
                        strMoney = strMoney.replace(".", "");
                    }
                    if (TextUtils.isEmpty(strMoney)) {
                        showToast(getString(R.string.red_package_input_money));
                    } else if (Double.parseDouble(String.valueOf(editMoney.getText())) > 200) {
                        showToast(getString(R.string.red_package_private_money_max));
                    } else if (Double.parseDouble(String.valueOf(editMoney.getText())) < 0.01) {
                        showToast(getString(R.string.red_package_private_money_min));
                    } else {
                        String finalStrMoney = strMoney;
                        // The pay window opens only after the password-set check succeeds.
                        isSetPswUtil.userIsSetPsw(new RequestCallBack() {
                            @Override
                            public void success(Object returnValue) {
                                showPayWindow(finalStrMoney);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showPayWindow(String strMoney) {
        // The keyboard is hidden first, and the window is anchored at the bottom above the
        // navigation bar.
        hideSoftKeyboard();
        transferPayWindow = new PayWindow(this);
        transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String strPass) {
                transferPayWindow.dismiss();
                // The greeting is read at the moment the password is entered, so edits made after
                // submit are still sent.
                redUtil.sendToOne(targetId, strMoney, EditUtil.getEditString(editName),
                        strPass, new RequestCallBack() {
                            @Override
                            public void success(Object returnValue) {
                                // The screen closes only when the send succeeds.
                                finish();
                            }
                        });
            }
        });
        transferPayWindow.setTip(getString(R.string.checkgroupredenvelope_act_title))
                .setMoney(strMoney)
                .showAtLocation(llRedEnvelopeRoot, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(this));
    }


    /**
     * 设置输入的数字类型为带两位小数点的数字
     *
     * @param mEdit        输入框
     */
    public void setPoint(EditText mEdit) {
        EditUtil.setMoneyEditType(mEdit, DECIMAL_DIGITS, new EditUtil.OnEditTextChangedCallBack() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Parse failures, such as a lone ".", are swallowed, and tvAmount keeps its
                    // last value.
                    tvAmount.setText(DoubleUtil.toFormatString(mEdit.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views bound with @BindView are usable only after this call.
        ButterKnife.bind(this);
    }
}
