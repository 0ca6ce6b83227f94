/*
 * Lists the single users grouped under the user id passed in the launch bundle. The list is
 * fetched through singleGroupList on every resume and on pull-to-refresh; load-more is turned off.
 * Each response replaces the contents of mList, which the adapter shares, and then the view
 * refreshes. Each row shows avatar, nickname and a sex icon. Its edit button stores the row's
 * account id in preferences and opens that user's profile screen.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.tools.layout.RefreshLoadTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的单身团界面
 */

public class MySingleMansAct extends MyTitleBarActivity {

    /**
     * The adapter holds this same list instance, so responses must be copied into it in place;
     * reassigning the field would leave the adapter on the old list.
     */
    private List<DiscoverUserInfo> mList = new ArrayList<>();
    private BaseRecyclerAdapter<DiscoverUserInfo> mAdapter;
    private XPRefreshLoadUtil<DiscoverUserInfo> xpRefreshLoadUtil;
    DiscoverAndMineUtil discoverAndMineUtil;
    @BindView(R.id.rv_ralatives)
    RecyclerView rvRalatives;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int userId;
    /**
     * Latest parsed response; it is copied into mList, not given to the adapter.
     */
    List<DiscoverUserInfo> discoverUserInfoList = new ArrayList<>();


    /**
     * The user id travels in the bundle under "userId" and is read back in initData.
     */
    public static void actionStart(Context context, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        IntentUtil.intentToActivity(context, MySingleMansAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a launch without actionStart requests
        // the list for id 0.
        userId = bundle.getInt("userId");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the screen returns to the foreground, including
        // after a profile opened from a row closes.
        getSinglemansList();
    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), rvRalatives).canScroll(true).build();
        layoutManagerTool.linearLayoutMgr();
        mAdapter = new BaseRecyclerAdapter<DiscoverUserInfo>(getActivity(), R.layout.mpw_mine_singlemans_rv, mList) {
            @Override
            public void convert(ViewHolder holder, DiscoverUserInfo bean, int position) {
                View view1 = holder.getView(R.id.relative_view_divider);
                TextView view = holder.getView(R.id.tv_top);
                ImageView ivSex = holder.getView(R.id.iv_sex);
                // The divider is hidden above the first row only, so separators appear between
                // rows.
                if (position == 0) {
                    view1.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                }
                GlideUtil.loadMpwCotnersImage(getActivity(), bean.getAvatar(), R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, new CornersTransform(getActivity(), 6), (ImageView) holder.getView(R.id.iv_news));
                holder.setText(R.id.tv_top, bean.getNick());
                // A sex value of "1" shows the woman icon; any other value shows the man icon.
                if(bean.getSex().equals("1")){
                    ivSex.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.my_icon_woman));
                }else{
                    ivSex.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.icon_man));
                }
                TextView tvEdit=holder.getView(R.id.tv_edit);
                    tvEdit.setOnClickListener(view2 -> {
                        // The account id is saved under "userId" in the "MpwState" preferences
                        // before the profile opens.
                        SharedPreferencesUtil.setData(getActivity(), "MpwState", "userId", (int) bean.getAccountId());
                        SinglemanProfileAct.actionStart(getActivity(), bean);

                    });
            }
        };

        rvRalatives.setAdapter(mAdapter);
    }
    private void getSinglemansList() {
        discoverAndMineUtil.singleGroupList(userId, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // The list is parsed from the "data" array of the response into DiscoverUserInfo
                // objects.
                discoverUserInfoList = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), DiscoverUserInfo.class);
                mList.clear();
                mList.addAll(discoverUserInfoList);
                mAdapter.notifyDataSetChanged();
                // finishRefresh also runs after fetches started from onResume.
                refreshLayout.finishRefresh();


            }
        });
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is active, so onLoadMore below is never triggered.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSinglemansList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_single_mans;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back, "我的单身团", null);
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_title_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
