/*
 * Shows the status of one transfer chat message and lets its receiver accept it. actionStart
 * passes a TransferMessage as a parcelable, and initData reads it back. initViewAndUtil then asks
 * TransferUtil.transferDetail for the server record. The callback combines the record's state and
 * creation time with the message's amount, names and income time, choosing text and icons by
 * whether the current user is the payer. The confirm button calls transferReceipt, and the
 * check-money link opens MyWalletAct.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.TransferDetailBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.message.util.TransferUtil;
import com.jm.hunlianshejiao.ui.mine.act.MyWalletAct;
import com.jm.hunlianshejiao.utils.rongMsg.TransferMessage;

// 媒婆湾_转账_转账消息跳转
public class TransferMsgAct extends MyTitleBarActivity {
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_check_money)
    TextView tvCheckMoney;

    /**
     * Parcelable message from the chat; it supplies the transfer id, amount, payer id, receiver
     * name and income time shown here.
     */
    private TransferMessage transferMessage;

    private TransferUtil transferUtil;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        transferMessage = savedInstanceState.getParcelable("transferMessage");

    }

    @Override
    public void initViewAndUtil() {
        this.transferUtil = new TransferUtil(getActivity());

        setTransferData();
    }

    /**
     * 设置转账明细
     */
    private void setTransferData() {
        // With no message, no request is made and the views keep their layout defaults.
        if (transferMessage == null) {
            return;
        }
        transferUtil.transferDetail(transferMessage.getTransferId(), new RequestCallBack() {
            @Override
            public void success(Object result) {
                final TransferDetailBean transferDetailBean = (TransferDetailBean) result;
                tvMoney.setText(DoubleUtil.toFormatString(transferMessage.getMoney()));
                // The current user id is turned into a string before comparing, e.g. id 42 becomes
                // "42" and matches a payer id of "42".
                boolean isPayUser = transferMessage.getPayUserId().equals(UserData.getInstance().getId() + "");
                tvTimeStart.setVisibility(View.VISIBLE);
                tvTimeStart.setText("转账时间：" + transferDetailBean.getCreateTime());
                // States other than 1, 2 and 3 match no case, leaving only the amount and start
                // time filled in.
                switch (transferDetailBean.getState()) {
                    case 1://待领取

                        ivStatus.setImageResource(R.drawable.pay_waiting);
                        // Only the receiver gets the confirm button, and only while the transfer
                        // waits to be collected.
                        if (isPayUser) {
                            tvTip.setText("24小时内朋友未确认，将退还给你。");
                            tvName.setText("待" + transferMessage.getGetName() + "收钱");
                        } else {
                            tvTip.setText("24小时内朋友未确认，将退还给对方。");
                            tvName.setText("待确认收款");
                            btnConfirm.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2://已到账

                        // The payer sees the receiver's name and the collection time from the
                        // message; the receiver instead gets the link to their wallet.
                        if (isPayUser) {
                            ivStatus.setImageResource(R.drawable.take_money);
                            tvName.setText(transferMessage.getGetName() + "已收钱");
                            tvTip.setText("已存入对方钱包中");
                            tvTimeEnd.setVisibility(View.VISIBLE);
                            tvTimeEnd.setText("收钱时间：" + transferMessage.getIncomeTime());

                        } else {
                            ivStatus.setImageResource(R.drawable.pay_success);
                            tvName.setText("已收钱");
                            tvTip.setVisibility(View.GONE);
                            tvCheckMoney.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3://已退还

                        ivStatus.setImageResource(R.drawable.time_gone);
                        tvName.setText("已退还");
                        // Both sides see the returned icon and title; only the tip says whose
                        // wallet got the money back.
                        if (isPayUser) {
                            tvTip.setText("转账已过期，金额已退回至你的钱包余额");
                        } else {
                            tvTip.setText("转账已过期，金额已退回至对方钱包余额");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_transfer_msg;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "转账");
    }

    public static void actionStart(Context context, TransferMessage transferMessage) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("transferMessage", transferMessage);
        IntentUtil.intentToActivity(context, TransferMsgAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_check_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (transferMessage != null) {
                    // Sends only the transfer id; nothing on this screen is updated by this
                    // handler.
                    transferUtil.transferReceipt(transferMessage.getTransferId());
                }
                break;
            case R.id.tv_check_money:
                // Reached only from the link shown to a receiver after the money has arrived.
                MyWalletAct.actionStart(getActivity());
                break;
        }
    }
}
