/*
 * Shows the wallet transaction history as a paged pull-to-refresh list, filtered by one of four
 * tabs and by a month. Two fields drive every request: msgType (the tab filter) and month
 * ("yyyy-MM"). Tab clicks and the date picker change them and ask XPRefreshLoadUtil to reload.
 * That in turn calls httpListRecord with a page number and size, which queries WalletDetailUtil
 * using the current values. initViewAndUtil builds the list and the picker before highlighting the
 * starting tab, and passes false so no extra reload is asked for at start.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.WalletDetailBean;
import com.jm.hunlianshejiao.ui.mine.util.WalletDetailUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class WalletDetailsAct extends MyTitleBarActivity {

    @BindView(R.id.ll_all)
    FrameLayout llAll;
    @BindView(R.id.ll_recharge)
    FrameLayout llRecharge;
    @BindView(R.id.ll_red_packet)
    FrameLayout llRedPacket;
    @BindView(R.id.ll_refund)
    FrameLayout llRefund;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_recharge)
    View viewRecharge;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.view_red_packet)
    View viewRedPacket;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.view_refund)
    View viewRefund;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list shared by the adapter and the refresh helper, which fills it from each page
     * response.
     */
    private ArrayList<WalletDetailBean> dataList;
    private BaseRecyclerAdapter<WalletDetailBean> adapter;
    private LinearLayoutManager layoutManager;
    private XPRefreshLoadUtil<WalletDetailBean> refreshLoadUtil;
    private WalletDetailUtil walletDetailUtil;

    /**
     * Month picker, built once in initPickerView and shown from the date label.
     */
    private TimePickerView pvTime;


    /**
     * Filter sent to the server. Tabs map to values 1→2, 2→1 and 3→3, and the "all" tab sends -1,
     * so the value is not the tab index.
     */
    private int msgType = -1;// 消息类型 -1：全部

    /**
     * Request month, starting at the current month with the month zero-padded; for example, month
     * 3 becomes "-03" after the year. Here DateUtil.getMonth() is used as 1-based, the same as in
     * initData.
     */
    private String month = DateUtil.getYear() + "-" + (DateUtil.getMonth() < 10 ? "0" + DateUtil.getMonth() : DateUtil.getMonth());

    /**
     * Starting tab from the bundle. Bundle.getInt returns 0 when the key is absent, so the plain
     * actionStart opens the "all" tab.
     */
    private int index = 0;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        index = bundle.getInt("index");
    }

    @Override
    public void initViewAndUtil() {
        walletDetailUtil = new WalletDetailUtil(this);
        // Maps the start tab to msgType: 0→-1, 1→2, 2→1, 3→3. Any other index also gives -1, but
        // setShowTab then highlights no tab.
        msgType = index == 1 ? 2 : index == 2 ? 1 : index == 3 ? 3 : -1;
        initData();
        setShowTab(index, false);
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_wallet_details;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.walletdetails_act_title));
    }

    private void initData() {
        // Must exist before initRecyclerView, which hands this list to both the adapter and the
        // refresh helper.
        dataList = new ArrayList<>();
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //注意年份和月份的设置
        int year = DateUtil.getYear();
        // Calendar months are zero-based, so the 1-based month is reduced by one. This local
        // variable hides the month field inside this method.
        int month = DateUtil.getMonth() - 1;     //因为是获取月份所以要减1
        int currentMonthDay = DateUtil.getCurrentMonthDay();
        // Earliest date the picker allows; the latest is today, set on the next line.
        startDate.set(2019, 1, 1);
        endDate.set(year, month, currentMonthDay);

        String showYear = String.valueOf(year);
        //获取月份，0表示1月份
        String showMonth;
        // Adds the 1 back for display and pads single digits; for example, month index 2 becomes
        // "03".
        if ((month + 1) < 10) {
            showMonth = "0" + (month + 1);
        } else {
            showMonth = String.valueOf(month + 1);
        }

        // The label and the month field both start at the current month, but they are built
        // separately, so any change to one format must be matched in the other.
        tvSelectDate.setText(String.format(getResources().getString(R.string.tv_date_year_month), showYear, showMonth));

        initPickerView(startDate, endDate);//初始化日期选择器

        initRecyclerView();
    }


    /**
     * Display format with localized year and month suffixes; the log line is only diagnostic.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示、对应请求
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + getString(R.string.date_year) + "MM" + getString(R.string.date_month));
        return format.format(date);
    }

    /**
     * 获取请求参数的时间
     */
    private String getRequestTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Must keep the same "yyyy-MM" shape as the field's starting value, since both are sent as
        // the request month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent).build().linearLayoutMgr();
        // Each row shows the message, the signed amount and the creation time, with empty text
        // when a value is null.
        adapter = new BaseRecyclerAdapter<WalletDetailBean>(this, R.layout.item_wallte_detail, dataList) {
            @Override
            public void convert(ViewHolder holder, WalletDetailBean dataBean, int position) {
                TextView tvMoney = holder.getView(R.id.tv_money);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvType = holder.getView(R.id.tv_type);

                tvType.setText(dataBean.getMessage() != null ? dataBean.getMessage() : "");
                //金额：type类型 0是扣款， 1是收入
                tvMoney.setText(dataBean.getType() == 0 ? "-" + StringUtil.doubleToString(dataBean.getAmount()) : "+" + StringUtil.doubleToString(dataBean.getAmount()));
                tvTime.setText(dataBean.getCreateTime() != null ? dataBean.getCreateTime() : "");

            }
        };
        recyclerViewContent.setAdapter(adapter);
        refreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);
        // httpListRecord reads msgType and month at the moment it is called, so a reload after
        // either one changes uses the new filter.
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                walletDetailUtil.httpWalletDetails(msgType, month, currentPage, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        JSONObject jsonObject = (JSONObject) obj;
                        // Page data is expected under data.page. When "data" is missing the list
                        // is left as it was, but the refresh indicator is still stopped.
                        if (jsonObject.optJSONObject("data") != null) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            refreshLoadUtil.refreshListData(data.optJSONObject("page"), WalletDetailBean.class);

                        }
                        refreshLoadUtil.stopRefreshLoad();

                    }

                    @Override
                    public void error(Object obj) {
                        super.error(obj);
                        // The error path also stops the indicator, so a failed page does not leave
                        // the refresh running.
                        refreshLoadUtil.stopRefreshLoad();

                    }
                });


            }
        });

    }

    private void initPickerView(Calendar startDate, Calendar endDate) {
        // Picking a date updates the label, sets the request month from the same date and reloads
        // from the first page. The builder limits the range to startDate..endDate and opens on
        // endDate.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvSelectDate.setText(getTime(date));
                month = getRequestTime(date);
                refreshLoadUtil.reloadListData();

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText(getString(R.string.tv_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.tv_finish))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(Color.parseColor("#29A314"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#232323"))//设置选中项文字颜色
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day), getString(R.string.date_hour), getString(R.string.date_minute), getString(R.string.date_second))//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setDate(endDate)
                .build();

        // Moves the picker dialog to the bottom of the screen at full width, with a slide
        // animation and no dimming; each step is skipped if the dialog or its window is null.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0f);
            }
        }

    }


    /**
     * Without an index the bundle has no "index" key, so the screen opens on the "all" tab.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, WalletDetailsAct.class, bundle);
    }

    /**
     * 默认选中类型
     *
     * @param index 默认选中的tab
     */

    public static void actionStart(Context context, int index) {
        // index picks the starting tab, from 0 to 3, in the same order as setShowTab.
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        IntentUtil.intentToActivity(context, WalletDetailsAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Each tab sets msgType before setShowTab reloads, so the reload uses the new filter. The date
     * label only opens the picker.
     */
    @OnClick({R.id.ll_all, R.id.ll_recharge, R.id.ll_red_packet, R.id.ll_refund, R.id.tv_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // 选中类型 -1：全部
                msgType = -1;
                setShowTab(0, true);

                break;
            case R.id.ll_recharge:
                msgType = 2;
                setShowTab(1, true);
                break;
            case R.id.ll_red_packet:
                msgType = 1;
                setShowTab(2, true);
                break;
            case R.id.ll_refund:
                msgType = 3;
                setShowTab(3, true);
                break;
            case R.id.tv_select_date:
                // pvTime is built during initViewAndUtil, so it exists by the time the views can
                // be clicked.
                pvTime.show();
                break;
        }
    }


    /**
     * 设置显示的tab
     *
     * @param select 0-3
     */
    private void setShowTab(int select, boolean isRefresh) {
        // The reload is asked for first, then the tab styling is updated. At start-up this is
        // skipped.
        if (isRefresh)
            refreshLoadUtil.reloadListData();

        // Resets all four tabs to the unselected style, then highlights one. A select value
        // outside 0–3 leaves none highlighted.
        tvAll.setTextColor(Color.parseColor("#FF000000"));
        tvRecharge.setTextColor(Color.parseColor("#FF000000"));
        tvRedPacket.setTextColor(Color.parseColor("#FF000000"));
        tvRefund.setTextColor(Color.parseColor("#FF000000"));

        viewAll.setVisibility(View.GONE);
        viewRecharge.setVisibility(View.GONE);
        viewRedPacket.setVisibility(View.GONE);
        viewRefund.setVisibility(View.GONE);

        switch (select) {
            case 0:
                tvAll.setTextColor(Color.parseColor("#FFFE5455"));
                viewAll.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvRecharge.setTextColor(Color.parseColor("#FFFE5455"));
                viewRecharge.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRedPacket.setTextColor(Color.parseColor("#FFFE5455"));
                viewRedPacket.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvRefund.setTextColor(Color.parseColor("#FFFE5455"));
                viewRefund.setVisibility(View.VISIBLE);
                break;

        }
    }
}
