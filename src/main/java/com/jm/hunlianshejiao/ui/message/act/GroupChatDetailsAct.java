/*
 * Shows one chat group's profile and settings screen and lets the user act on the group: pin or
 * mute it, rename it, change its picture, clear or search its history, browse members, complain,
 * and leave or dissolve it. The screen starts from a group id and an access type read out of the
 * launch bundle. initData then fetches the group details and member list from the server and reads
 * the pin and mute state from RongIM. The details fill groupDetailsBean and isGroupMaster, which
 * stay null and false until the reply arrives, and most click handlers branch on them. EventBus
 * messages about edits, joins and removals refresh the screen, and the leave and dissolve flows
 * post one before finishing.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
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
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.bean.GroupUsersBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.contact.mpw.InviteGroupAct;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.message.mpw.GroupQrCodeAct;
import com.jm.hunlianshejiao.ui.message.mpw.SeeGroupMemberAct;
import com.jm.hunlianshejiao.ui.message.mpw.UserComplainsPreAct;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwDeleteDialog3;
import com.jm.hunlianshejiao.widget.dialog.MpwGroupChatSetNameDialog;
import com.jm.hunlianshejiao.widget.dialog.PublicSucceedDialog;
import com.jm.hunlianshejiao.widget.dialog.PublicYesOrNoDialog;
import com.jm.hunlianshejiao.widget.dialog.SelectPhotoDialog;
import com.kyleduo.switchbutton.SwitchButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The screen runs through the base activity's hooks: initViewAndUtil builds helpers and wires
 * listeners, initNetLink loads data, initTitle styles the bar and layoutResID names the layout.
 */
public class GroupChatDetailsAct extends MyTitleBarActivity {

    @BindView(R.id.ll_QRcode)
    LinearLayout llQRcode;
    @BindView(R.id.iv_groupHead)
    RoundedImageView ivGroupHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.recyclerView_headList)
    NoScrollRecyclerView recyclerViewHeadList;
    @BindView(R.id.tv_group_member)
    TextView tvGroupMember;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_annoucement)
    TextView tvAnnoucement;
    @BindView(R.id.tv_nullannoucement)
    TextView tvNullannoucement;
    @BindView(R.id.ll_group_notice)
    LinearLayout llGroupNotice;
    @BindView(R.id.ll_chat_record)
    LinearLayout llChatRecord;
    /**
     * tvIsTop pins the group conversation in RongIM and tvIsHint switches its do-not-disturb
     * status; both are SwitchButtons despite the prefix.
     */
    @BindView(R.id.tv_is_top)
    SwitchButton tvIsTop;
    @BindView(R.id.tv_is_hint)
    SwitchButton tvIsHint;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.tv_dissolve_group)
    TextView tvDissolveGroup;


    /**
     * One instance both starts the camera or gallery pick in clickHead and reads its result in
     * onActivityResult, so the two must share it.
     */
    private PhotoUtil photoUtil;

    /**
     * Kept after initIntent, though only groupId and accesstype are read from the bundle.
     */
    private Intent intent;
    private Bundle bundle;

    /**
     * Null until the first details reply; replaced on every reload and on
     * MPW_GROUP_PROFIEL_CHANGE.
     */
    private GroupDetailsBean groupDetailsBean;

    /**
     * Sent as a string to RongIM and as a long, or cast to int, to the server helpers;
     * Bundle.getLong yields 0 when the key is absent.
     */
    private long groupId;
    private DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * The adapter is rebuilt by initRecyclerView on every member load over the same dataList.
     */
    private BaseRecyclerAdapter<GroupUsersBean> adapter;
    /**
     * The displayed slice: at most 20 members, plus the Add and Sub tiles when accesstype is 1.
     */
    private ArrayList<GroupUsersBean> dataList;

    /**
     * 获取该群组下所有的成员
     */
    private List<GroupUsersBean> groupUsersBeanList;


    /**
     * Held in a field so the dialog's own callbacks can close it.
     */
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Server helper for group details, dissolve, exit and picture upload.
     */
    private XPGroupModuleUtil xpGroupModuleUtil;

    /**
     * Last state confirmed by RongIM for mute and pin; the switches roll back to these on error.
     */
    private boolean isHint = false;
    private boolean isTop = false;
    /**
     * The clear-history confirmation, kept so its callbacks can dismiss it.
     */
    private MpwDeleteDialog3 dialog;
    /**
     * 0 selects the non-member view; anything else the member view, with 1 (the default) also
     * adding the Add and Sub tiles.
     */
    private int accesstype;
    @BindView(R.id.ll_search_chat_Record)
    LinearLayout llSearchChatRecord;
    @BindView(R.id.ll_enterGroup)
    LinearLayout llEnterGroup;
    @BindView(R.id.tv_enterGroupText)
    TextView tvEnterGroupText;
    @BindView(R.id.v_enterGroup)
    View vEnterGroup;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.ll_isGroupMeber)
    LinearLayout llIsGroupMeber;

    /**
     * True only when the loaded details name the current user as owner; false until they arrive,
     * so early taps take the non-owner branch.
     */
    private boolean isGroupMaster;

    /**
     * initIntent must run before checkAccesstype, which reads accesstype from it.
     */
    @Override
    public void initViewAndUtil() {
        // The helpers are created before any method that uses them can run.
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        dataList = new ArrayList<>();
        photoUtil = new PhotoUtil(this);
        initIntent();
        checkAccesstype();
        switchButtonListen();
    }

    /**
     * No accesstype is put, so initIntent falls back to 1 and the member view with Add and Sub
     * tiles is shown.
     */
    public static void actionStart(Context context, long groupId, GroupDetailsBean groupDetailsBean) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putParcelable("groupDetailsBean", groupDetailsBean);
        IntentUtil.intentToActivity(context, GroupChatDetailsAct.class, bundle);
    }

    /**
     * Pass 0 for a visitor who sees the join request instead of the member section.
     */
    public static void actionStart(Context context, long groupId, GroupDetailsBean groupDetailsBean, int accesstype) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putParcelable("groupDetailsBean", groupDetailsBean);
        bundle.putInt("accesstype", accesstype);
        IntentUtil.intentToActivity(context, GroupChatDetailsAct.class, bundle);
    }

    /**
     * Reads the launch extras into fields; accesstype defaults to 1 when the caller used an
     * overload without it.
     */
    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        groupId = bundle.getLong("groupId");
        accesstype = bundle.getInt("accesstype", 1);
    }

    /**
     * Type 0 hides the member-only section and turns the button into a join request. Any other
     * value opens the group chat. That handler reads groupDetailsBean when tapped, so it does
     * nothing until initData has loaded it.
     */
    void checkAccesstype() {
        // Non-members lose the member-only section and get a join request in place of entering the
        // chat.
        if (accesstype == 0) {
            llIsGroupMeber.setVisibility(View.GONE);
            tvEnterGroupText.setText("申请入群");
            // The id is narrowed to int for InviteGroupAct.
            llEnterGroup.setOnClickListener(view -> InviteGroupAct.actionStart(getActivity(), 2, (int) groupId));
        } else {
            tvEnterGroupText.setText("进入群聊");
            llEnterGroup.setOnClickListener(view -> {
                if (groupDetailsBean != null) {
                    RongIM.getInstance().startGroupChat(getActivity(), String.valueOf(groupDetailsBean.getId()), groupDetailsBean.getName());
                }
            });
        }
    }

    /**
     * The listeners fire on user toggles only. Restores in initData use the no-event setter. On
     * success the local flag and switch are set to the confirmed state. On error isTop and isHint
     * keep their earlier values and the switch is set back to them.
     */
    void switchButtonListen() {
        //设置会话为置顶状态
        tvIsTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the state the user just toggled to; each branch asks RongIM to apply it and
                // waits for the callback before updating isTop.
                if (b) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP,
                            String.valueOf(groupId), true, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // Recording the confirmed state here is what the error
                                    // handlers roll back to later.
                                    isTop = true;
                                    tvIsTop.setChecked(true);
                                    showToast(R.string.mpw__chat_top_switch_ok);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    // Example: isTop is false, the user switches on, RongIM fails;
                                    // the switch returns to off without an event, so no second
                                    // request is sent.
                                    tvIsTop.setCheckedImmediatelyNoEvent(isTop);
                                }
                            });

                } else {
                    // 取消群聊置顶
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP,
                            String.valueOf(groupId), false, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    isTop = false;
                                    tvIsTop.setChecked(false);
                                    showToast(R.string.mpw__chat_top_switch_cancel);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    tvIsTop.setCheckedImmediatelyNoEvent(isTop);
                                }
                            });
                }
            }
        });

        //设置免打扰消息
        tvIsHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // On means DO_NOT_DISTURB and off means NOTIFY, with the same confirm-or-roll-back
                // pattern as the pin switch.
                if (b) {
                    RongIM.getInstance().setConversationNotificationStatus(
                            Conversation.ConversationType.GROUP,
                            String.valueOf(groupId),
                            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    //到服务器更新状态成功
                                    showToast(R.string.toast_opent_not_disturb);
                                    // The switch is set to the confirmed state and isHint records
                                    // it for later rollbacks.
                                    tvIsHint.setChecked(true);
                                    isHint = true;
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    // 到服务器更新状态失败
                                    tvIsHint.setCheckedImmediatelyNoEvent(isHint);
                                }
                            });
                } else {
                    RongIM.getInstance().setConversationNotificationStatus(
                            Conversation.ConversationType.GROUP,
                            String.valueOf(groupId),
                            Conversation.ConversationNotificationStatus.NOTIFY,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    //到服务器更新状态成功
                                    showToast(R.string.toast_close_not_disturb);
                                    tvIsHint.setChecked(false);
                                    isHint = false;
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    // 到服务器更新状态失败
                                    tvIsHint.setCheckedImmediatelyNoEvent(isHint);
                                }
                            });
                }

            }
        });
    }

    @Override
    public void initNetLink() {
        // The same initData reruns when members are added or removed.
        initData();
    }

    /**
     * Starts three independent async reads: server details (with the member list nested inside),
     * the RongIM conversation for pin state, and the RongIM notification status; their replies may
     * arrive in any order.
     */
    private void initData() {
        xpGroupModuleUtil.httpGetGroupDetails(getSessionId(), groupId, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                groupDetailsBean = (GroupDetailsBean) obj;

                // Ownership compares the group's userId with the logged-in user's id.
                if (groupDetailsBean.getUserId() == UserData.getInstance().getId()) {
                    isGroupMaster = true;
                } else {
                    isGroupMaster = false;
                }
                // The bottom button reads as dissolve for the owner and as exit for everyone else,
                // matching the branches in clickDissolveGroup.
                if (isGroupMaster) {
                    tvDissolveGroup.setText("解散群聊");
                } else {
                    tvDissolveGroup.setText(R.string.tv_mpwgroup_exit);
                }

                // Only null shows the placeholder; an empty notice string still takes the notice
                // branch.
                if (groupDetailsBean.getNotice() != null) {
                    tvAnnoucement.setText(groupDetailsBean.getNotice());
                    tvAnnoucement.setVisibility(View.VISIBLE);
                    tvNullannoucement.setVisibility(View.GONE);
                } else {
                    tvAnnoucement.setVisibility(View.GONE);
                    tvNullannoucement.setVisibility(View.VISIBLE);
                }
                if (groupDetailsBean.getName() != null) {
                    tvName.setText(groupDetailsBean.getName());
                }
                if (groupDetailsBean.getImage() != null) {
                    GlideUtil.loadImageAppUrl(GroupChatDetailsAct.this, groupDetailsBean.getImage(), ivGroupHead);
                }
                // The title shows getNum formatted into the tv_group_member_prefix string.
                setTitle(R.mipmap.btn_back, String.format(getResources().getString(R.string.tv_group_member_prefix), groupDetailsBean.getNum()), null);

                GlideUtil.loadImageMpwAppUrl(getActivity(), groupDetailsBean.getImage(), ivGroupHead);
                // The member request runs only after the details are in, so isGroupMaster is
                // already set when the tiles bind.
                discoverAndMineUtil.groupMeberAll((int) groupId, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        // Members come from data.users of the reply; groupUsersBeanList keeps the
                        // full list while dataList gets the shown part.
                        groupUsersBeanList = GsonUtil.gsonToList(((JSONObject) obj).optJSONObject("data").optJSONArray("users"), GroupUsersBean.class);
                        // Cleared first so a reload after an add or remove event does not stack
                        // old entries.
                        dataList.clear();
                        // Example: 25 members put the first 20 in dataList; with accesstype 1 the
                        // list grows to 22, Add at position 20 and Sub at 21.
                        if (groupUsersBeanList.size() > 20) {
                            dataList.addAll(groupUsersBeanList.subList(0, 20));
                        } else {
                            dataList.addAll(groupUsersBeanList);
                        }
                        if (accesstype == 1) {  //群成员：在列表末尾追加添加、删除按钮
                            GroupUsersBean beanSub = new GroupUsersBean();
                            beanSub.setNick("Sub");
                            beanSub.setAvatar(R.drawable.btn_scqcy);
                            GroupUsersBean beanAdd = new GroupUsersBean();
                            beanAdd.setNick("Add");
                            beanAdd.setAvatar(R.drawable.btn_tjqcy);
                            // Add goes in before Sub, so Add is second to last and Sub last;
                            // convert and the click handler find the tiles by these positions.
                            dataList.add(beanAdd);
                            dataList.add(beanSub);
                        }
                        // A fresh adapter is built over dataList on each load.
                        initRecyclerView();
                    }
                });
            }
        });



        //判断是否置顶
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP,
                String.valueOf(groupId), new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {

                        // A null conversation leaves isTop at its earlier value, false on first
                        // load.
                        if (conversation != null) {
                            isTop = conversation.isTop();
                        }
                        // The no-event setter restores the switch without triggering a new pin
                        // request.
                        if (isTop) {
                            tvIsTop.setCheckedImmediatelyNoEvent(true);
                        } else {
                            tvIsTop.setCheckedImmediatelyNoEvent(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });

        //查看是否开启免打扰
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                String.valueOf(groupId), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        int value = conversationNotificationStatus.getValue();
                        // Value 1 is read as notifications on; any other value as do-not-disturb,
                        // and the switch is set without an event.
                        if (value == 1) {
                            isHint = false;
                            tvIsHint.setCheckedImmediatelyNoEvent(false);
                        } else {
                            isHint = true;
                            tvIsHint.setCheckedImmediatelyNoEvent(true);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }

    /**
     * Built in initRecyclerView with size 5 for the member grid.
     */
    private GridLayoutManager layoutManager;

    /**
     * Binds dataList to the grid, rendering members by avatar and nick and the last two entries as
     * the Add and Sub tiles when present.
     */
    private void initRecyclerView() {
        //实例化布局管理器
        layoutManager = new LayoutManagerTool.
                Builder(this, recyclerViewHeadList)
                .size(5)
                .build()
                .gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<GroupUsersBean>(this, R.layout.mpw_chat_group_allmeber_rv, dataList) {
            @Override
            public void convert(ViewHolder holder, GroupUsersBean dataBean, int position) {
                // The tile's parent layout is what gets hidden for the Sub tile.
                ConstraintLayout llHeadParent = holder.getView(R.id.ll_head_parent);

                RoundedImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);

                // Non-owners cannot remove members, so the Sub tile in the last position is hidden
                // for them.
                if (isGroupMaster == false && dataBean.getNick().equals("Sub")) {  //非群主不显示减号
                    if (position == dataList.size() - 1) {//减号
                        llHeadParent.setVisibility(View.GONE);
                    }
                }

                // A tile counts as a button only if both its nick and its position match, so a
                // real member nicked "Add" elsewhere in the list renders as a member.
                if (dataBean.getNick().equals("Add") && position == dataList.size() - 2) {
                    GlideUtil.loadImage(GroupChatDetailsAct.this, dataBean.getAvatar(), R.mipmap.btn_tjqcy, R.mipmap.btn_tjqcy, ivHead);
                    tvName.setVisibility(View.GONE);
                } else if (dataBean.getNick().equals("Sub") && position == dataList.size() - 1) {
                    GlideUtil.loadImage(GroupChatDetailsAct.this, dataBean.getAvatar(), R.mipmap.bnt_shanchu, R.mipmap.bnt_shanchu, ivHead);
                    tvName.setVisibility(View.GONE);
                } else {
                    // Member avatars are loaded from their string form as a URL.
                    GlideUtil.loadImageMpwAppUrl(GroupChatDetailsAct.this, dataBean.getAvatar().toString(), ivHead);
                    tvName.setText(dataBean.getNick());
                }
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same nick-and-position test as in convert decides what a tap does.
                        if (dataBean.getNick().equals("Add") && position == dataList.size() - 2) {
                            // Add and Sub both open SelectUsersAct with the group id, told apart
                            // by the number passed.
                            SelectUsersAct.actionStart(GroupChatDetailsAct.this, 855, groupId);
                        } else if (dataBean.getNick().equals("Sub") && position == dataList.size() - 1) {
                            SelectUsersAct.actionStart(GroupChatDetailsAct.this, 16, groupId);
                        } else {
                            // For a member tile the user's details are fetched first, and the
                            // profile opens only after they arrive.
                            discoverAndMineUtil.searchUserDetail(dataBean.getUserId()+"", new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    DiscoverUserInfo discoverUserInfo = GsonUtil.gsonToBean(((JSONObject) obj).optString("data"), DiscoverUserInfo.class);
                                    // The tapped userId is stored under MpwState before
                                    // MatchmakerProfileAct opens.
                                    SharedPreferencesUtil.setData(getActivity(), "MpwState", "userId", (int) dataBean.getUserId());
                                    MatchmakerProfileAct.actionStart(getActivity(), discoverUserInfo, -1, true);
                                }
                            });
                        }
                    }
                });
            }
        };
        //把适配器设置给RecyclerView
        recyclerViewHeadList.setAdapter(adapter);
    }



    /**
     * Dispatches by view id.
     */
    @OnClick({2131297324, 2131296677, 2131296652, 2131296703, 2131296736, 2131296699, 2131296756, 2131296670, 2131297297})
    public void onViewClicked(View view) {
        // The enter-or-join row has no case here; checkAccesstype gives it its own listener.
        switch (view.getId()) {
            case R.id.ll_QRcode:
                // The QR screen needs the loaded details, so taps before they arrive do nothing.
                if (groupDetailsBean != null) {
                    GroupQrCodeAct.actionStart(getActivity(), groupId, groupDetailsBean);
                }
                break;
            case R.id.ll_chat_record:
                clickChatRecord();
                break;
            case R.id.ll_head:
                clickHead();
                break;
            case R.id.ll_complain:
                // A complaint about the group names its owner, known once the details arrive.
                if (groupDetailsBean != null) {
                    UserComplainsPreAct.actionStart(getActivity(), 1, new DiscoverUserInfo(groupDetailsBean.getUserId()));
                }
                break;
            case R.id.ll_group_notice:
                clickGroupNotice();
                break;
            case R.id.ll_name:
                // The owner edits the name on a screen seeded with the shown text; others get a
                // dialog. A MY_EDIT_GROUP_NAME event later updates the shown name.
                if (isGroupMaster) {
                    EditGroupNameAct.actionStart(this, groupId, tvName.getText().toString(), 0);  //群主进来
                } else {
                    new MpwGroupChatSetNameDialog(getActivity()).show();
                }
                break;
            case R.id.ll_search_chat_Record:  //搜索聊天记录
                // Searches this group's history, keyed by the group id as a string.
                SearchAct.actionStart(this, 2, String.valueOf(groupId));
                break;
            case R.id.tv_dissolve_group:
                clickDissolveGroup();
                break;
            case R.id.tv_group_member:
                // The member list screen gets the same accesstype as this screen.
                SeeGroupMemberAct.actionStart(getActivity(), groupId, accesstype);
                break;
        }
    }

    /**
     * Opens the announcement screen with 1 for the owner and 0 otherwise, passing the current
     * groupDetailsBean.
     */
    private void clickGroupNotice() {
        if (isGroupMaster) {
            GroupAnnouncementAct.actionStart(this, groupId, groupDetailsBean, 1);
        }  else {
            GroupAnnouncementAct.actionStart(this, groupId, groupDetailsBean, 0);
        }
    }




    /**
     * Both branches confirm in a dialog, call the server first and remove the local conversation
     * only after it succeeds, then post MY_DISSOLVE_GROUP and finish.
     */
    private void clickDissolveGroup() {
        if (isGroupMaster) {
            //解散
            PublicYesOrNoDialog dialogDissolveGroup = new PublicYesOrNoDialog(this);
            dialogDissolveGroup.setContent(getString(R.string.dialog_dissolve_group_content));
            dialogDissolveGroup.setClickYes(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The owner's path dissolves the group on the server.
                    xpGroupModuleUtil.httpDissolveGroup(getSessionId(), groupId, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            // The local conversation is removed only once the server has confirmed
                            // the dissolve.
                            MyRongIMUtil.getInstance(getActivity()).removeGroupConversation(String.valueOf(groupId), new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    // The toast, the event and the dialog close all come before
                                    // finish, so listeners hear about the change while this screen
                                    // is still closing.
                                    showToast(R.string.toast_dissolve_group_succeed);
                                    postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                                    dialogDissolveGroup.close();
                                    finish();
                                }
                            });
                        }
                    });
                }
            });
            // Cancel only closes the dialog; nothing has been sent yet.
            dialogDissolveGroup.setClickNo(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogDissolveGroup.close();
                }
            });
            dialogDissolveGroup.show();
        } else {
            //删除并退出群
            PublicYesOrNoDialog dialogDissolveGroup = new PublicYesOrNoDialog(this);
            dialogDissolveGroup.setContent(getString(R.string.mpw__chat_group_exit_pre));
            dialogDissolveGroup.setClickYes(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-owner leaves the group on the server before the local conversation is
                    // dropped.
                    xpGroupModuleUtil.httpExitGroup(getSessionId(), groupId, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            // Unlike the dissolve path, this goes straight through RongIM rather
                            // than MyRongIMUtil.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                    String.valueOf(groupId), new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            showToast(R.string.mpw__chat_group_exit);
                                            postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                                            dialogDissolveGroup.close();
                                            finish();
                                        }

                                        // If the local removal fails, the dialog stays open and
                                        // the screen does not finish.
                                        @Override
                                        public void onError(RongIMClient.ErrorCode e) {

                                        }
                                    });
                        }
                    });

                }
            });
            dialogDissolveGroup.setClickNo(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogDissolveGroup.close();
                }
            });
            dialogDissolveGroup.show();
        }
    }
    @Override
    protected int layoutResID() {
        return R.layout.mpw_chat_group_profile;
    }

    @Override
    protected void initTitle() {
        // Hides the status bar and uses dark status text on the white title bar.
        hideStatusBar();
        setStatusBarBlackFont();
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }
    /**
     * Only the id is passed, so accesstype defaults to 1.
     */
    public static void actionStart(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        IntentUtil.intentToActivity(context, GroupChatDetailsAct.class, bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the views are bound once the base setup has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil checks whether the result belongs to the pick that clickHead started and calls
        // onSuccess with the picture file.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                // Only the picture file is sent, with the two other fields passed as null.
                xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(), groupId,
                        null, null, file, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // The local file is shown at once, without reloading the details.
                                GlideUtil.loadImage(GroupChatDetailsAct.this, file, ivGroupHead);
                                showToast(R.string.toast_change_head_succeet);
                            }
                        });
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        // A profile change refetches the details but refreshes only the notice area.
        if (messageEvent.getId() == MessageEvent.MPW_GROUP_PROFIEL_CHANGE) {
            xpGroupModuleUtil.httpGetGroupDetails(getSessionId(), groupId, new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    groupDetailsBean = (GroupDetailsBean) obj;
                    if (groupDetailsBean.getNotice() != null) {
                        tvAnnoucement.setText(groupDetailsBean.getNotice());
                        tvAnnoucement.setVisibility(View.VISIBLE);
                        tvNullannoucement.setVisibility(View.GONE);
                    } else {
                        tvAnnoucement.setVisibility(View.GONE);
                        tvNullannoucement.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        if (messageEvent.getId() == MessageEvent.MY_EDIT_GROUP_NAME) {
            // The new name is the first element of the event's message array.
            tvName.setText(messageEvent.getMessage()[0].toString());
        }
        // Member changes rerun initData, which also rereads pin and mute state and rebuilds the
        // grid.
        if (messageEvent.getId() == MessageEvent.MY_ADD_GROUP_USERS) {
            initData();
        } else if (messageEvent.getId() == MessageEvent.MY_REMOVE_GROUP_USERS) {
            initData();
        }
    }
    /**
     * Only the owner may change the picture; everyone else gets an explanation dialog.
     */
    private void clickHead() {
        if (isGroupMaster) {
            //更换
            selectPhotoDialog = new SelectPhotoDialog(this, new SelectPhotoDialog.OnSelectPhotoClickListener() {
                @Override
                public void onCamera(View view) {
                    // Each choice starts the pick and then closes the dialog; the result returns
                    // through onActivityResult.
                    photoUtil.takeCamera(true);
                    selectPhotoDialog.close();
                }

                @Override
                public void onPhoto(View view) {
                    photoUtil.choosePhoto(true);
                    selectPhotoDialog.close();
                }

                @Override
                public void onCancel(View view) {
                    selectPhotoDialog.close();
                }
            });
            selectPhotoDialog.show();
        } else {
            //无法更换
            PublicSucceedDialog dialogSelectHead = new PublicSucceedDialog(this);
            dialogSelectHead.setContent(getString(R.string.dialog_select_group_head_content));
            dialogSelectHead.show();
        }
    }
    /**
     * Asks for confirmation, then clears this group's messages through RongIM.
     */
    private void clickChatRecord() {
        dialog = new MpwDeleteDialog3(getActivity());
        dialog.setTilte("确定清除该群的聊天记录？");
        dialog.setDialogClickListener(new MpwDeleteDialog3.DialogClickListener() {
            @Override
            public void btnOk() {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, String.valueOf(groupId), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The dialog closes only on success.
                        showToast(R.string.toast_clear_chat_record_succeed);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On failure the toast shows and the dialog stays open, so the user can
                        // try again.
                        showToast(R.string.toast_clear_chat_record_failure);
                    }
                });
            }

            @Override
            public void btnCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
