/*
 * Shows the members of one group in a pull-to-refresh list and opens a profile screen when a
 * member is tapped. actionStart puts the group id in a Bundle and initData reads it back.
 * initViewAndUtil then builds the adapter over dataList and hands both to XPRefreshLoadUtil, which
 * asks for pages through httpListRecord. A second request fetches up to 9999 members only to count
 * them for the title. A tap first fetches that user's data from the server, then setActionStart
 * picks one of three screens by a mode value.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.AddFriendInfoBean;
import com.jm.hunlianshejiao.bean.GroupUsersBean;
import com.jm.hunlianshejiao.bean.SelectFriendListBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.common.act.FriendInfoAct;
import com.jm.hunlianshejiao.ui.common.act.UserInfoAct;
import com.jm.hunlianshejiao.ui.contact.act.AddFriendInfoAct;
import com.jm.hunlianshejiao.ui.message.util.XPFansModuleUtil;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 群成员列表
 */
public class GroupMembersAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set in initData from the "groupId" key that actionStart writes; both member requests send
     * it.
     */
    private long groupId;

    private XPGroupModuleUtil xpGroupModuleUtil;//网络请求

    private XPRefreshLoadUtil<GroupUsersBean> refreshLoadUtil;       //刷新工具类

    private BaseRecyclerAdapter<GroupUsersBean> adapter;                   //展示数据的适配器
    /**
     * The same instance is handed to the adapter and to startRefresh, so both work on one list.
     */
    private List<GroupUsersBean> dataList;
    /**
     * Re-created on every row tap inside the click handler, not in initViewAndUtil.
     */
    private XPFansModuleUtil xpFansModuleUtil;//网络请求
    private LinearLayoutManager linearLayoutManager;
    /***  跳转到非好友时 ***/
    private static final int MODE_NOT_FRIEND = 12 * 22 + 1;
    /***  跳转至好友时 ***/
    private static final int MODE_FRIEND = 799;
    /***  跳转至自己时 ***/
    private static final int MODE_MY = 11 * 81;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key must match the "groupId" written by actionStart, or the requests go out with 0.
        groupId = savedInstanceState.getLong("groupId");
    }

    @Override
    public void initViewAndUtil() {
        // Created before the adapter and refresh helper, whose callbacks call it.
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        dataList = new ArrayList<>();
        //recyclerView
        linearLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).orientation(RecyclerView.VERTICAL).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<GroupUsersBean>(this, R.layout.item_friend, dataList) {

            @Override
            public void convert(ViewHolder holder, final GroupUsersBean dataBean, int position) {
                // String.valueOf turns a null avatar into the text "null" rather than passing null
                // to the loader.
                GlideUtil.loadImageAppUrl(getActivity(), String.valueOf(dataBean.getAvatar()), R.drawable.rc_default_portrait, (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, dataBean.getNick());

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xpFansModuleUtil = new XPFansModuleUtil(getActivity());
                        // Looks up the tapped member by session id and user id; only success is
                        // overridden here, so a failed lookup opens no screen from this handler.
                        xpFansModuleUtil.httpUserDataXiaoPaoSj(UserData.getInstance().getSessionId(), dataBean.getUserId(), new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                // The own-account check runs before the isFans check. So tapping
                                // yourself always opens UserInfoAct, even when isFans is true.
                                SelectFriendListBean userInfo = (SelectFriendListBean) data;
                                /**
                                 *  判断跳转目标
                                 *  1. 是否为自己
                                 *  2. 是否为好友
                                 *  3. 其他情况
                                 * */
                                if (dataBean.getUserId() == UserData.getInstance().getId()) setActionStart(GroupMembersAct.this.getActivity(), userInfo, MODE_MY);
                                else {
                                    // Reached only for other users: isFans true opens the friend
                                    // screen, false the add-friend screen.
                                    if (userInfo.isFans()) setActionStart(GroupMembersAct.this.getActivity(), userInfo, MODE_FRIEND);
                                    else setActionStart(GroupMembersAct.this.getActivity(), userInfo, MODE_NOT_FRIEND);
                                }
                            }
                        });
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
        refreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);

        // startRefresh drives paging: it calls httpListRecord with the page and page size it
        // wants, and each request path must end with stopRefreshLoad.
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int rows) {
                // Requests one page of members of groupId.
                xpGroupModuleUtil.httpGroupUsers(getSessionId(), groupId, null,page, rows, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject dataObj = (JSONObject) data;
                        // Only a non-null "data" object goes to refreshListData; when it is
                        // missing the rows stay as they were, but the refresh still stops.
                        if (dataObj.optJSONObject("data") != null) refreshLoadUtil.refreshListData(dataObj.optJSONObject("data"), GroupUsersBean.class);
                        refreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object data) {
                        super.error(data);
                        // Stops on failure too, so the refresh layout does not stay in its loading
                        // state.
                        refreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        // Separate one-shot request for page 1 with 9999 rows, used only to count members for the
        // title; the rows shown come from the paged request above.
        xpGroupModuleUtil.httpGroupUsers(getSessionId(), groupId,null, 1, 9999, new RequestCallBack() {
            @Override
            public void success(Object data) {
                JSONObject dataObj = (JSONObject) data;
                List<GroupUsersBean> tempList;
                // Without a "data" object the title keeps the text set in initTitle.
                if (dataObj.optJSONObject("data") == null) return;
                tempList = GsonUtil.<GroupUsersBean>gsonToList(dataObj.optJSONObject("data").optJSONArray("list"), GroupUsersBean.class);
                // The count is the size of the returned list, so it is at most 9999; for example
                // 12 returned members fill the tv_group_member format with 12.
                if (tempList != null) getTitleView().setText(String.format(getResources().getString(R.string.tv_group_member), tempList.size()));
            }
        });
    }

    /**
     * Maps a mode to a target screen. MODE_MY and MODE_FRIEND both build a DiscoverUserInfo, and
     * the friend case also copies mobile and remark. MODE_NOT_FRIEND builds an AddFriendInfoBean
     * instead. The three constants serve only as distinct switch keys, so any other value falls to
     * default and opens nothing.
     */
    private void setActionStart(Context context, SelectFriendListBean userInfo, final int MODE_CURRENT) {
        switch (MODE_CURRENT) {
            case MODE_MY: {
                DiscoverUserInfo discoverUserInfo = new DiscoverUserInfo();
                discoverUserInfo.setNick(userInfo.getNick());
                discoverUserInfo.setAvatar(userInfo.getAvatar());
                discoverUserInfo.setAccountId(userInfo.getAccountId());
                UserInfoAct.actionStart(context, discoverUserInfo);
                break;
            } case MODE_FRIEND: {
                DiscoverUserInfo discoverUserInfo = new DiscoverUserInfo();
                discoverUserInfo.setNick(userInfo.getNick());
                discoverUserInfo.setAvatar(userInfo.getAvatar());
                discoverUserInfo.setAccountId(userInfo.getAccountId());
                discoverUserInfo.setMobile(userInfo.getMobile());
                discoverUserInfo.setRemark(userInfo.getRemark());
                FriendInfoAct.actionStart(context, discoverUserInfo);
                break;
            } case MODE_NOT_FRIEND: {
                AddFriendInfoBean add = new AddFriendInfoBean();
                add.setNick(userInfo.getNick());
                add.setAvatar(userInfo.getAvatar());
                add.setAccountId(userInfo.getAccountId());
                // Set to false because this branch is reached only when isFans returned false.
                add.setFans(false);
                AddFriendInfoAct.actionStart(context, add);
                break;
            }
            default: break;
        }
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_membersa;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.groupmembers_act_title));
    }

    /**
     * The group id travels in the Bundle under "groupId", which initData reads back.
     */
    public static void actionStart(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        IntentUtil.intentToActivity(context, GroupMembersAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerViewContent and smartRefreshLayout through GroupMembersAct_ViewBinding.
        ButterKnife.bind(this);
    }



}
