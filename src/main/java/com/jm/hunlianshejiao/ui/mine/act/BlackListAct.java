/*
 * Blacklist screen. It fetches the blocked users through DiscoverAndMineUtil and refills the
 * shared mList, then refreshes the adapter, the index bar and the suspension header decoration,
 * which all read that same list. Each row shows the remark if one is set, otherwise the nick, plus
 * a "恢复" button. The button asks the server to lift the block; on success it drops the row and
 * schedules a redraw on the main thread through an RxJava Observable. Pull-to-refresh reloads the
 * list, and load-more is off. Bus events for remark changes, friend deletion and black-status
 * changes update or remove the matching entry in place.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.layout.RefreshLoadTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.util.BlackListUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.SuspensionDecoration;
import com.jm.hunlianshejiao.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlackListAct extends MyTitleBarActivity {

    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    /**
     * The one list instance shared by the adapter, decoration and index bar. It is only cleared,
     * refilled and trimmed, never reassigned, so their references stay valid.
     */
    private List<DiscoverUserInfo> mList = new ArrayList<>();
    private BaseRecyclerAdapter<DiscoverUserInfo> mAdapter;
    private BlackListUtil blackListUtil;
    private DiscoverAndMineUtil discoverAndMineUtil;
    private SuspensionDecoration mDecoration;

    @Override
    public void initViewAndUtil() {
        blackListUtil = new BlackListUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // loadList has to run before requestListBlack, because the request callback uses mAdapter,
        // indexBar and mDecoration, which are set up there.
        loadList();
        initRefreshLayout();
        requestListBlack();
    }

    private void loadList() {
        LinearLayoutManager linearLayoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .build().linearLayoutMgr();
        mAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(getActivity(), R.layout.mpw_mine_blacklist_rv, mList) {
            @Override
            public void convert(ViewHolder holder, DiscoverUserInfo bean, int position) {
                RoundedImageView ivHead = holder.getView(R.id.iv_userimage);
                holder.setText(R.id.tv_cancel, "恢复");
                TextView tv_recover = holder.getView(R.id.tv_cancel);
                GlideUtil.loadImageMpwAppUrl(getActivity(), bean.getAvatar(), ivHead);
                // An empty or null remark falls back to the nick, so a user-set remark always wins
                // over the nick.
                if (TextUtils.isEmpty(bean.getRemark())) {
                    holder.setText(R.id.tv_username, bean.getNick());
                } else {
                    holder.setText(R.id.tv_username, bean.getRemark());
                }
                // Unblocking sends getByAccountId, while the event handlers below match entries on
                // getAccountId.
                tv_recover.setOnClickListener(view -> discoverAndMineUtil.blackDelete(bean.getByAccountId(),
                        new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // List.remove(Object) removes the first element equal to bean.
                                // Emitting 1 then makes observerBlackList call
                                // notifyDataSetChanged on the main thread, whatever thread this
                                // callback ran on.
                                mList.remove(bean);
                                Observable.just(1)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(observerBlackList);
                            }
                        }));
            }
        };

        mDecoration = new SuspensionDecoration(getActivity(), mList);
        mDecoration.setColorTitleBg(Color.parseColor("#F8F8F8"));//设置背景色
        mDecoration.setColorTitleFont(Color.parseColor("#666666"));//设置字体颜色
        // The header font is 16 sp converted to pixels; at a scaled density of 3.0 that is 48 px.
        mDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));//设置字体大小
        // The header height is 36 dp in pixels; at a density of 3.0 that is 108 px.
        mDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics()));//设置分类栏高度
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(mDecoration);
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)
                .setmLayoutManager(linearLayoutManager);//设置RecyclerView的LayoutManager

    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled, so onLoadMore below is never reached.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestListBlack();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }

    private void requestListBlack() {

        discoverAndMineUtil.blackList(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // The refresh indicator is finished before parsing, so it stops even if the
                // parsing below throws.
                RefreshLoadTool.finish(refreshLayout);
                // The reply is expected to have the shape {"data":{"list":[...]}}, with each list
                // element mapped to a DiscoverUserInfo.
                JSONArray jsonArray = ((JSONObject) obj).optJSONObject("data").optJSONArray("list");
                List<DiscoverUserInfo> discoverUserInfoList = GsonUtil.gsonToList(jsonArray, DiscoverUserInfo.class);
                refreshFriendList(discoverUserInfoList);
            }

            @Override
            public void error(Object obj) {
                super.error(obj);
                RefreshLoadTool.finish(refreshLayout);
            }
        });
    }

    private void refreshFriendList(List<DiscoverUserInfo> discoverUserInfoList) {
        // The list is cleared and refilled rather than replaced, which keeps the instance already
        // held by the adapter and decoration.
        mList.clear();
        mList.addAll(discoverUserInfoList);
        mAdapter.notifyDataSetChanged();
        indexBar.setmSourceDatas(mList)//设置数据
                .invalidate();
        mDecoration.setmDatas(mList);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back, "黑名单");
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }


    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, BlackListAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.UPDATE_REMARK) {
            // Message slot 0 must box a Long account id and slot 1 a String remark; other types
            // fail these casts.
            long accountId = (long) event.getMessage()[0];
            String remark = (String) event.getMessage()[1];
            for (DiscoverUserInfo discoverUserInfo : mList) {
                if (accountId == discoverUserInfo.getAccountId()) {
                    // The loop stops at the first match, so only one entry with that account id is
                    // updated.
                    discoverUserInfo.setRemark(remark);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        if (event.getId() == MessageEvent.DEL_FRIEND) {
            long accountId = (long) event.getMessage()[0];
            for (DiscoverUserInfo discoverUserInfo : mList) {
                if (accountId == discoverUserInfo.getAccountId()) {
                    // Removing inside a for-each loop is only safe because break follows at once;
                    // another iteration would throw ConcurrentModificationException.
                    mList.remove(discoverUserInfo);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // Handled exactly like DEL_FRIEND: the first entry with that account id is removed and the
        // list redrawn.
        if (event.getId() == MessageEvent.ALTER_IS_BLACK) {
            long accountId = (long) event.getMessage()[0];
            for (DiscoverUserInfo discoverUserInfo : mList) {
                if (accountId == discoverUserInfo.getAccountId()) {
                    mList.remove(discoverUserInfo);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }


    }

    /**
     * This raw-typed observer receives the value from Observable.just(1) on the main thread; only
     * onNext does any work.
     */
    Observer observerBlackList = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object integer) {
            // The value is cast to Integer, and only 1, the value the unblock callback emits,
            // triggers the redraw.
            if ((Integer) integer == 1) {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
}
