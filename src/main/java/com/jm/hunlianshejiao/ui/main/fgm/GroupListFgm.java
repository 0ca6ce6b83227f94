/*
 * Shows the user's group list in a pull-to-refresh list, where each row shows a group's image and
 * name. The list is fetched through GroupListUtil and kept in one backing list that the adapter
 * reads. The list is reloaded on create, on every resume, on a pull-down, and on the group-create,
 * dissolve and REFRESH_MPW events. Tapping a row fetches that group's details through
 * MyRongIMUtil, updates the row's image if it has changed, then opens the chat-details screen. The
 * title bar's right icon opens a popup for creating a group chat or scanning a code.
 */
package com.jm.hunlianshejiao.ui.main.fgm;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.layout.RefreshLoadTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.bean.GroupBean;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.contact.util.GroupListUtil;
import com.jm.hunlianshejiao.ui.message.act.EditGroupNameAct;
import com.jm.hunlianshejiao.ui.message.act.GroupChatDetailsAct;
import com.jm.hunlianshejiao.ui.mine.act.ScanQRcodeAct;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.hunlianshejiao.widget.dialog.GroupPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GroupListFgm extends MyTitleBarFragment {


    /**
     * The helpers are created before the recycler view and the first request, because both
     * callbacks use groupListUtil and the adapter, and a success arriving before the adapter
     * exists would have nothing to notify.
     */
    @Override
    public void initViewAndUtil(View view) {
        groupListUtil = new GroupListUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        myRongIMUtil = MyRongIMUtil.getInstance(getContext());

        initRecyclerView();
        initRefreshLayout();
        requestGroupList();
        initRightListener();
    }

    /**
     * Only pull-down refresh is enabled, so the onLoadMore callback below is never reached; a
     * refresh reloads the whole list rather than appending a page.
     */
    private void initRefreshLayout() {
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

    /**
     * A successful response replaces the list contents, clearing before adding, so repeated
     * reloads from refresh, resume and events never duplicate rows. The refresh indicator is
     * finished on both success and error, so the spinner stops whichever way the request ends.
     */
    private void requestGroupList() {
        groupListUtil.requestGroupList("", new RequestCallBack() {
            @Override
            public void success(Object obj) {
                RefreshLoadTool.finish(refreshLayout);
                JSONObject jsonObject = (JSONObject) obj;
                // The "data" array of the JSON response is mapped to GroupBean objects; each
                // becomes one row.
                List<GroupBean> groupBeans = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), GroupBean.class);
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

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).canScroll(true).build().linearLayoutMgr();
        // The adapter keeps a reference to the list field itself, so the list must be changed in
        // place (clear/addAll) rather than replaced, or the adapter would keep showing the old
        // list.
        adapter = new BaseRecyclerAdapter<GroupBean>(getActivity(), R.layout.item_friend, list) {
            @Override
            public void convert(final ViewHolder holder, final GroupBean bean, int position) {
                GlideUtil.loadImageMpwAppUrl(getActivity(), bean.getImage(), ((ImageView) holder.getView(R.id.iv_head)));
                holder.setText(R.id.tv_name, bean.getName());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fetch the latest group data before opening the chat details
                        myRongIMUtil.requestGroupData(getSessionId(), String.valueOf(bean.getId()), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                final GroupDetailsBean groupDetailsBean = (GroupDetailsBean) obj;
                                // TextUtils.equals treats two nulls as equal, so the row is
                                // redrawn only when the fetched image really differs; the bean is
                                // updated first so the redraw shows the new image.
                                if (!TextUtils.equals(bean.getImage(), groupDetailsBean.getImage())) {
                                    bean.setImage(groupDetailsBean.getImage());
                                    adapter.notifyDataSetChanged();
                                }
                                // The details screen opens only from the success callback, and
                                // gets the freshly fetched details rather than the possibly stale
                                // row bean.
                                GroupChatDetailsAct.actionStart(getContext(), bean.getId(), groupDetailsBean);
                            }
                        });
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on the main thread, so reloading and touching the adapter from here is allowed; only
     * group-creation events trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(MessageEvent event) {
        if (event.getId() == MessageEvent.MPW_GROUP_CREATE) {
            requestGroupList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MY_DISSOLVE_GROUP) {
            requestGroupList();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each return to the foreground refreshes the IM helper's user and group data for this
     * session, then reloads this list.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyRongIMUtil.getInstance(getActivity()).requestUserListAndGroupList(getSessionId());
        requestGroupList();
    }

    /**
     * The parent inflates the layout from layoutResID(); ButterKnife then fills recyclerView and
     * refreshLayout. Both stay null until this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
        // The third argument places the icon used as the right image that initRightListener
        // attaches its click handler to.
        setTitle(null, "媒婆群", R.mipmap.mpq_icon_moer);
        this.setLlTitleBar(ContextCompat.getDrawable(getContext(), R.mipmap.xx_pic_nav));
    }

    private void initRightListener() {
        getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap; the group-chat choice opens the name editor
                // with the value 1.
                popupAddFriend = new GroupPopup(getActivity(), new GroupPopup.PopupClickListener() {
                    @Override
                    public void onClickGroupChat() {
                        EditGroupNameAct.actionStart(getContext(), 1);
                    }

                    @Override
                    public void onClickScan() {
                        ScanQRcodeAct.actionStart(getActivity());
                    }
                });
                popupAddFriend.showPopup(view);
            }
        });
    }

    private List<GroupBean> list = new ArrayList<>();
    private GroupListUtil groupListUtil;
    private DiscoverAndMineUtil discoverAndMineUtil;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private XPRefreshLoadUtil<GroupBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<GroupBean> adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GroupPopup popupAddFriend;
    private MyRongIMUtil myRongIMUtil;


    /**
     * The base handling runs first; this screen additionally reloads on REFRESH_MPW.
     */
    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.REFRESH_MPW) {
            requestGroupList();
        }
    }
}
