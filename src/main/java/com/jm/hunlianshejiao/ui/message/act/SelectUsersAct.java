/*
 * Lets the user tick several users and submits their ids for one of three group actions, chosen by
 * the "type" extra: creating a group chat, inviting users into a group, or removing members from
 * one. initNetLink calls initData, which loads the candidates for that mode into dataList and only
 * then builds the three adapters and the index bar. The main list, the search results and the
 * horizontal strip of picked avatars share the same DiscoverUserInfo objects, so the select flag
 * on each bean plus selectedList keep all three views in step. Tapping the right title button
 * joins the picked ids with commas, sends the request for the mode, and on success posts an event
 * and closes.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupUsersBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.MySuspensionDecoration;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 创建群聊选择
 */

public class SelectUsersAct extends MyTitleBarActivity {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.fl_parent_recyclerContent)
    FrameLayout flParentRecyclerContent;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.recyclerView_selected)
    RecyclerView recyclerViewSelected;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    /**
     * Vertical manager of the main list; initIndexBar hands it to the index bar.
     */
    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<DiscoverUserInfo> adapter;
    /**
     * Candidates for the current mode. The main adapter, the search filter, the index bar and the
     * suspension decoration all read this field, so it must not be pointed at another list once
     * initRecyclerView has run.
     */
    private List<DiscoverUserInfo> dataList;
    private BaseRecyclerAdapter<DiscoverUserInfo> selecteAdapter;
    /**
     * Picked users in tap order, holding the very objects from dataList. remove(dataBean) drops
     * the row that was ticked, and this order decides the order of the ids sent.
     */
    private List<DiscoverUserInfo> selectedList;
    private BaseRecyclerAdapter<DiscoverUserInfo> searchAdapter;
    /**
     * Rows of dataList whose nick contains the search text; it is refilled in place on every edit
     * so searchAdapter keeps pointing at the same list.
     */
    private List<DiscoverUserInfo> searchList;
    private DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * Mode codes stored under the "type" extra and compared in initData and onViewClicked. With
     * any other value nothing loads, and the finish button only checks the selection.
     */
    public static final int CREATE_GROUP_CHAT = 247;    //创建群聊传递
    public static final int ADD_GROUP_USERS = 855;      //群成员添加
    public static final int REMOVE_GROUP_USERS = 16;    //移除群成员
    private int type;
    private Intent intent;
    private Bundle bundle;
    private LinearLayoutManager selectedLayoutManager;
    private LinearLayoutManager searchLayoutManager;
    private SuspensionDecoration mDecoration;
    private List<DiscoverUserInfo> friendBeanList;
    private static final String INDEX_STRING_TOP = "↑";
    private MySuspensionDecoration mySuspensionDecoration;
    private List<GroupUsersBean> groupUsersBeanList;
    /**
     * Read from the extras; 0 when the launching overload did not put it.
     */
    private long groupId;
    /**
     * Name for a new group; empty string when the extra is absent.
     */
    private String groupName;
    private XPGroupModuleUtil xpGroupModuleUtil;

    /**
     * The lists are created empty here so the search watcher and click handlers can use them
     * before any data arrives. edtSearch must already be bound when initSearchListener runs.
     */
    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        initIntent();
        dataList = new ArrayList<>();
        searchList = new ArrayList<>();
        selectedList = new ArrayList<>();
        initSearchListener();
    }

    private void initIntent() {
        intent = getIntent();
        // Missing keys fall back to Bundle defaults (type 0, groupId 0, groupName ""), so a launch
        // without a type matches no mode.
        bundle = IntentUtil.getBundle(intent);
        type = bundle.getInt("type");
        groupId = bundle.getLong("groupId");
        groupName = bundle.getString("groupName", "");
    }

    private void initSearchListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Empty text brings back the indexed main list. Otherwise searchList is refilled by a
            // case-sensitive substring match on nick: the query "li" keeps "Xiaoli" but not "Li".
            // The null checks cover typing before the first load has built the adapters.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    flParentRecyclerContent.setVisibility(View.VISIBLE);
                    recyclerViewSearch.setVisibility(View.GONE);
                } else {
                    searchList.clear();
                    // Filters dataList as it is at this moment, so in add mode it already leaves
                    // out current members.
                    for (DiscoverUserInfo bean : dataList) {
                        if ((bean.getNick().indexOf(edtSearch.getText().toString())) != -1) {
                            searchList.add(bean);
                        }
                    }
                    if (searchAdapter != null) {
                        searchAdapter.notifyDataSetChanged();
                    }
                    flParentRecyclerContent.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        switch (type) {
            case CREATE_GROUP_CHAT:
                // Create mode shows every user returned by getCollectionList with argument 2.
                discoverAndMineUtil.getCollectionList(2, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject jsonData = (JSONObject) data;
                        // The response's data.list array is parsed into beans. dataList is
                        // refilled in place, so its reference stays the same.
                        friendBeanList = GsonUtil.gsonToList(jsonData.optJSONObject("data").optJSONArray("list"), DiscoverUserInfo.class);
                        dataList.clear();
                        dataList.addAll(friendBeanList);

                        initRecyclerView();
                        initIndexBar();
                    }
                });
                break;
            case ADD_GROUP_USERS:

                // Add mode first fetches the group's members, then the full candidate list, and
                // drops anyone already in the group. The id is narrowed to int for this call, so
                // it must fit the int range.
                discoverAndMineUtil.groupMeberAll((int) bundle.getLong("groupId"), new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        groupUsersBeanList = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("users"), GroupUsersBean.class);

                        discoverAndMineUtil.getCollectionListAll(2, new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                JSONObject jsonData = (JSONObject) data;
                                friendBeanList = GsonUtil.gsonToList(jsonData.optJSONObject("data").optJSONArray("list"), DiscoverUserInfo.class);
                                dataList.clear();
                                // Here dataList becomes the parsed list itself; the clear above
                                // only empties the previous list object. This works because the
                                // adapters and the index bar are built afterwards and read the
                                // field at that point.
                                dataList = friendBeanList;

                                // Scanning dataList from the end lets rows be removed without
                                // skipping any. With ids [5,7,9] and member 7: j=2 keeps 9, j=1
                                // removes 7 leaving [5,9], and j=0 keeps 5.
                                for (int i = 0; i < groupUsersBeanList.size(); i++) {   //双向遍历去重
                                    for (int j = dataList.size() - 1; j >= 0; j--) {
                                        if (dataList.get(j).getId() == groupUsersBeanList.get(i).getUserId()) {
                                            dataList.remove(dataList.get(j));
                                        }
                                    }
                                }

                                initRecyclerView();
                                initIndexBar();
                            }
                        });
                    }
                });

                break;

            case REMOVE_GROUP_USERS:

                // Remove mode builds its candidates from the group members themselves and leaves
                // out the signed-in user, so they cannot pick themselves.
                discoverAndMineUtil.groupMeberAll((int) bundle.getLong("groupId"), new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        groupUsersBeanList = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("users"), GroupUsersBean.class);
                        dataList.clear();

                        if (groupUsersBeanList != null && !groupUsersBeanList.isEmpty()) {
                            for (GroupUsersBean groupUsersBean : groupUsersBeanList) {
                                if (UserData.getInstance().getId() == groupUsersBean.getUserId()) {
                                    continue;
                                }
                                // Both id and accountId are set to the member's userId, so the ids
                                // joined on submit are user ids.
                                DiscoverUserInfo selectFriendListBean = new DiscoverUserInfo();
                                selectFriendListBean.setAccountId(groupUsersBean.getUserId());
                                selectFriendListBean.setAvatar(groupUsersBean.getAvatar().toString());
                                selectFriendListBean.setNick(groupUsersBean.getNick());
                                selectFriendListBean.setSelect(false);
                                selectFriendListBean.setId(groupUsersBean.getUserId());
                                dataList.add(selectFriendListBean);
                            }
                        }
                        initRecyclerView();
                        initIndexBar();
                    }
                });
                break;

        }
    }

    /**
     * Builds all three adapters in one pass. Every row click refreshes all three, so none of them
     * may be null when a row is tapped; this holds because taps can only arrive after this method
     * has finished.
     */
    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<DiscoverUserInfo>(this, R.layout.item_select_users, dataList) {
            @Override
            public void convert(ViewHolder holder, final DiscoverUserInfo dataBean, final int position) {
                final LinearLayout llContentParent = holder.getView(R.id.ll_content_parent);
                final ImageView ivSelect = holder.getView(R.id.iv_select);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                View view_divider_bottom = holder.getView(R.id.view_divider_bottom);

                if (dataBean != null) {
                    // The main list prefers the remark over the nick; the search list below shows
                    // only the nick.
                    tvName.setText(dataBean.getRemark() != null ? dataBean.getRemark() : dataBean.getNick());
                }
                if (dataBean.getAvatar() != null) {
                    //头像图片
                    GlideUtil.loadImageMpwAppUrl(SelectUsersAct.this, dataBean.getAvatar(), ivHead);
                }
                // The tick image is redrawn from the bean's flag on every bind, so a recycled
                // holder cannot keep a tick from another row.
                if (dataBean.isSelect()) {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, ivSelect);
                }

                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling flips the flag and adds or removes the same bean in
                        // selectedList. Refreshing all three adapters shows the change in the main
                        // list, the search results and the avatar strip at once.
                        if (dataBean.isSelect()) {
                            dataBean.setSelect(false);
                            selectedList.remove(dataBean);
                            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, ivSelect);
                            if (selectedList.size() != 0) {
                            }
                            adapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            selecteAdapter.notifyDataSetChanged();
                        } else {
                            dataBean.setSelect(true);
                            selectedList.add(dataBean);
                            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_sel, ivSelect);
                            adapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            selecteAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);

        searchLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSearch).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();
        // Same row layout and toggle logic as the main list, but over searchList. Its beans are
        // the same objects as in dataList, so a tick made while searching is still there after the
        // search text is cleared.
        searchAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(this, R.layout.item_select_users, searchList) {
            @Override
            public void convert(ViewHolder holder, final DiscoverUserInfo dataBean, int position) {
                final LinearLayout llContentParent = holder.getView(R.id.ll_content_parent);
                final ImageView ivSelect = holder.getView(R.id.iv_select);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                View view_divider_bottom = holder.getView(R.id.view_divider_bottom);

                if (dataBean != null) {
                    tvName.setText(dataBean.getNick());
                }
                if (dataBean.getAvatar() != null) {
                    //头像图片
                    GlideUtil.loadImageAppUrl(SelectUsersAct.this, dataBean.getAvatar(), ivHead);
                }
                if (dataBean.isSelect()) {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, ivSelect);
                }
                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataBean.isSelect()) {
                            dataBean.setSelect(false);
                            selectedList.remove(dataBean);
                            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, ivSelect);
                            if (selectedList.size() != 0) {
                            }
                            adapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            selecteAdapter.notifyDataSetChanged();
                        } else {
                            dataBean.setSelect(true);
                            selectedList.add(dataBean);
                            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_sel, ivSelect);
                            adapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            selecteAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recyclerViewSearch.setAdapter(searchAdapter);

        // Horizontal strip of picked avatars in tap order. It has no click handling, so users can
        // only be unticked from the lists.
        selectedLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSelected).orientation(LinearLayoutManager.HORIZONTAL).build().linearLayoutMgr();
        selecteAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(this, R.layout.item_select_users_head, selectedList) {
            @Override
            public void convert(ViewHolder holder, final DiscoverUserInfo dataBean, int position) {
                RoundedImageView ivHead = holder.getView(R.id.iv_head);
                if (dataBean.getAvatar() != null) {
                    //头像图片
                    GlideUtil.loadImageMpwAppUrl(SelectUsersAct.this, dataBean.getAvatar(), ivHead);
                }
            }
        };
        recyclerViewSelected.setAdapter(selecteAdapter);
    }

    /**
     * Attaches the floating section headers and the side index bar to dataList. It must run after
     * initRecyclerView, because it uses adapter and layoutManager.
     */
    private void initIndexBar() {
        recyclerViewContent.setAdapter(adapter);

        mySuspensionDecoration = new MySuspensionDecoration(this, dataList);
        recyclerViewContent.addItemDecoration(mySuspensionDecoration);

        // Pressed letters are shown in tvSideBarHint, and the bar is tied to the main list's
        // layoutManager.
        indexBar.setmPressedShowTextView(tvSideBarHint)    //设置HintTextView
                .setNeedRealIndex(false)               //设置需要真实的索引
                .setmLayoutManager(layoutManager);      //设置RecyclerView的LayoutManager

        indexBar.setmSourceDatas(dataList).invalidate();

        mySuspensionDecoration.setColorTitleBg(Color.parseColor("#F8F8F8"));
        mySuspensionDecoration.setColorTitleFont(Color.parseColor("#666666"));
        // Font size and header height are converted to pixels; at a density of 2.0, for example,
        // 36dp gives a header 72 px tall.
        mySuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmDatas(dataList);
    }

    /**
     * Loading starts here, and the list stays empty until the request for the current mode
     * succeeds.
     */
    @Override
    public void initNetLink() {
        initData();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_select_users;
    }

    @Override
    protected void initTitle() {
        // Both bars are hidden, so the title texts set here belong to views in this activity's own
        // layout.
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        titleMidle.setText("选择联系人");
        titleRight.setText("完成");
    }


    /**
     * Each launcher puts only the extras it takes, and the rest read back as defaults in
     * initIntent. Add and remove modes therefore need the groupId overload.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }


    public static void actionStart(Context context, int type, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("groupId", groupId);

        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }


    public static void actionStart(Context context, int type, String groupName) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupName", groupName);

        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; those views are null before this
        // call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_left, R.id.title_midle, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // At least one user must be ticked before anything is sent.
                if (selectedList == null || selectedList.isEmpty() || !(selectedList.size() > 0)) {
                    showToast(R.string.toast_select_user);
                    return;
                }

                // Ids are joined with commas and no trailing comma: ids 12, 34 and 56 give
                // "12,34,56".
                String ids = "";
                for (int i = 0; i < selectedList.size(); i++) {
                    if (i == selectedList.size() - 1) {
                        ids = ids + selectedList.get(i).getId();
                    } else {
                        ids = ids + selectedList.get(i).getId() + ",";
                    }
                }

                if (CREATE_GROUP_CHAT == type) { //创建群聊
                    // Create sends groupName, the ids and null as the third argument. On failure,
                    // a toast asks the user to wait for review.
                    discoverAndMineUtil.groupCreate(groupName, ids, null, new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                            JSONObject jsonObject = (JSONObject) data;
                            int groupIdCreate = jsonObject.optInt("data");

                            // The same event also reaches onEventBusListener, which closes any
                            // instance of this screen that is subscribed to the bus.
                            postEvent(MessageEvent.MPW_GROUP_CREATE);

                            finish();
                        }

                        @Override
                        public void error(Object errInfo) {
                            super.error(errInfo);
                            showToast("请等待审核");
                        }
                    });
                } else if (ADD_GROUP_USERS == type) {   //添加群成员

                    // Each picked bean is written to the error log before the invite is sent.
                    for (DiscoverUserInfo d : selectedList) {
                        logE(d.toString());
                    }

                    // Invites the ids into groupId with an empty string as the third argument. On
                    // success it shows a toast, posts MY_ADD_GROUP_USERS and closes.
                    xpGroupModuleUtil.httpInvitationJoinGroup(getSessionId(), groupId, "", ids,new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                            showToast(R.string.toast_add_succeed_wait);
                            postEvent(MessageEvent.MY_ADD_GROUP_USERS);
                            finish();
                        }
                    });

                } else if (REMOVE_GROUP_USERS == type) { //移除群成员

                    xpGroupModuleUtil.httpRemoveGroupUsers(getSessionId(), groupId, ids, new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                            showToast(R.string.toast_remove_succeed);
                            postEvent(MessageEvent.MY_REMOVE_GROUP_USERS);
                            finish();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Closes this screen whenever a group-create event arrives, including one posted by another
     * instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent msg) {
        if (msg.getId() == MessageEvent.MPW_GROUP_CREATE) {
            finish();
        }
    }

}
