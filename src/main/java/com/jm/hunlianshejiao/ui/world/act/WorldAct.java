/*
 * Full-screen page with two tabs, tv_world and tv_friend, that switch the fl_parent container
 * between a WorldFgm and a FriendWorldFgm, both created with type 0. initFgm shows the world
 * fragment first and records it in nowFgm. Each tab tap goes through setClickType, which swaps
 * fragments only when the target differs from nowFgm. It also disables the tab for the page now
 * shown and enables the other one.
 */
package com.jm.hunlianshejiao.ui.world.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.world.fgm.FriendWorldFgm;
import com.jm.hunlianshejiao.ui.world.fgm.WorldFgm;

/**
 * 世界页面
 */

public class WorldAct extends MyTitleBarActivity {

    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.tv_world)
    TextView tvWorld;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    private FgmSwitchUtil fgmSwitchUtil;
    private Fragment friendWorldFgm;
    private Fragment worldFgm;
    /**
     * The fragment currently shown, compared by reference so that tapping the active tab does
     * nothing.
     */
    private Fragment nowFgm;

    @Override
    public void initViewAndUtil() {
        initFgm();
    }

    private void initFgm() {
        //首先加载世界页面
        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.fl_parent);
        worldFgm = new WorldFgm();
        Bundle worldBundle = new Bundle();
        worldBundle.putInt("type", 0);
        worldFgm.setArguments(worldBundle);

        // Created up front but not shown, and the first friend tap passes it to switchContent.
        friendWorldFgm = new FriendWorldFgm();
        Bundle friendBundle = new Bundle();
        friendBundle.putInt("type", 0);
        friendWorldFgm.setArguments(friendBundle);

        fgmSwitchUtil.showFragment(worldFgm);

        // Must name the fragment just shown, because setClickType passes nowFgm to switchContent
        // as the fragment being replaced.
        nowFgm = worldFgm;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_world;
    }

    @Override
    protected void initTitle() {
        hideStatusBar(true);
        hideTitleBar();
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();

        IntentUtil.intentToActivity(context, WorldAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_world, R.id.tv_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_world:
                setClickType(0);
                break;
            case R.id.tv_friend:
                setClickType(1);
                break;
        }
    }

    /**
     * Type 0 means the world tab and 1 the friends tab, and any other value is ignored. A disabled
     * tab always marks the page held in nowFgm.
     */
    private void setClickType(int type) {
        if (type == 0) {
            //点击的世界
            if (nowFgm != worldFgm) {
                //当前不是世界页面
                tvWorld.setEnabled(false);
                tvFriend.setEnabled(true);
                // nowFgm is updated only after the switch, since switchContent needs the outgoing
                // fragment.
                fgmSwitchUtil.switchContent(nowFgm, worldFgm);
                nowFgm = worldFgm;
            }
        } else if (type == 1) {
            //点击的好友
            if (nowFgm != friendWorldFgm) {
                //当前不是好友页面
                tvFriend.setEnabled(false);
                tvWorld.setEnabled(true);
                fgmSwitchUtil.switchContent(nowFgm, friendWorldFgm);
                nowFgm = friendWorldFgm;
            }
        }
    }
}
