/*
 * Lets the user send a money transfer to one chat contact identified by targetId. actionStart puts
 * the id in a bundle, and initData reads it back. initViewAndUtil then loads the contact's avatar,
 * restricts the amount field and ties the submit button to whether an amount is filled in. Tapping
 * submit checks the id and amount, asks UserIsSetPswUtil whether a payment password exists, and on
 * success opens a PayWindow; the entered password, amount, remark and contact name then go to
 * TransferUtil.sendToOne. The remark comes from a reusable AddTransferRemarkDialog that writes
 * into tvRemarkInfo.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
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
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.message.util.TransferUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.KeyboardUtil;
import com.jm.hunlianshejiao.utils.UserIsSetPswUtil;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;
import com.jm.hunlianshejiao.widget.dialog.AddTransferRemarkDialog;
import com.jm.hunlianshejiao.widget.paywindow.OnPasswordFinishedListener;
import com.jm.hunlianshejiao.widget.paywindow.PayWindow;

import io.rong.imlib.model.UserInfo;

// 媒婆湾_转账_给谁
public class TransferAct extends MyTitleBarActivity {
    /**
     * Passed to EditUtil.setMoneyEditType as the number of decimal places for the amount field.
     */
    private static final int DECIMAL_DIGITS = 2;
    @BindView(R.id.tv_mark)
    TextView tvMark;//添加备注
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_remark_info)
    TextView tvRemarkInfo;
    @BindView(R.id.ll_transfer_root)
    LinearLayout llTransferRoot;

    /**
     * Receiver's chat user id; initData sets it from the "targetId" bundle key, and it is checked
     * before any transfer is sent.
     */
    private String targetId;
    /**
     * Receiver profile from MyRongIMUtil; it may stay null, in which case an empty name is sent
     * with the transfer.
     */
    private UserInfo userInfo;
    private AddTransferRemarkDialog addTransferRemarkDialog;
    private PayWindow transferPayWindow;
    private TransferUtil transferUtil;
    private UserIsSetPswUtil isSetPswUtil;

    @Override
    public void initViewAndUtil() {
        this.isSetPswUtil = new UserIsSetPswUtil(getActivity());
        this.transferUtil = new TransferUtil(getActivity());

        // 设置页面信息
        if (!TextUtils.isEmpty(targetId)) {
            // Without a target id no profile is looked up and the avatar keeps its layout default;
            // submitting later shows the data-error toast.
            setUsesDetail();
        }

        setPoint(etNum);

        // 按钮状态监听
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, etNum);
    }

    // 设置对方用户信息
    private void setUsesDetail() {
        // 用户信息
        userInfo = MyRongIMUtil.getInstance(getActivity()).requestUserInfo(targetId);
        if (userInfo != null) {
            GlideUtil.loadImage(getActivity(), userInfo.getPortraitUri(), ivHead);
        }
    }

    @Override
    public void initNetLink() {
    }

    // 设置小数点
    public void setPoint(EditText editText) {
        EditUtil.setMoneyEditType(editText, DECIMAL_DIGITS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the same key that actionStart writes into the bundle.
        targetId = savedInstanceState.getString("targetId");
    }

    public static void actionStart(Context context, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        IntentUtil.intentToActivity(context, TransferAct.class, bundle);
    }

    private boolean checkMoneyMax() {
        String strMoney = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(strMoney)) {
            showToast("请输入金额");
            return false;
        }
        return true;
    }

    // 按钮的点击事件集中处理
    @OnClick({R.id.tv_mark, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mark:
                showTransferDialog();
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(targetId)) {
                    showDataErrorToast();
                    return;
                }
                if (!checkMoneyMax()) {
                    return;
                }
                final String strMoney = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(strMoney)) {
                    showToast("请输入金额");
                    return;
                }
                // Only the success callback is handled, so the payment window opens only after the
                // password check reports success.
                isSetPswUtil.userIsSetPsw(new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        showTransferPayWindow();
                    }
                });

                break;
        }
    }

    // 显示添加备注的弹框
    private void showTransferDialog() {
        // The dialog is built once and reused, so its callback is registered a single time and
        // later taps just show it again.
        if (addTransferRemarkDialog == null) {
            addTransferRemarkDialog = new AddTransferRemarkDialog(getActivity());
            addTransferRemarkDialog.setRequestCallBack(new RequestCallBack() {
                @Override
                public void success(Object result) {
                    String remark = (String) result;
                    // An empty remark leaves any earlier remark and the link text unchanged; a
                    // non-empty one replaces the remark and relabels the link to 修改.
                    if (!TextUtils.isEmpty(remark)) {
                        tvRemarkInfo.setText(remark);
                        tvMark.setText("修改");
                    }
                }
            });
        }
        addTransferRemarkDialog.show();
    }

    private void showTransferPayWindow() {
        // 隐藏软键盘后显示支付密码窗口
        hideSoftKeyboard();
        // A new window is built on every submit, so the field always points at the latest one,
        // which onFinish dismisses.
        transferPayWindow = new PayWindow(this);
        transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String pwd) {
                transferPayWindow.dismiss();
                // Amount and remark are read at the moment the password is finished, not when the
                // window opened.
                transferUtil.sendToOne(pwd, targetId, EditUtil.getEditString(etNum), tvRemarkInfo.getText().toString(), userInfo == null ? "" : userInfo.getName());
            }
        });
        // Anchored at the bottom of the root layout and lifted by the navigation bar height so the
        // bar does not cover it.
        transferPayWindow.setTip("媒婆湾转账").setMoney(EditUtil.getEditString(etNum))
                .showAtLocation(llTransferRoot, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(this));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "转账");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
