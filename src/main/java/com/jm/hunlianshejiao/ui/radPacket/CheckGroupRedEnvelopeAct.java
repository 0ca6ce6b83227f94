/*
 * Shows the details of a red packet shared among several recipients. Once the packet id has been
 * read from the launch bundle, RedUtil fetches the detail, and fillView writes the sender header,
 * a summary line, the list of claimers and the current user's own amount. The claimer rows live in
 * arrayList, which the adapter built in initRecyclerView reads directly, so fillView refreshes it
 * in place and then notifies the adapter. When no shares remain and the current user holds none,
 * showEndView hides the amount area and replaces the summary. The right title action and the
 * wallet link both open WalletDetailsAct.
 */
package com.jm.hunlianshejiao.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.RedDetailBean;
import com.jm.hunlianshejiao.bean.RedUserBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.mine.act.WalletDetailsAct;
import com.jm.hunlianshejiao.ui.radPacket.util.RedUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 查收红包
 */
public class CheckGroupRedEnvelopeAct extends MyTitleBarActivity {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_money_parent)
    LinearLayout llMoneyParent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_receiver_go_wallet)
    TextView tvReceiverGoWallet;

    /**
     * Id of the packet to show; initData fills it from the "redId" extra and requestRedDetail
     * sends it.
     */
    private String redId;

    private RedUtil redUtil;
    /**
     * Backing list shared with recyclerAdapter; it must be changed in place rather than replaced,
     * or the adapter would keep reading the old list.
     */
    private List<RedUserBean> arrayList = new ArrayList<>();
    private BaseRecyclerAdapter<RedUserBean> recyclerAdapter;

    @Override
    public void initViewAndUtil() {
        // RedUtil must exist before the request, and the recycler is set up first so that the
        // callback finds an adapter to notify.
        redUtil = new RedUtil(getActivity());
        initRecyclerView();
        requestRedDetail();
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .build().linearLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<RedUserBean>(getActivity(), R.layout.item_check_red_envelope, arrayList) {
            @Override
            public void convert(ViewHolder holder, RedUserBean entity, int position) {
                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideUtil.loadImageAppUrl(getActivity(), entity.getUserHead(), ivHead);
                holder.setText(R.id.tv_name, entity.getUserName());
                // Shows the claim time from its sixth character on, dropping the first five
                // characters of getSurplusTime.
                holder.setText(R.id.tv_time, entity.getSurplusTime().substring(5,entity.getSurplusTime().length()));
                holder.setText(R.id.tv_num, DoubleUtil.toFormatString(entity.getMoney()));

                TextView tvMax = holder.getView(R.id.tv_max);
                // The tv_max badge shows only on rows whose isMax is true.
                tvMax.setVisibility(entity.isMax() ? View.VISIBLE : View.GONE);
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_group_red_envelope;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.checkgroupredenvelope_act_title),
                getString(R.string.checkgroupredenvelope_act_title_right));

        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens wallet details with argument 2, while the link at onViewClicked uses the
                // one-argument overload.
                WalletDetailsAct.actionStart(getActivity(), 2);
            }
        });
    }

    private void requestRedDetail() {
        // The result arrives in success and is cast to RedDetailBean; no failure handler is given
        // here, so on failure the views keep their layout defaults.
        redUtil.requestRedDetail(redId, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                RedDetailBean entity = (RedDetailBean) obj;
                fillView(entity);
            }
        });
    }


    private void fillView(RedDetailBean entity) {
        GlideUtil.loadImageAppUrl(getActivity(), entity.getAvatar(), imgHead);
        // Mode 1 writes the formatted sender name into tvName2 and hides tvName; any other mode
        // does the reverse, so exactly one of the two shows.
        if (entity.getMode() == 1) {
            tvName2.setText(String.format(getResources().getString(R.string.red_package_name_suffix), entity.getNick()));
            tvName2.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setText(String.format(getResources().getString(R.string.red_package_name_suffix), entity.getNick()));
            tvName.setVisibility(View.VISIBLE);
            tvName2.setVisibility(View.GONE);
        }

        tvContent.setText(entity.getName());
        // The claimed count is num minus surplus, e.g. num 10 and surplus 3 give 7 of 10. State 2
        // adds a finished or unfinished prefix (finished only when surplus is 0) and the amount.
        // Otherwise, a viewer whose id differs from the packet's userId sees only the counts, and
        // a matching viewer also gets the prefix and amount.
        if (entity.getState() == 2) {
            tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_opent_expired),
                    (entity.getNum() - entity.getSurplus()), entity.getNum(), (entity.getSurplus() == 0 ?
                            getString(R.string.red_package_get_finish_prefix) : getString(R.string.red_package_not_get_finish_prefix)), entity.getAmount()));
        } else {
            if (entity.getUserId() != UserData.getInstance().getId()) {
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_other_check),
                        (entity.getNum() - entity.getSurplus()), entity.getNum()));
            } else {
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_my_check),
                        (entity.getNum() - entity.getSurplus()), entity.getNum(), (entity.getSurplus() == 0 ?
                                getString(R.string.red_package_get_finish_prefix) : getString(R.string.red_package_not_get_finish_prefix)), entity.getAmount()));
            }
        }

        //当前用户是否已领取
        boolean isGet = false;
        // Ids are compared as strings, so a match holds whichever numeric or string type each bean
        // uses.
        for (RedUserBean redUserBean : entity.getUsers()) {
            if (String.valueOf(redUserBean.getUserId()).equals(String.valueOf(UserData.getInstance().getId()))) {
                isGet = true;
                break;
            }
        }
        // The end view is shown only when every share is gone and the current user is not among
        // the claimers; a user who claimed keeps the amount view.
        if (entity.getSurplus() == 0 && !isGet) {
            //领完了，已结束
            showEndView(entity);
        }

        // Refills the same list the adapter holds, then notifies it so the rows redraw.
        arrayList.clear();
        arrayList.addAll(entity.getUsers());
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        // Finds the current user's row to fill tvMoney; if there is none, tvMoney keeps its layout
        // text.
        for (RedUserBean redUserBean : arrayList) {
            if (String.valueOf(redUserBean.getUserId()).equals(String.valueOf(UserData.getInstance().getId()))) {//当前用户领取的金额
                tvMoney.setText(DoubleUtil.toFormatString(redUserBean.getMoney()));
                break;
            }
        }

    }

    /**
     * Hides the amount and the wallet link, then overwrites the summary with count, amount and
     * elapsed time.
     */
    private void showEndView(RedDetailBean entity) {
        tvEnd.setVisibility(View.VISIBLE);
        llMoneyParent.setVisibility(View.GONE);
        tvReceiverGoWallet.setVisibility(View.GONE);
        String time = "";
        try {
            // Elapsed time runs from the packet's createTime to the first claimer's time; on a
            // ParseException it stays an empty string and the message is still set.
            time = DateUtil.requestTimeBetween(entity.getCreateTime(),
                    entity.getUsers().get(0).getSurplusTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_finish), entity.getNum(), entity.getAmount(), time));

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the same "redId" key that actionStart writes.
        redId = bundle.getString("redId");
    }

    /**
     * Packs redId under "redId" and starts this activity through IntentUtil.
     */
    public static void actionStart(Context context, String redId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("redId", redId);
        IntentUtil.intentToActivity(context, CheckGroupRedEnvelopeAct.class, mBundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_receiver_go_wallet)
    public void onViewClicked() {
        // Opens wallet details through the overload without the numeric argument.
        WalletDetailsAct.actionStart(this);
    }
}
