/*
 * Lists the user's groups in a pull-to-refresh RecyclerView and opens a RongIM group chat when a
 * row is tapped. Each request fetches the whole list: the JSON "data" array becomes GroupBean
 * objects that replace the contents of list, which the adapter was built on. Refresh is enabled
 * and load-more is switched off, so there is no paging. A MY_DISSOLVE_GROUP event, received on the
 * main thread, triggers a reload through xpRefreshLoadUtil.
 */
package com.jm.hunlianshejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.layout.RefreshLoadTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.contact.util.GroupListUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class GroupListAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private GroupListUtil groupListUtil;
    private XPRefreshLoadUtil<GroupBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<GroupBean> adapter;
    /**
     * Backing list shared with the adapter; it is only changed in place.
     */
    private List<GroupBean> list = new ArrayList<>();

    @Override
    public void initViewAndUtil() {
        groupListUtil = new GroupListUtil(getActivity());
        // The adapter must exist before any response arrives, because the success callback calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        initRefreshLayout();
        requestGroupList();
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled, which is why onLoadMore below is left empty.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestGroupList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }

    private void requestGroupList() {
        groupListUtil.requestGroupList("", new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // The refresh indicator is stopped on both the success and error paths, so a
                // failed request does not leave it spinning.
                RefreshLoadTool.finish(refreshLayout);

                JSONObject jsonObject = (JSONObject) obj;
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                List<GroupBean> groupBeans = GsonUtil.gsonToList(jsonArray, GroupBean.class);
                // Clearing and refilling keeps the same list instance that was handed to the
                // adapter, instead of assigning a new list to the field.
                list.clear();
                list.addAll(groupBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(Object obj) {
                super.error(obj);
                RefreshLoadTool.finish(refreshLayout);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "群组");
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, GroupListAct.class, bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build()
                .linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<GroupBean>(getActivity(), R.layout.item_friend, list) {
            @Override
            public void convert(ViewHolder holder, GroupBean bean, int position) {
                // Loads the group's image URL, with the default group portrait drawable passed
                // along with it.
                GlideUtil.loadImageAppUrl(getActivity(), bean.getImage(), R.drawable.rc_default_group_portrait, ((ImageView) holder.getView(R.id.iv_head)));
                holder.setText(R.id.tv_name, bean.getName());

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RongIM takes the group id as a string, so the numeric id is converted by
                        // concatenation; for example, id 42 becomes "42".
                        RongIM.getInstance().startGroupChat(getActivity(), bean.getId() + "", bean.getName());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        // Other event ids are ignored.
        if (messageEvent.getId() == MessageEvent.MY_DISSOLVE_GROUP) {
            xpRefreshLoadUtil.reloadListData();
        }
    }
}
