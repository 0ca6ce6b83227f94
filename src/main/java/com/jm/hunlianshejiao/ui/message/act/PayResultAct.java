/*
 * Shows the outcome of a payment as a success or failure screen. A caller starts it with
 * actionStart, packing a type and, in the four-argument form, a payee name and an amount into the
 * bundle. initData copies those extras into fields, and showPayResultView, called from
 * initViewAndUtil, reads those fields, so initData has to run first. On success the screen shows
 * the payee and the formatted amount, and on failure it hides both. The confirm button closes the
 * page in either case.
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
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

/**
 * @ClassName PayResultAct
 * @Description 支付结果
 */
public class PayResultAct extends MyTitleBarActivity {

    /*支付成功*/
    public static final int SUCCESS = 0;
    /*支付失败*/
    public static final int FAIL = 1;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * This default only matters if initData does not run, because Bundle.getInt returns 0
     * (SUCCESS) when "type" is absent.
     */
    private int type = FAIL;
    private String name;
    private String money;

    @Override
    public void initViewAndUtil() {
        showPayResultView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "支付结果");
    }


    /**
     * 启动活动
     *
     * @param activity
     * @param type     0:支付成功1：支付失败
     */
    public static void actionStart(Context activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(activity, PayResultAct.class, bundle);
    }

    /**
     * Use this form for a success screen, because name and money are shown only in the SUCCESS
     * branch.
     */
    public static void actionStart(Context activity, int type, String name, String money) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name", name);
        bundle.putString("money", money);
        IntentUtil.intentToActivity(activity, PayResultAct.class, bundle);
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // A missing key yields 0, which is SUCCESS, so a launch without "type" shows the success
        // layout.
        type = data.getInt("type");
        name = data.getString("name");
        money = data.getString("money");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        finish();
    }

    /**
     * 显示支付结果视图
     */
    private void showPayResultView() {
        // A type other than SUCCESS or FAIL matches no case and leaves every view as the layout
        // defines it.
        switch (type) {
            case SUCCESS:
                ivPayResult.setImageResource(R.drawable.pay_success);
                tvPayResult.setText("支付成功");
                tvWait.setVisibility(View.VISIBLE);
                // For example, name "Li" gives the text "待Li收钱".
                tvWait.setText("待" + name + "收钱");
                // A formatting exception is logged and tvMoney is hidden rather than showing its
                // layout text.
                try {
                    tvMoney.setText(DoubleUtil.toFormatString(money));
                    tvMoney.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    tvMoney.setVisibility(View.GONE);
                }
                btnConfirm.setText("完成");
                break;
            case FAIL:
                ivPayResult.setImageResource(R.drawable.buy_fail_pic);
                tvPayResult.setText("支付失败");
                tvWait.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                // In both branches the button runs onViewClicked, which only finishes this page,
                // so the caller must handle a retry.
                btnConfirm.setText("重新转账");
                break;
        }
    }
}
