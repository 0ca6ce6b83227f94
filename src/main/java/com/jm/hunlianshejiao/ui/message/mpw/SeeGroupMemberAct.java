/*
 * Shows the members of one group as a grid of avatars and lets the user open a member's profile
 * or, when the page is opened with access type 1, open member selection to add or remove people.
 * Loading is a chain of two requests: group details first, to set the title count and the owner
 * flag, then the full member list, which fills dataList before a new adapter is built over it. The
 * owner flag and dataList are shared with the adapter, whose convert and click handlers find the
 * Add and Sub tiles by their nick and their fixed places at the end of the list. An add or remove
 * members event reruns the whole chain.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.bean.GroupUsersBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SearchMeberAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.message.act.SelectUsersAct;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SeeGroupMemberAct extends MyTitleBarActivity {

    @BindView(R.id.rv_groupmebers)
    NoScrollRecyclerView rvGroupmebers;
    @BindView(R.id.ll_searchmeber)
    LinearLayout llSearchmeber;


    private Intent intent;
    private Bundle bundle;
    private long groupId;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private DiscoverAndMineUtil discoverAndMineUtil;
    private GroupDetailsBean groupDetailsBean;//群详情
    private BaseRecyclerAdapter<GroupUsersBean> adapter;
    /**
     * Set from the group details before the grid is built, so convert only ever reads the value
     * decided by the owner check.
     */
    private boolean isGroupMaster = new Random().nextBoolean();//判断是否是群主
    /**
     * Parsed member list from the last load; dataList holds these members plus any Add and Sub
     * tiles.
     */
    private List<GroupUsersBean> groupUsersBeanList;//群成员列表
    private ArrayList<GroupUsersBean> dataList;
    private GridLayoutManager layoutManager;
    /**
     * Read from the launch bundle; 1 appends the Add and Sub tiles, and the default of 0 leaves
     * only members.
     */
    private int accesstype;


    @Override
    protected int layoutResID() {
        return R.layout.mpw_chat_group_allmeber;
    }

    /**
     * 群成员增减后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MY_ADD_GROUP_USERS) {
            initData();
        } else if (messageEvent.getId() == MessageEvent.MY_REMOVE_GROUP_USERS) {
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 跳转到此页面
     *
     * @param context
     */
    public static void actionStart(Context context, long groupId, int accesstype) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putInt("accesstype",accesstype);
        IntentUtil.intentToActivity(context, SeeGroupMemberAct.class, bundle);
    }

    /**
     * 跳转到此页面
     *
     * @param context
     */
    public static void actionStart(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        IntentUtil.intentToActivity(context, SeeGroupMemberAct.class, bundle);
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setStatusBarBlackFont();
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    @Override
    public void initViewAndUtil() {
        initIntent();//初始化Intent
        xpGroupModuleUtil = new XPGroupModuleUtil(this);//初始化群组模块工具类
        discoverAndMineUtil = new DiscoverAndMineUtil(this);
        dataList = new ArrayList<>();
        // Opens member search scoped to the same group id read from the launch bundle.
        llSearchmeber.setOnClickListener(l -> {
            SearchMeberAct.actionStart(getActivity(), groupId);
        });
    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        groupId = bundle.getLong("groupId");
        accesstype = bundle.getInt("accesstype",0);
    }

    @Override
    public void initNetLink() {
        initData();
    }

    private void initData() {
        // Member loading waits for the details, so the owner flag is already set when the grid
        // binds its rows.
        xpGroupModuleUtil.httpGetGroupDetails(getSessionId(), groupId, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                groupDetailsBean = (GroupDetailsBean) obj;
                // The viewer counts as owner only when the group's userId equals the logged-in
                // user's id.
                if (groupDetailsBean.getUserId() == UserData.getInstance().getId()) {
                    isGroupMaster = true;
                } else {
                    isGroupMaster = false;
                }
                // Title shows the member count from the group details, formatted into the prefix
                // string.
                setTitle(R.mipmap.btn_back, String.format(getResources().getString(R.string.tv_group_member_prefix), groupDetailsBean.getNum()), null);

                // The member request takes the group id as int, so the long id is narrowed here.
                discoverAndMineUtil.groupMeberAll((int) groupId, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        JSONObject jsonObject = (JSONObject) obj;
                        // Members come from data.users in the response JSON.
                        groupUsersBeanList = GsonUtil.gsonToList(
                                jsonObject.optJSONObject("data").
                                        optJSONArray("users"), GroupUsersBean.class);
                        // Clearing first stops a reload from an add or remove event from appending
                        // the members a second time.
                        dataList.clear();
                        dataList.addAll(groupUsersBeanList);

                        // Add goes in before Sub, so with three members the list size is 5, Add
                        // sits at index 3 (size minus 2) and Sub at index 4 (size minus 1);
                        // convert and the click handler test exactly these places.
                        if (accesstype==1){
                            GroupUsersBean bean_sub = new GroupUsersBean();
                            bean_sub.setNick("Sub");
                            bean_sub.setAvatar(R.mipmap.bnt_shanchu);
                            GroupUsersBean bean_add = new GroupUsersBean();
                            bean_add.setNick("Add");
                            bean_add.setAvatar(R.mipmap.btn_tjqcy);
                            dataList.add(bean_add);
                            dataList.add(bean_sub);
                        }

                        initRecyclerView();
                    }
                });
            }
        });
    }

    /**
     * Builds a fresh grid layout manager and adapter over dataList on each load and attaches them
     * to the recycler.
     */
    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, rvGroupmebers)
                .size(5)
                .build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<GroupUsersBean>(this, R.layout.mpw_chat_group_allmeber_rv, dataList) {
            @Override
            public void convert(ViewHolder holder, GroupUsersBean dataBean, int position) {
                ConstraintLayout ll_head_parent = holder.getView(R.id.ll_head_parent);
                RoundedImageView iv_head = holder.getView(R.id.iv_head);
                TextView tv_name = holder.getView(R.id.tv_name);
                // Non-owners still get the Sub tile in the list, but its cell is hidden, so only
                // the owner sees the remove entry.
                if (!isGroupMaster) {
                    if (dataBean.getNick().equals("Sub") && position == dataList.size() - 1) {
                        ll_head_parent.setVisibility(View.GONE);
                    }
                }
                // A tile is treated as Add or Sub only when both its nick and its place match, so
                // a member whose nick happens to be "Add" or "Sub" in another place still renders
                // as a member.
                if (dataBean.getNick().equals("Add") && position == dataList.size() - 2) {
                    GlideUtil.loadImage(SeeGroupMemberAct.this, dataBean.getAvatar(), R.mipmap.btn_tjqcy, R.mipmap.btn_tjqcy, iv_head);
                    tv_name.setVisibility(View.GONE);
                } else if (dataBean.getNick().equals("Sub") && position == dataList.size() - 1) {
                    GlideUtil.loadImage(SeeGroupMemberAct.this, dataBean.getAvatar(), R.mipmap.bnt_shanchu, R.mipmap.bnt_shanchu, iv_head);
                    tv_name.setVisibility(View.GONE);
                } else {
                    // Member avatars are loaded as URL strings, while the two tiles carry drawable
                    // resource ids as their avatar.
                    GlideUtil.loadImageMpwAppUrl(SeeGroupMemberAct.this, dataBean.getAvatar().toString(), iv_head);
                    tv_name.setText(dataBean.getNick());
                }


                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Add and Sub both open SelectUsersAct for this group and differ only in
                        // the code passed; a member tile opens that member's profile instead.
                        if (dataBean.getNick().equals("Add") && position == dataList.size() - 2) {
                            SelectUsersAct.actionStart(SeeGroupMemberAct.this, 855, groupId);
                        } else if (dataBean.getNick().equals("Sub") && position == dataList.size() - 1){
                            SelectUsersAct.actionStart(SeeGroupMemberAct.this, 16, groupId);
                        }else {
                            // The profile needs the member's details, so they are fetched first
                            // and the page opens only from the success callback.
                            discoverAndMineUtil.searchUserDetail(dataBean.getUserId() + "", new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    JSONObject jsonObject = (JSONObject) obj;
                                    DiscoverUserInfo discoverUserInfo = GsonUtil.gsonToBean(jsonObject.optString("data"), DiscoverUserInfo.class);
                                    // Stores the tapped member's id under "MpwState"/"userId" in
                                    // shared preferences before the profile page opens.
                                    SharedPreferencesUtil.setData(getActivity(),"MpwState","userId", (int) dataBean.getUserId());
                                    MatchmakerProfileAct.actionStart(getActivity(), discoverUserInfo, -1, true);
                                }
                            });
                        }
                    }
                });
            }
        };
        rvGroupmebers.setAdapter(adapter);
    }

}
