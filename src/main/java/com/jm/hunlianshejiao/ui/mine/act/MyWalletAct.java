/*
 * Wallet screen that shows the account balance and links to payment management and wallet details.
 * initViewAndUtil reads the service phone number and builds the wallet helper and a recharge
 * dialog; initNetLink loads the balance through walletDetailUtil, so it relies on initViewAndUtil
 * having run first. The same load repeats on the main thread whenever an EventBus
 * MY_REFRESH_BALANCE event arrives, letting other screens trigger a refresh.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.BalanceInfoBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.util.WalletDetailUtil;
import com.jm.hunlianshejiao.widget.dialog.RechargeDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class MyWalletAct extends MyTitleBarActivity {

    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_smallChange)
    TextView tvSmallChange;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_wallet_details)
    TextView tvWalletDetails;
    /**
     * Service phone number from resources; it is both the dialog text and the number dialled by
     * onCall.
     */
    private String mobile;
    private RechargeDialog rechargeDialog;
    private BalanceInfoBean balanceInfoBean;
    private WalletDetailUtil walletDetailUtil;


    @Override
    public void initViewAndUtil() {
        mobile = getString(R.string.recharge_mobile);
        walletDetailUtil=new WalletDetailUtil(this);
        initDialog();
    }

    /**
     * 充值Dialog
     */
    private void initDialog() {
        rechargeDialog = new RechargeDialog(this, new RechargeDialog.OnRechargeListener() {
            @Override
            public void onCall(View v) {
                IntentUtil.callMobile(MyWalletAct.this, mobile);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        rechargeDialog.setContent(mobile);
    }

    @Override
    public void initNetLink() {
        // walletDetailUtil is created in initViewAndUtil, so this call depends on that method
        // running first.
        walletDetailUtil.httpWallet(new RequestCallBack() {
            @Override
            public void success(Object response) {
                balanceInfoBean = (BalanceInfoBean) response;
                String mes=getResources().getString(R.string.mywallet_act_tag);
                // The response is cast straight to BalanceInfoBean, and its count is formatted
                // with DoubleUtil before being placed into the resource format string.
                tvSmallChange.setText(String.format(mes,DoubleUtil.toFormatString(balanceInfoBean.getCount())));
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initTitle() {
        // The layout has its own back and more controls (ll_back, ll_more), so the shared title
        // bar is hidden.
        hideTitleBar();
        hideStatusBar(true);

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyWalletAct.class,new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_more, R.id.tv_recharge,R.id.tv_wallet_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // With the title bar hidden, this layout button is the on-screen way back.
                finish ();
                break;
            case R.id.ll_more:
                PayManagementAct.actionStart(this);
                break;
            case R.id.tv_recharge:
                //关于充值
                showToast(R.string.recharge_toast_unopen);
                break;
            case R.id.tv_wallet_details:
                //钱包明细
                WalletDetailsAct.actionStart(this);
                break;
        }
    }

    /**
     * eventBus 通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        // Other event ids are ignored; a matching id re-requests the balance and rewrites the
        // text.
        if (event.getId() == MessageEvent.MY_REFRESH_BALANCE){
            walletDetailUtil.httpWallet(new RequestCallBack() {
                @Override
                public void success(Object response) {
                    balanceInfoBean = (BalanceInfoBean) response;
                    String mes=getResources().getString(R.string.mywallet_act_tag);
                    // The balance is inserted into the mywallet_act_tag format string, as at first load.
                    tvSmallChange.setText(String.format(mes,DoubleUtil.toFormatString(balanceInfoBean.getCount())));
                }
            });
        }

    }
}
