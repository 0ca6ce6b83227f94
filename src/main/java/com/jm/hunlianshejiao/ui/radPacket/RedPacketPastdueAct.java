/*
 * Shows a fixed notice about an expired red packet: an amount formatted from the constant "0.00",
 * plus return method, cause and time texts taken directly from resources. The messageId extra is
 * kept in a field, and initNetLink is empty, so the screen makes no request.
 */
package com.jm.hunlianshejiao.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

/**
 * 红包过期
 */
public class RedPacketPastdueAct extends MyTitleBarActivity {

    private long messageId;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_manner)
    TextView tvManner;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getLong yields 0 if actionStart's "messageId" key is missing.
        messageId = bundle.getLong("messageId");
    }

    @Override
    public void initViewAndUtil() {
        initWidget();
    }

    private void initWidget() {
        try {
            // The formatting is wrapped so that an exception from DoubleUtil or String.format is
            // printed and tvMoney keeps its layout text instead of crashing the screen.
            tvMoney.setText(String.format(getResources().getString(R.string.red_package_sum_conjunction), DoubleUtil.toFormatString("0.00")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These three texts are fixed resources and do not depend on the message.
        tvManner.setText(R.string.red_package_return);
        tvCause.setText(R.string.red_package_return_content);
        tvTime.setText(R.string.red_package_return_time);

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_red_packet_pastdue;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.redpackagepastdue_act_title));
    }

    public static void actionStart(Context context, long messageId) {
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageId);
        IntentUtil.intentToActivity(context, RedPacketPastdueAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
