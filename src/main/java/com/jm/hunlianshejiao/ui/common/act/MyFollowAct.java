/*
 * Shows the list of accounts the user follows and lets the user unfollow one. Setup requests the
 * follow list and appends the result to dataList. Only then does it build the adapter over that
 * same list. Tapping a row's button stores that row's position in selectPosition and opens a
 * confirm dialog. Its right button sends the unfollow request for the stored row. On success it
 * posts a refresh event, drops the row from dataList and notifies the adapter, so selectPosition
 * is the state that links the row click to the dialog callback.
 */
package com.jm.hunlianshejiao.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.jm.hunlianshejiao.bean.MyFansAndMyFollowBean;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.HintToastSucceedDialog;
import com.jm.hunlianshejiao.widget.dialog.PublicHintSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:好友关注
 */
public class MyFollowAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;

    private BaseRecyclerAdapter<MyFansAndMyFollowBean> adapter;
    private LinearLayoutManager layoutManager;
    private List<MyFansAndMyFollowBean> dataList;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private PublicHintSelectDialog publicHintSelectDialog;
    private HintToastSucceedDialog hintToastSucceedDialog;
    /**
     * Holds the label state used by changeState (1 means following, 2 means mutual). changeState
     * overwrites it from the mutual flag before reading it, so no value carries over from one row
     * to the next.
     */
    private int concernState = 0;
    /**
     * Adapter position of the row whose follow button was tapped last. It must be set before the
     * confirm dialog opens, because the dialog's success path reads it to pick the account and the
     * row to remove.
     */
    private int selectPosition;

    @Override
    public void initViewAndUtil() {
        dataList = new ArrayList<>();
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initDialog();
        // initRecyclerView is called only inside the success callback, so adapter stays null until
        // the list has arrived.
        circleOfFriendsUtil.httpMyFollow("", 1, 9999, new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The callback hands back a plain Object, which is cast here on the assumption
                // that it is a list of MyFansAndMyFollowBean.
                List<MyFansAndMyFollowBean> returnList = (List<MyFansAndMyFollowBean>) object;
                dataList.addAll(returnList);
                initRecyclerView();
            }
        });
    }

    private void initDialog() {
        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {

            }

            @Override
            public void onRight(View view) {
                // Reads the account of the row recorded in selectPosition when its button was
                // tapped.
                circleOfFriendsUtil.httpDelFollow(dataList.get(selectPosition).getAccountId(), new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        // Posts a refresh event so other screens that listen for it can reload
                        // their topic lists.
                        postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                        // The adapter wraps this same list, so the row is removed here before the
                        // adapter is notified.
                        dataList.remove(selectPosition);
                        // For example, with 5 rows and selectPosition 1, the list drops to 4 and
                        // the range call below rebinds 3 rows starting at position 1.
                        adapter.notifyItemRemoved(selectPosition);
                        // rebind the following rows so their click listeners get the shifted positions
                        adapter.notifyItemRangeChanged(selectPosition, dataList.size() - selectPosition);
                    }
                });
            }
        });
        publicHintSelectDialog.setContent("确定不再关注？");
        publicHintSelectDialog.setRightContent("确定");
        publicHintSelectDialog.setLeftContent("取消");
        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        hintToastSucceedDialog.setContent("已关注");
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).build().linearLayoutMgr();
        // The adapter is built over dataList itself rather than a copy, so later changes show only
        // through the notify calls.
        adapter = new BaseRecyclerAdapter<MyFansAndMyFollowBean>(this, R.layout.item_msg, dataList) {
            @Override
            public void convert(ViewHolder helper, MyFansAndMyFollowBean dataBean, final int position) {
                ImageView iv_head = helper.getView(R.id.iv_head);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_time = helper.getView(R.id.tv_time);
                final Button btn_follow = helper.getView(R.id.btn_follow);

                GlideUtil.loadImageAppUrl(MyFollowAct.this, dataBean.getAvatar(), iv_head);
                // A null nickname or time is shown as an empty string instead of being passed to
                // setText.
                tv_name.setText(dataBean.getNick() != null ? dataBean.getNick() : "");
                tv_time.setText(dataBean.getCreateTime() != null ? dataBean.getCreateTime() : "");

                changeState(btn_follow, dataBean.isIsmutual());
                // The click listener captures the position this row was bound at, which is why the
                // rows after a removal are rebound.
                helper.setOnClickListener(R.id.btn_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPosition = position;
                        publicHintSelectDialog.getDialog().show();
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);
    }

    /**
     * Maps the mutual flag onto the button. true sets state 2, with the mutual label on the same
     * background as the follow label. false sets state 1, with the following label on the other
     * background.
     */
    private void changeState(Button view, boolean ismutual) {
        if (ismutual) {
            concernState = 2;
        } else {
            concernState = 1;
        }
        if (concernState == 0) {
            view.setText("+关注");
            view.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        } else if (concernState == 1) {
            view.setText("已关注");
            view.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
        } else if (concernState == 2) {
            view.setText("相互关注");
            view.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "关注的人");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts the screen with an empty bundle, since it needs no input.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyFollowAct.class, bundle);
    }
}
