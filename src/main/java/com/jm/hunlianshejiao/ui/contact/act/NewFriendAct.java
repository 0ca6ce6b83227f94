/*
 * Shows incoming friend requests page by page and lets the user accept pending ones.
 * XPRefreshLoadUtil drives paging: it calls httpListRecord with a page number and size, and the
 * response's "data" object is handed back to refreshListData. The indicator is stopped on success
 * and on error. Each row's button depends on the request's state: 0 shows an active accept button,
 * and any other value shows a greyed accepted label with no click handler. Accepting first removes
 * the RongIM system conversation with the requester, then calls the server. On success it marks
 * the row accepted and posts REFRESH_FRIEND_LIST.
 */
package com.jm.hunlianshejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.FriendApplyBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.contact.util.NewFriendUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewFriendAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NewFriendUtil newFriendUtil;
    private XPRefreshLoadUtil<FriendApplyBean> xpRefreshLoadUtil;

    private BaseRecyclerAdapter<FriendApplyBean> adapter;
    private List<FriendApplyBean> list = new ArrayList<>();

    @Override
    public void initViewAndUtil() {
        newFriendUtil = new NewFriendUtil(getActivity());
        // Posted as soon as the screen is set up, before any page is requested.
        postEvent(MessageEvent.MY_CLEAR_UNREAD_NEW_FRIEND_COUNT);
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_friend;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "新朋友");
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, NewFriendAct.class, bundle);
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

        // Rows are rebound whenever the data set changes, so each branch below sets colour,
        // background, text and listener in full; a recycled view would otherwise keep the previous
        // row's settings.
        adapter = new BaseRecyclerAdapter<FriendApplyBean>(getActivity(), R.layout.item_new_friend, list) {
            @Override
            public void convert(ViewHolder holder, FriendApplyBean bean, int position) {

                TextView tvAgree = ((TextView) holder.getView(R.id.tv_agree));
                ImageView ivHead = ((ImageView) holder.getView(R.id.iv_head));

                GlideUtil.loadImageAppUrl(getActivity(), bean.getHead(), ivHead);

                holder.setText(R.id.tv_name, bean.getNick());

                // Example: a request with state 0 shows the accept button; after a successful
                // accept its state becomes 1, and the next bind takes the else branch.
                if (bean.getState() == 0) {
                    ColorUtil.setTextColor(tvAgree, R.color.white);
                    tvAgree.setBackgroundColor(ColorUtil.getColor(getActivity(), R.color.colorFE5455));

                    tvAgree.setText("接受");
                    tvAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The system conversation with the requester is removed first. The
                            // accept request is sent once that removal finishes, whatever its
                            // outcome.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.SYSTEM, String.valueOf(bean.getUserId()), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    newFriendUtil.agreeFriendApply(bean.getId(), new RequestCallBack() {
                                        @Override
                                        public void success(Object obj) {
                                            // The bean is changed locally instead of reloading the
                                            // page. The notifyDataSetChanged call here is the
                                            // adapter's own method, since this code sits inside
                                            // the adapter subclass, and it redraws the row with
                                            // the accepted style.
                                            bean.setState(1);
                                            notifyDataSetChanged();
                                            postEvent(MessageEvent.REFRESH_FRIEND_LIST);
                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    onSuccess(false);
                                }
                            });
                        }
                    });
                } else {
                    ColorUtil.setTextColor(tvAgree, R.color.color999999);
                    tvAgree.setBackgroundColor(ColorUtil.getColor(getActivity(), R.color.transparent));

                    tvAgree.setText("已接受");
                    // Clearing the listener stops a recycled accepted row from still sending an
                    // accept.
                    tvAgree.setOnClickListener(null);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Page numbers and sizes come from the util; this screen only forwards them to the
        // request.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestNewFriendApplyList(currentPage, pageSize);
            }
        });
    }

    private void requestNewFriendApplyList(int currentPage, int pageSize) {
        newFriendUtil.requestNewFriendApplyList(currentPage, pageSize, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject dataObj = (JSONObject) obj;
                JSONObject dataObject = dataObj.optJSONObject("data");
                // Only the "data" object of the response is passed on; the util turns it into
                // FriendApplyBean rows.
                xpRefreshLoadUtil.refreshListData(dataObject, FriendApplyBean.class);
                xpRefreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object obj) {
                super.error(obj);
                // Stopping here too keeps a failed page from leaving the refresh or load indicator
                // running.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

}
