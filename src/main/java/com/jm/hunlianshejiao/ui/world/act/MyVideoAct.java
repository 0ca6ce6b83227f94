/*
 * Full-screen page with the status bar and title bar hidden that hosts one FriendWorldFgm in the
 * fl_parent container. It hands the fragment type 1 through its arguments so that it lists the
 * current user's own videos. actionStart opens it with an empty bundle.
 */
package com.jm.hunlianshejiao.ui.world.act;

import android.content.Context;
import android.os.Bundle;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.world.fgm.FriendWorldFgm;

/**
 * 我的视频
 */

public class MyVideoAct extends MyTitleBarActivity {

    private FgmSwitchUtil fgmSwitchUtil;
    private FriendWorldFgm friendWorldFgm;

    @Override
    public void initViewAndUtil() {
        initFgm();
    }

    private void initFgm() {
        //首先加载好友的世界页面
        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.fl_parent);
        friendWorldFgm = new FriendWorldFgm();
        Bundle friendBundle = new Bundle();
        //将type设置为我的视频
        friendBundle.putInt("type", 1);
        friendWorldFgm.setArguments(friendBundle);
        fgmSwitchUtil.showFragment(friendWorldFgm);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void initTitle() {
        hideStatusBar(true);
        hideTitleBar();
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();

        IntentUtil.intentToActivity(context, MyVideoAct.class, bundle);
    }
}
