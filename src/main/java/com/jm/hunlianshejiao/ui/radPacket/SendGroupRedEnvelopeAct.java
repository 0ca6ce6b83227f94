/*
 * Lets the user send a red envelope to a group chat, in either a lucky-draw mode or a normal mode,
 * and then closes the screen once the send succeeds. On start it loads the group's member count
 * and wires the money and count fields so that the submit button and the live total stay current.
 * On submit, httpSendRedEnvelope validates the inputs, then asks UserIsSetPswUtil whether a
 * payment password is set. On success it opens a PayWindow, and the password entered there is
 * passed to RedUtil.sendToGroup. The mode flag type is shared by the labels, the total display,
 * the validation limits and the request.
 */
package com.jm.hunlianshejiao.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.ui.radPacket.util.RedUtil;
import com.jm.hunlianshejiao.utils.KeyboardUtil;
import com.jm.hunlianshejiao.utils.UserIsSetPswUtil;
import com.jm.hunlianshejiao.widget.paywindow.OnPasswordFinishedListener;
import com.jm.hunlianshejiao.widget.paywindow.PayWindow;

/**
 * Describe: 发群聊红包
 */
public class SendGroupRedEnvelopeAct extends MyTitleBarActivity {

    @BindView(R.id.edit_money)
    EditText mEditMoney;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.edit_num)
    EditText mEditNum;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_tip1)
    TextView mTvTip1;
    @BindView(R.id.tv_tip2)
    TextView mTvTip2;//类型切换
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_red_envelope_root)
    LinearLayout llRedEnvelopeRoot;

    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;//群聊人数
    @BindView(R.id.tv_red_envelope_money)
    TextView tvRedEnvelopeMoney;//红包金额

    /**
     * Group id read from the launch bundle in initData; initViewAndUtil and every submit check it
     * before using it.
     */
    private String targetId;

    /**
     * Loads the group details that give groupNum.
     */
    private XPGroupModuleUtil xpGroupModuleUtil;     //群模块

    private PayWindow payWindow;

    private RedUtil redUtil;

    private UserIsSetPswUtil isSetPswUtil;

    private boolean type = true;//红包类型：true--拼手气，false--普通

    private static final int DECIMAL_DIGITS = 2;//金额小数点后的位数

    //群聊人数
    private int groupNum = 0;

    @Override
    public void initViewAndUtil() {
        redUtil = new RedUtil(getActivity());
        isSetPswUtil = new UserIsSetPswUtil(getActivity());
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());

        // Without a group id nothing is wired up: no member lookup, no money formatting and no
        // button-state listener.
        if (TextUtils.isEmpty(targetId)) {
            showDataErrorToast();
        } else {
            // Long.parseLong inside getGroupUsers throws if the id is not numeric.
            getGroupUsers(targetId);
            setPoint(mEditMoney);
            // Enables submit only while both the money and the count fields are non-empty, and
            // disables it as soon as either is cleared.
            EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
                @Override
                public void haveNull(EditText having) {
                    btnSubmit.setEnabled(false);
                }

                @Override
                public void allFill() {
                    btnSubmit.setEnabled(true);
                }
            }, mEditMoney, mEditNum);
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_send_group_red_envelope;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "发红包");
    }

    @OnClick({R.id.tv_tip2, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip2:
                changeRedEnvelopeType();
                break;
            case R.id.btn_submit:
                // The id is checked again here, because the button's state in the empty-id case is
                // left to the layout.
                if (TextUtils.isEmpty(targetId)) {
                    showDataErrorToast();
                } else {
                    httpSendRedEnvelope();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换红包类型
     */
    private void changeRedEnvelopeType() {
        // Flipping the flag swaps the mode hint, the switch link and the money label: the label
        // reads as a sum in lucky mode and as a per-packet price in normal mode.
        type = !type;
        if (type) {
            //拼手气红包
            mTvTip1.setText(R.string.red_package_now_spell_luck);
            mTvTip2.setText(R.string.red_package_change_normal);
            tvRedEnvelopeMoney.setText(R.string.red_package_sum);
        } else {
            //普通红包
            mTvTip1.setText(R.string.red_package_now_normal);
            mTvTip2.setText(R.string.red_package_change_spell_luck);
            tvRedEnvelopeMoney.setText(R.string.red_package_price);
        }
        // The total must be recomputed because its meaning depends on the mode.
        showPayMoney();
    }

    /**
     * 发送群红包
     */
    private void httpSendRedEnvelope() {
        // Checks run in a fixed order, and the first failure shows a toast and stops.
        if (TextUtils.isEmpty(mEditNum.getText().toString().trim())) {
            showToast(R.string.red_package_input_count);
        } else if (Integer.parseInt(mEditNum.getText().toString().trim()) > groupNum) {
            showToast(R.string.red_package_count_exceed);
        } else if (Integer.parseInt(mEditNum.getText().toString().trim()) > 100) {
            showToast(R.string.red_package_count_max);
        } else {
            String strMoney = mEditMoney.getText().toString().trim();
            // A lone "." passes the non-empty check, so it is rejected here before parseDouble
            // would throw on it.
            if (TextUtils.isEmpty(strMoney) || ".".equals(strMoney)) {
                showToast(R.string.red_package_input_money);
            } else {
                // Lucky mode allows a total from 0.01 to 20000; normal mode allows a per-packet
                // amount from 0.01 to 200. Both checks parse the raw field text.
                if (type) {
                    //拼手气
                    if (Double.parseDouble(String.valueOf(mEditMoney.getText())) > 20000) {
                        showToast(R.string.red_package_money_max);
                        return;
                    } else if (Double.parseDouble(String.valueOf(mEditMoney.getText())) < 0.01) {
                        showToast(R.string.red_package_money_min);
                        return;
                    }
                } else {
                    //普通
                    if (Double.parseDouble(String.valueOf(mEditMoney.getText())) > 200) {
                        showToast(R.string.red_package_private_money_max);
                        return;
                    } else if (Double.parseDouble(String.valueOf(mEditMoney.getText())) < 0.01) {
                        showToast(R.string.red_package_private_money_min);
                        return;
                    }
                }

                // This strips a trailing dot, for example "12." becomes "12", before the amount is
                // formatted for the request.
                if (strMoney.endsWith(".")) {
                    strMoney = strMoney.replace(".", "");
                }
                // If formatting fails, the stripped text is sent unchanged.
                try {
                    strMoney = DoubleUtil.toFormatString(strMoney);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String strName = mEditContent.getText().toString().trim();
                if (TextUtils.isEmpty(strName)) {
                    // An empty greeting falls back to the field's hint text.
                    strName = mEditContent.getHint().toString().trim();
                }
                String finalStrMoney = strMoney;
                String finalStrName = strName;
                // The pay window opens only from the success callback, so the user never sees it
                // if the password check does not succeed.
                isSetPswUtil.userIsSetPsw(new RequestCallBack() {
                    @Override
                    public void success(Object returnValue) {
                        showPayWindow(finalStrMoney, finalStrName);
                    }
                });
            }
        }
    }


    /**
     * The keyboard is hidden first so that the bottom-anchored pay window is not covered, and the
     * window is offset by the navigation bar height.
     */
    private void showPayWindow(String finalStrMoney, String finalStrName) {
        hideSoftKeyboard();
        payWindow = new PayWindow(this);
        payWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String strPass) {
                payWindow.dismiss();
                // Type is sent as 1 for lucky and 0 for normal. The count is read from the field
                // again at this moment, not captured at submit time.
                redUtil.sendToGroup(targetId, finalStrMoney,
                        type ? 1 : 0, Integer.parseInt(EditUtil.getEditString(mEditNum))
                        , strPass, finalStrName, new RequestCallBack() {
                            @Override
                            public void success(Object returnValue) {
                                // The screen closes only after the server reports success.
                                finish();
                            }
                        });
            }
        });
        // The window shows the formatted money string; in normal mode that is the per-packet
        // amount, not the multiplied total from showPayMoney.
        payWindow.setTip(getString(R.string.checkprivateredenvelope_act_title))
                .setMoney(finalStrMoney)
                .showAtLocation(llRedEnvelopeRoot, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(this));
    }

    /**
     * 获取群成员信息
     */
    private void getGroupUsers(String targetId) {
        //初始化获取数据
        xpGroupModuleUtil.httpGetGroupDetails(getSessionId(), Long.parseLong(targetId), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                GroupDetailsBean returnValue = (GroupDetailsBean) obj;
                // This is the ceiling that httpSendRedEnvelope uses for the packet count.
                groupNum = returnValue.getNum();
                tvGroupNum.setText(String.format(getResources().getString(R.string.group_member_count_prefix), returnValue.getNum()));
            }
        });

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // initViewAndUtil reads this value, so it expects the bundle to have been read first.
        targetId = bundle.getString("targetId");
    }

    /**
     * Puts the group id under the "targetId" key that initData reads.
     */
    public static void actionStart(Context context, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        IntentUtil.intentToActivity(context, SendGroupRedEnvelopeAct.class, bundle);
    }

    /**
     * 设置输入的数字类型为带两位小数点的数字
     *
     * @param mEdit        输入框
     */
    public void setPoint(EditText mEdit) {
        // Restricts the money field to two decimals and refreshes the total on every edit.
        EditUtil.setMoneyEditType(mEdit, DECIMAL_DIGITS, new EditUtil.OnEditTextChangedCallBack() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showPayMoney();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count affects the total only in normal mode, where total = count ×
                // per-packet amount.
                if (!type) {
                    showPayMoney();
                }
            }
        });
    }

    /**
     * 显示支付的金额
     */
    private String showPayMoney() {
        // This default is returned when parsing fails before money is reassigned.
        String money = "0.00";
        try {
            // Lucky mode shows the entered sum with the "#.00" pattern, so "5" is displayed as
            // 5.00.
            if (type) {
                money = DoubleUtil.toFormatString(mEditMoney.getText().toString().trim(), "#.00");
                mTvMoney.setText(String.format(getResources().getString(R.string.mywallet_act_tag), money));
            } else {
                // Normal mode example: a count of 3 and an amount of 1.5 display 4.50. The return
                // value here is the raw per-packet text.
                int count = Integer.parseInt(mEditNum.getText().toString().trim());
                money = mEditMoney.getText().toString().trim();
                double moneyDouble = Double.parseDouble(money);
                mTvMoney.setText(String.format(getResources().getString(R.string.mywallet_act_tag),
                        DoubleUtil.toFormatString(count * moneyDouble, "#.00")));
            }
        } catch (Exception e) {
            // An empty or non-numeric count or amount lands here, and the label is reset to 0.00.
            e.printStackTrace();
            mTvMoney.setText(String.format(getResources().getString(R.string.mywallet_act_tag), "0.00"));
        }
        return money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

}
