/*
 * Shows a single person's discovery profile, whose buttons depend on the viewer's role and the
 * "type" passed in. initData reads type from the launch bundle and userType from stored
 * preferences. initViewAndUtil then picks which controls to show and builds a two-page ViewPager
 * of relatives and matchmaker fragments under a sliding tab bar. The title bar has a back icon, an
 * empty title and a right-hand icon on a white background.
 */
package com.jm.hunlianshejiao.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.contact.mpw.InviteGroupAct;
import com.jm.hunlianshejiao.ui.discover.fgm.MatchMakerFgm;
import com.jm.hunlianshejiao.ui.discover.fgm.RelativesFgm;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现单身汉信息界面
 */
public class SingleManDiscoverDetailAct extends MyTitleBarActivity {
    @BindView(R.id.iv_singleman)
    ImageView ivSingleman;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.btn_collection)
    Button btnCollection;
    @BindView(R.id.btn_sendMessage)
    Button btnSendMessage;
    @BindView(R.id.tv_born)
    TextView tvBorn;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.sl_group_label)
    SlidingTabLayout stDisdetail;
    @BindView(R.id.vp_group_page)
    ViewPager vpDisdetail;
    /**
     * Tab titles. Their count also sets the pager's page count, so this array and the fragments
     * list must stay the same length, two each.
     */
    String[] tabs = {"亲友团", "媒婆们"};
    List<Fragment> fragments;
    int userType;
    int type;
    int collectionType;

    @Override
    public void initViewAndUtil() {
        checkBindType();
        initViewpager();
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Depends on userType and type already being set by initData. For example, userType 1 shows
     * the add label as "收藏" for type 0 and "已收藏" for type 1. userType 2 shows both buttons: type 3
     * turns the send button into "邀请", which opens InviteGroupAct with 1, and type 4 labels it
     * "发消息". Any other values leave the views as the layout defines them.
     */
    void checkBindType() {
        if (userType == 1) {
            tvAdd.setVisibility(View.VISIBLE);
            if (type == 0) {
                tvAdd.setText("收藏");
            } else if (type == 1) {
                tvAdd.setText("已收藏");
            }
        } else if (userType == 2) {
            btnCollection.setVisibility(View.VISIBLE);
            btnSendMessage.setVisibility(View.VISIBLE);
            if (type == 3) {
                btnSendMessage.setText("邀请");
                btnSendMessage.setOnClickListener((v) -> InviteGroupAct.actionStart(getActivity(),1));
            } else if (type == 4) {
                btnSendMessage.setText("发消息");
            }
        }
    }

    void initViewpager() {
        fragments = new ArrayList<>();
        fragments.add(new RelativesFgm());
        fragments.add(new MatchMakerFgm());

        // The adapter uses the support fragment manager, and setViewPager below takes its tab
        // titles from tabs.
        vpDisdetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        stDisdetail.setViewPager(vpDisdetail, tabs);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so the no-argument actionStart leads to
        // type 0.
        type = bundle.getInt("type");
        userType = SharedPreferencesUtil.getData(this, "MpwState", "userType", 0);

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_discover_sigleman;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back, "", R.mipmap.btn_moer);
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
        getRightImage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields and the @OnClick handler to this activity's views
        // here.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_collection, R.id.btn_sendMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_collection:
                break;
            case R.id.btn_sendMessage:
                break;
        }
    }

    public static void actionStart(Context mContext) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(mContext, SingleManDiscoverDetailAct.class, bundle);
    }

    /**
     * The type given here is the value that checkBindType later compares against.
     */
    public static void actionStart(Context mContext, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(mContext, SingleManDiscoverDetailAct.class, bundle);
    }
}
