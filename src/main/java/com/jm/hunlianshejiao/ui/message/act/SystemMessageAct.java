/*
 * Shows a system message screen whose list holds temp empty TestBean rows in the conversation item
 * layout, with a search bar that opens SearchAct; nothing is loaded from the network and the rows
 * bind no data.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.TestBean;

import java.util.ArrayList;

public class SystemMessageAct extends MyTitleBarActivity {
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView_message_list)
    RecyclerView recyclerViewMessageList;

    /**
     * Number of empty rows put in the list; 4 gives four blank conversation items.
     */
    private int temp = 4;
    private ArrayList<TestBean> dataList;
    private LinearLayoutManager layoutManager;

    private BaseRecyclerAdapter<TestBean> adapter;


    @Override
    public void initViewAndUtil() {

        dataList = new ArrayList<>();
        for (int i = 0; i < temp; i++) {    //占位数据
            TestBean testBean = new TestBean();
            dataList.add(testBean);
        }
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.systemmessage_act_title));
    }

    /**
     * Starts the screen with an empty bundle, since it reads no extras.
     */
    public static void actionStart(Context context) {
        Class<SystemMessageAct> c = SystemMessageAct.class;
        Bundle b = new Bundle();
        IntentUtil.intentToActivity(context, c, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewMessageList)
                .build().linearLayoutMgr();
        // convert sets nothing, so each row shows its layout exactly as inflated.
        adapter = new BaseRecyclerAdapter<TestBean>(this, R.layout.item_adapter_conversation_list, dataList) {
            @Override
            public void convert(ViewHolder holder, TestBean dataBean, int position) {

            }
        };
        recyclerViewMessageList.setAdapter(adapter);
    }

    /**
     * Two ids are wired to this handler, but only ll_search has a case. It opens SearchAct with 0
     * and null, and clicks on the other id pass through the switch with no effect.
     */
    @OnClick({R.id.ll_search, 2131297083})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                SearchAct.actionStart(this, 0, null);
                break;
        }
    }
}
