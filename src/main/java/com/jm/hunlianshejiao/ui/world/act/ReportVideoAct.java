/*
 * Lets the user report a video by choosing one of six fixed reasons in a single-choice list. The
 * user submits by tapping the title bar's right-hand text. initViewAndUtil wires that submit
 * listener, then builds the reason list, which in turn builds the RecyclerView. The chosen row
 * index is kept in select, which starts at 0, so the first reason is preselected and every
 * submission carries a reason. Submitting sends the reason's name, the logged-in user's mobile
 * number, the video id and the value 5 through XPWorldUtil, and on success it toasts and closes.
 */
package com.jm.hunlianshejiao.ui.world.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.TestBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.ui.world.util.XPWorldUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import java.util.ArrayList;

/**
 * Describe：举报视频
 */

public class ReportVideoAct extends MyTitleBarActivity {

    private XPWorldUtil xpWorldUtil;
    /**
     * Filled by initData from the bundle, where getLong yields 0 if the key is absent.
     */
    private long videoId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<TestBean> dataList;
    private LinearLayoutManager linearLayoutManager;
    private BaseRecyclerAdapter<TestBean> adapter;
    /**
     * Index into dataList of the chosen reason. It is only ever set to a bound row position, so
     * dataList.get(select) stays in range.
     */
    private int select = 0;

    @Override
    public void initViewAndUtil() {
        xpWorldUtil = new XPWorldUtil(getActivity());
        initRightListener();
        initDataList();
    }


    /**
     * Every entry starts with its flag unselected. The adapter decides the radio icon from select,
     * not from this flag.
     */
    private void initDataList() {
        dataList = new ArrayList<>();
        TestBean temp1 = new TestBean();
        temp1.setName("存在人身攻击行为言论");
        temp1.setSelect(false);
        dataList.add(temp1);

        TestBean temp2 = new TestBean();
        temp2.setName("发布网络钓鱼信息或广告");
        temp2.setSelect(false);
        dataList.add(temp2);

        TestBean temp3 = new TestBean();
        temp3.setName("传播谣言信息");
        temp3.setSelect(false);
        dataList.add(temp3);

        TestBean temp4 = new TestBean();
        temp4.setName("传播色情淫秽信息");
        temp4.setSelect(false);
        dataList.add(temp4);

        TestBean temp5 = new TestBean();
        temp5.setName("侵犯他人权利");
        temp5.setSelect(false);
        dataList.add(temp5);

        TestBean temp6 = new TestBean();
        temp6.setName("政治敏感话题");
        temp6.setSelect(false);
        dataList.add(temp6);

        // Called last because the adapter is created over dataList, which must already hold all
        // six entries.
        initRecyclerView();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<TestBean>(getActivity(), R.layout.item_report_cause, dataList) {
            @Override
            public void convert(ViewHolder holder, final TestBean item, final int position) {
                TextView tvContent = holder.getView(R.id.tv_content);
                ImageView ivSelect = holder.getView(R.id.iv_select);
                tvContent.setText((item.getName() != null) ? item.getName() : "");
                // The radio icon depends only on whether this row's position equals select.
                if (select == position) {
                    //选中的
                    GlideUtil.loadImage(getActivity(), R.drawable.report_icon_radio_select, ivSelect);
                } else {
                    //没被选中
                    GlideUtil.loadImage(getActivity(), R.drawable.report_icon_radio_nor, ivSelect);
                }
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the previous row and the new row are redrawn. For example, tapping
                        // row 3 while row 0 is selected sets select to 3 and notifies positions 0
                        // and 3. Tapping the already selected row notifies that one row twice.
                        int oldSelect = select;
                        select = position;
                        adapter.notifyItemChanged(oldSelect);
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_report_video;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.reportvideo_act_title), getString(R.string.reportvideo_act_title_right));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the id written by actionStart under the same key.
        videoId = bundle.getLong("videoId");
    }
    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击提交
                xpWorldUtil.httpReport(dataList.get(select).getName(), UserData.getInstance().getMobile(), videoId,
                                       5,
                                       new RequestCallBack() {
                                           @Override
                                           public void success(Object obj) {
                                               showToast(R.string.toast_report_succeed);
                                               finish();
                                           }
                                       });
            }
        });
    }

    public static void actionStart(Context context, long videoId) {
        Bundle bundle = new Bundle();
        bundle.putLong("videoId", videoId);
        IntentUtil.intentToActivity(context, ReportVideoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
