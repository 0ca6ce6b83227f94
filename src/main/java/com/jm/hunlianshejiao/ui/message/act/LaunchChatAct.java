/*
 * Lets the user pick one friend and opens a private RongIM conversation with them. initViewAndUtil
 * wires the right title button, loads the friend list and watches the search box. Both adapters
 * and the index bar are built only when the friend list arrives. The main and search lists share
 * selectFriendId, which is -1 until a row is tapped, so a pick made in one list shows in the other
 * once it is redrawn. The search list is a filtered subset refilled from dataList on each text
 * change.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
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

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.SelectFriendListBean;
import com.jm.hunlianshejiao.ui.message.util.XPFansModuleUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.MySuspensionDecoration;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起聊天选择好友
 */
public class LaunchChatAct extends MyTitleBarActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;
    private SuspensionDecoration mDecoration;
    private MySuspensionDecoration mySuspensionDecoration;
    private BaseRecyclerAdapter<SelectFriendListBean> adapter;
    private BaseRecyclerAdapter<SelectFriendListBean> searchAdapter;

    /**
     * The full friend list, refilled in place when the list loads; it is read by the main adapter,
     * index bar, decoration, search filter and confirm button.
     */
    private List<SelectFriendListBean> dataList;
    /**
     * The subset of dataList whose nick contains the search text; it is cleared and refilled on
     * every edit.
     */
    private List<SelectFriendListBean> searchList;

    private static final String INDEX_STRING_TOP = "↑";

    private XPFansModuleUtil xpFansModuleUtil;//网络请求

    /**
     * The raw httpFansList result; its items are copied into dataList.
     */
    private List<SelectFriendListBean> friendBeanList;
    @BindView(R.id.fl_parent_recyclerContent)
    FrameLayout flParentRecyclerContent;

    private LinearLayoutManager layoutManager;
    private LinearLayoutManager searchLayoutManager;

    /**
     * Account id of the picked friend, or -1 when none is picked; the confirm button checks for
     * this value.
     */
    private long selectFriendId = -1;


    @Override
    public void initViewAndUtil() {
        xpFansModuleUtil = new XPFansModuleUtil(this);
        dataList = new ArrayList<>();
        searchList = new ArrayList<>();
        // The confirm listener is active before the list loads; with nothing picked it only shows
        // a toast.
        initRightListener();
        // The adapters are not built here but in initData's success callback, so adapter and
        // searchAdapter stay null until then.
        initData();
        initSearchListener();
    }

    private void initSearchListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns to the full list; notifying the main adapter first redraws
                // its ticks for a pick made while searching.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    if (adapter != null) adapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.VISIBLE);
                    recyclerViewSearch.setVisibility(View.GONE);
                } else {
                    searchList.clear();
                    // A case-sensitive substring match on nick only, run over the full dataList.
                    // For example "an" matches "Dan" but not "AN", and remarks are not searched.
                    for (SelectFriendListBean item : dataList) {
                        if (item.getNick().indexOf(edtSearch.getText().toString()) != -1) {
                            searchList.add(item);
                        }
                    }
                    // Null until the friend list has loaded; in that case only the visibility
                    // switches.
                    if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private void initData() {
        // Only success is handled; the result is cast to a list of SelectFriendListBean.
        xpFansModuleUtil.httpFansList(getSessionId(), "", new RequestCallBack() {
            @Override
            public void success(Object data) {
                friendBeanList = (List<SelectFriendListBean>) data;
                // Clear then addAll keeps the same dataList instance that the search filter and
                // later the adapters hold.
                dataList.clear();
                dataList.addAll(friendBeanList);
                // Order matters, because initIndexBar uses the layoutManager and adapter that
                // initRecyclerView creates.
                initRecyclerView();
                initIndexBar();
            }
        });
    }

    private void initRecyclerView() {

        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).orientation(RecyclerView.VERTICAL).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_launch_chat, dataList) {
            @Override
            public void convert(ViewHolder holder, final SelectFriendListBean dataBean, int position) {
                LinearLayout llContentParent = holder.getView(R.id.ll_content_parent);
                ImageView ivSelect = holder.getView(R.id.iv_select);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                View viewDividerBottom = holder.getView(R.id.view_divider_bottom);

                // Main rows prefer the remark and fall back to the nick; search rows show only the
                // nick.
                if (dataBean != null)
                    tvName.setText(dataBean.getRemark() != null ? dataBean.getRemark() : dataBean.getNick());


                if (dataBean.getAvatar() != null) {
                    GlideUtil.loadImageAppUrl(LaunchChatAct.this, dataBean.getAvatar(), ivHead);
                }

                // The tick shows on the row whose account id equals selectFriendId.
                if (selectFriendId == dataBean.getAccountId()) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    ivSelect.setVisibility(View.INVISIBLE);
                }
                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap replaces any earlier pick, so at most one friend is chosen. The
                        // whole list is redrawn to move the tick, and the right button switches to
                        // the confirm label.
                        selectFriendId = dataBean.getAccountId();
                        adapter.notifyDataSetChanged();
                        getRightTextView().setText(R.string.tv_launch_chat_confirm);
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);


        searchLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSearch).orientation(RecyclerView.VERTICAL).build().linearLayoutMgr();

        searchAdapter = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_launch_chat, searchList) {
            @Override
            public void convert(ViewHolder holder, final SelectFriendListBean dataBean, int position) {
                LinearLayout llContentParent = holder.getView(R.id.ll_content_parent);
                ImageView ivSelect = holder.getView(R.id.iv_select);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                View viewDividerBottom = holder.getView(R.id.view_divider_bottom);

                if (dataBean != null) tvName.setText(dataBean.getNick());

                if (dataBean.getAvatar() != null) {
                    GlideUtil.loadImageAppUrl(LaunchChatAct.this, dataBean.getAvatar(), ivHead);
                }

                if (selectFriendId == dataBean.getAccountId()) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    ivSelect.setVisibility(View.INVISIBLE);
                }
                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same as the main list, but only the search adapter is redrawn here; the
                        // main list catches up when the search text is cleared.
                        selectFriendId = dataBean.getAccountId();
                        searchAdapter.notifyDataSetChanged();
                        getRightTextView().setText(R.string.tv_launch_chat_confirm);
                    }
                });
            }
        };
        recyclerViewSearch.setAdapter(searchAdapter);
    }

    private void initIndexBar() {
        recyclerViewContent.setAdapter(adapter);

        recyclerViewContent.addItemDecoration(mySuspensionDecoration = new MySuspensionDecoration(this, dataList));
        // The index bar shows the pressed letter in tvSideBarHint and scrolls the list through
        // layoutManager.
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager

        indexBar.setmSourceDatas(dataList)//设置数据
                .invalidate();

        mySuspensionDecoration.setColorTitleBg(Color.parseColor("#F8F8F8"));
        mySuspensionDecoration.setColorTitleFont(Color.parseColor("#666666"));
        // The 11sp font size and the 16dp title height are turned into pixels for this screen; for
        // example, 16dp at density 2.0 gives 32px.
        mySuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmDatas(dataList);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_launch_chat;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.launchchat_act_title), getString(R.string.launchchat_act_title_right));
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops here with a toast when no row has been tapped.
                if (selectFriendId == -1) {
                    showToast(R.string.toast_select_friend);
                    return;
                } else {
                    String chatTitle = "";
                    // The title is the matching friend's remark if present, else the nick. The
                    // loop has no break, so the last match wins, and with no match the title stays
                    // empty.
                    for (SelectFriendListBean item : dataList) {
                        if (item.getAccountId() == selectFriendId) {
                            if (item.getRemark() != null) {
                                chatTitle = item.getRemark();
                            } else {
                                chatTitle = item.getNick();
                            }
                        }
                    }

                    // The conversation target is the picked account id as text; the picker then
                    // finishes.
                    RongIM.getInstance().startConversation(LaunchChatAct.this, Conversation.ConversationType.PRIVATE, String.valueOf(selectFriendId), chatTitle);
                    finish();
                }
            }
        });
    }

    /**
     * Takes no arguments, so an empty Bundle is passed.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, LaunchChatAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the eight @BindView fields through LaunchChatAct_ViewBinding.
        ButterKnife.bind(this);
    }

}
