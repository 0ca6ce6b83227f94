/*
 * Shows collected user profiles. Setup reads the stored user type, reveals the collection
 * container and fills a two-page ViewPager with CollectionFgm pages titled from tabs. A separate
 * RecyclerView path loads the list over the network. It then uses an RxJava Observer as a
 * main-thread dispatcher keyed by an integer: 1 builds the adapter and 3 reloads after a cancel.
 * Cancelling goes through MpwCollectionDialog, whose OK button sends the request for the chosen id
 * and posts code 3.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.mpw.colletion.CollectionFgm;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwCollectionDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCollectionAct extends MyTitleBarActivity {
    @BindView(R.id.ll_Matchmaker_collection)
    LinearLayout llMatchmakerCollection;
    @BindView(R.id.rv_Matchmaker_collection)
    RecyclerView rvCollection;
    @BindView(R.id.sl_group_label)
    SlidingTabLayout stDisdetail;
    @BindView(R.id.vp_group_page)
    ViewPager vpDisdetail;
    /**
     * Tab titles. The array length is also the pager's page count, so it must stay in step with
     * the fragments list built in initViewpager.
     */
    String[] tabs = {"单身用户", "媒婆"};// 标签列表
    List<Fragment> fragments;
    /**
     * Read from preferences in checkUser, defaulting to -1 when nothing is stored.
     */
    int userType;
    // 取消收藏工具弹窗
    MpwCollectionDialog collectionDialog;
    DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * Replaced by each successful load in getCollectionList and handed to the adapter in
     * initCollctionList.
     */
    List<DiscoverUserInfo> userInfoList = new ArrayList<>();
    BaseRecyclerAdapter<DiscoverUserInfo> collectionAdapter;

    @Override
    public void initViewAndUtil() {
        // Helper used both for loading the list and for cancelling a collection.
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        checkUser();
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_singleman_collection;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back, "收藏");
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 读取用户类型并显示收藏列表
     */
    void checkUser() {
        // Reads key userType from the MpwState preferences, returning -1 when the key is absent.
        userType = SharedPreferencesUtil.getData(this, "MpwState", "userType", -1);
        llMatchmakerCollection.setVisibility(View.VISIBLE);
        initViewpager();
    }

    /**
     * 初始化切换
     */
    void initViewpager() {
        // Each call builds a fresh list. Page indexes 0 and 1 map to these fragments in insertion
        // order.
        fragments = new ArrayList<>();
        // 收藏的单身用户
        fragments.add(new CollectionFgm(1));
        fragments.add(new CollectionFgm(2));
        // The adapter hands back the same instances from the list, but takes its count from tabs.
        // A fragment added without a matching title, or the reverse, would put the two out of
        // step.
        FragmentPagerAdapter mFragmentStatePagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        };
        vpDisdetail.setAdapter(mFragmentStatePagerAdapter);
        // Tab titles are passed explicitly and matched to pages by index.
        stDisdetail.setViewPager(vpDisdetail, tabs);
    }

    /**
     * 获取收藏列表
     */
    void getCollectionList() {
        // The request runs asynchronously, and the parsed list lives under data.list in the
        // response JSON.
        discoverAndMineUtil.getCollectionList(0, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // optJSONObject returns null when data is absent, so a response without it throws
                // NullPointerException on the following call.
                userInfoList = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), DiscoverUserInfo.class);
                // Posting code 1 through observeOn moves the adapter setup onto the Android main
                // thread, whichever thread the callback ran on.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observerCollectionList);
            }
        });
    }

    /**
     * Handles the integer codes posted by getCollectionList and the dialog, ignoring any other
     * value. Observable.just emits one value and then completes, so onError and onComplete have
     * nothing to handle.
     */
    Observer observerCollectionList = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // The cast assumes every posted value is an Integer.
            if ((int) o == 1) {
                initCollctionList();
            }
            if ((int) o == 3) {
                // Code 3 starts a new load. When that load succeeds, it posts code 1 and the
                // adapter is rebuilt.
                getCollectionList();
                collectionAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 初始化个人的收藏列表
     */
    void initCollctionList() {
        collectionAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(getActivity(), R.layout.mpw_mine_collection_rv, userInfoList) {

            @Override
            public void convert(ViewHolder holder, DiscoverUserInfo userInfo, int position) {
                // Only row 0 hides its divider, so the top entry shows no separator.
                if (position == 0) {
                    holder.getView(R.id.v_divider).setVisibility(View.GONE);
                }
                RoundedImageView ivUserHeadPhoto = holder.getView(R.id.iv_userimage);
                TextView tvUserName = holder.getView(R.id.tv_username);
                TextView tvCancel = holder.getView(R.id.tv_cancel);
                // 加载头像图片
                GlideUtil.loadImageMpwAppUrl(getActivity(), userInfo.getAvatar(), ivUserHeadPhoto);
                // 加载名字
                tvUserName.setText(userInfo.getNick());
                // The click captures this row's user id, and each tap builds a new dialog before
                // showing it.
                tvCancel.setOnClickListener(view -> {
                    initDialog(userInfo.getId());
                    collectionDialog.show();
                });
            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCollection.setLayoutManager(layoutManager);
        rvCollection.setAdapter(collectionAdapter);
    }

    /**
     * 取消收藏
     *
     * @param accoutId 被收藏用户的 id
     */
    void initDialog(long accoutId) {
        // Replaces any earlier dialog. The listener closes over accoutId, so OK always acts on the
        // row that opened it.
        collectionDialog = new MpwCollectionDialog(getActivity());
        collectionDialog.setDialogClickListener(new MpwCollectionDialog.DialogClickListener() {
            @Override
            public void btnOk() {
                // The dialog is dismissed only inside success, so it stays open unless the request
                // reports success.
                discoverAndMineUtil.searchUserCollection(accoutId, 1, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        showToast(R.string.mpw_net_change);
                        // 更新列表
                        Observable.just(3).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(observerCollectionList);
                        collectionDialog.dismiss();
                    }
                });
            }

            @Override
            public void btnCancel() {
                collectionDialog.dismiss();
            }
        });
    }
}
