/*
 * Shows the details of a red packet for a single recipient. initNetLink asks RedUtil for the
 * detail by redId, and fillView writes the sender header, a status message and, if someone has
 * claimed, that claimer's row. When the claimer is the logged-in user, showReceiverView swaps the
 * message and claimer row for a panel with the claimed amount and a wallet link. Both the title
 * action and that link open WalletDetailsAct.
 */
package com.jm.hunlianshejiao.ui.radPacket;

import android.content.Context;
import android.graphics.Color;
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
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.RedDetailBean;
import com.jm.hunlianshejiao.bean.RedUserBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.mine.act.WalletDetailsAct;
import com.jm.hunlianshejiao.ui.radPacket.util.RedUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

/**
 * Description : 红包红包
 */
public class CheckPrivateRedEnvelopeAct extends MyTitleBarActivity {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.ll_item_check_red_envelope)
    LinearLayout llItemCheckRedEnvelope;
    @BindView(R.id.tv_receiver_money)
    TextView tvReceiverMoney;
    @BindView(R.id.tv_receiver_go_wallet)
    TextView tvReceiverGoWallet;
    @BindView(R.id.ll_receiver_parent)
    LinearLayout llReceiverParent;
    @BindView(R.id.ll_user_info_parent)
    LinearLayout llUserInfoParent;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Filled from the "redId" extra in initData and sent with the detail request.
     */
    private String redId;

    private RedUtil redUtil;

    @Override
    public void initViewAndUtil() {
        // Only builds RedUtil; the request itself is made from initNetLink.
        redUtil = new RedUtil(getActivity());

    }

    private void requestRedDetail() {
        redUtil.requestRedDetail(redId, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                RedDetailBean redDetailBean = (RedDetailBean) obj;
                fillView(redDetailBean);
            }
        });
    }

    private void fillView(RedDetailBean redDetailBean) {
        GlideUtil.loadImageAppUrl(getActivity(), redDetailBean.getAvatar(), imgHead);
        tvUserName.setText(redDetailBean.getNick());
        tvContent.setText(redDetailBean.getName());

        // With no claimers, state 2 picks the red_package_private_opent_expired format and other
        // states pick the unclaimed one; any claimer picks the finish format. Each gets the
        // formatted total amount.
        if (redDetailBean.getUsers().size() == 0) {
            if (redDetailBean.getState() == 2) {
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_opent_expired), DoubleUtil.toFormatString(redDetailBean.getAmount())));
            } else {
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_unclaimed), DoubleUtil.toFormatString(redDetailBean.getAmount())));
            }
        } else {
            tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_finish), DoubleUtil.toFormatString(redDetailBean.getAmount())));
        }

        if (redDetailBean.getUsers().size() > 0) {
            // Only the first claimer is read.
            RedUserBean redUserBean = redDetailBean.getUsers().get(0);
            GlideUtil.loadImageAppUrl(getActivity(), redUserBean.getUserHead(), ivHead);
            tvName.setText(redUserBean.getUserName());
            // Drops the first five characters of the claim time, as the group screen does.
            tvTime.setText(redUserBean.getSurplusTime().substring(5, redUserBean.getSurplusTime().length()));
            tvNum.setText(DoubleUtil.toFormatString(redUserBean.getMoney()));
            // getUserId is compared with the logged-in id turned into a string.
            if (redUserBean.getUserId().equals(String.valueOf(UserData.getInstance().getId()))) {//当前用户是领取人
                showReceiverView(redUserBean);
            }
        } else {
            // With no claimer only the divider is hidden; the claimer row keeps its layout
            // content.
            viewDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the summary and claimer row, whitens the header background and shows the receiver
     * panel with the claimed money.
     */
    private void showReceiverView(RedUserBean redUserBean) {
        tvMsg.setVisibility(View.GONE);
        llItemCheckRedEnvelope.setVisibility(View.GONE);
        llUserInfoParent.setBackgroundColor(Color.WHITE);
        llReceiverParent.setVisibility(View.VISIBLE);
        tvReceiverMoney.setText(DoubleUtil.toFormatString(redUserBean.getMoney()));


    }

    @Override
    public void initNetLink() {
        requestRedDetail();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_private_red_envelope;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.checkprivateredenvelope_act_title),
                getString(R.string.checkprivateredenvelope_act_title_right));

        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens wallet details with argument 2, while the receiver link uses the
                // one-argument overload.
                WalletDetailsAct.actionStart(getActivity(), 2);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the same "redId" key that actionStart writes.
        redId = bundle.getString("redId");
    }

    public static void actionStart(Context context, String redId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("redId", redId);
        IntentUtil.intentToActivity(context, CheckPrivateRedEnvelopeAct.class, mBundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base onCreate.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_receiver_go_wallet)
    public void onViewClicked() {
        WalletDetailsAct.actionStart(this);
    }
}
