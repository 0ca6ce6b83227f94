/*
 * Full-screen host for a WorldFgm that shows a list of videos starting at a chosen item.
 * actionStart packs the owner flag, the video list, the start position and the paging values into
 * the launch bundle, and initData copies them into fields. initFgm forwards them unchanged as the
 * fragment's arguments, together with a type derived from the owner flag. Callers pass
 * FRIEND_VIDEO or MY_VIDEO as state.
 */
package com.jm.hunlianshejiao.ui.world.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.VideoBean;
import com.jm.hunlianshejiao.ui.world.fgm.WorldFgm;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:视频详情页面
 */

public class VideoDetailsAct extends MyTitleBarActivity {

    /**
     * Accepted values of state: FRIEND_VIDEO maps to fragment type 1 and MY_VIDEO to type 2.
     */
    public static final int FRIEND_VIDEO = 777;
    public static final int MY_VIDEO = 689;
    private FgmSwitchUtil fgmSwitchUtil;
    private WorldFgm worldFgm;
    private int state;
    private ArrayList<Parcelable> videoBeanList;
    private int position;
    private int nowCurrentPage;
    private int nowPageSize;
    private int nowTotalPage;


    @Override
    public void initViewAndUtil() {
        initFgm();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initTitle() {
        hideStatusBar(true);
        hideTitleBar();
    }

    private void initFgm() {
        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.fl_parent);
        worldFgm = new WorldFgm();
        // Any state other than the two constants leaves type out of the arguments entirely.
        Bundle friendBundle = new Bundle();
        //判断当前视频是谁的
        if (state == FRIEND_VIDEO) {
            //好友的视频
            friendBundle.putInt("type", 1);
        } else if (state == MY_VIDEO) {
            //自己的视频
            friendBundle.putInt("type", 2);
        }
        // The list, the position and the three paging values are passed on as received, so the
        // fragment starts from the same list and page the caller had.
        friendBundle.putParcelableArrayList("videoBeanList", videoBeanList);
        friendBundle.putInt("position", position);
        friendBundle.putInt("nowCurrentPage", nowCurrentPage);
        friendBundle.putInt("nowPageSize", nowPageSize);
        friendBundle.putInt("nowTotalPage", nowTotalPage);

        worldFgm.setArguments(friendBundle);
        fgmSwitchUtil.showFragment(worldFgm);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        state = bundle.getInt("state");
        // Keys must match the ones written by actionStart.
        videoBeanList = bundle.getParcelableArrayList("videoBeanList");
        position = bundle.getInt("position");
        nowCurrentPage = bundle.getInt("nowCurrentPage");
        nowPageSize = bundle.getInt("nowPageSize");
        nowTotalPage = bundle.getInt("nowTotalPage");
    }

    public static void actionStart(Context context, int state, List<VideoBean> videoBeanList, int position,
                                   int nowCurrentPage, int nowPageSize, int nowTotalPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        // The cast checks at runtime only that the list is an ArrayList. Any other List
        // implementation throws ClassCastException here.
        bundle.putParcelableArrayList("videoBeanList", (ArrayList<? extends Parcelable>) videoBeanList);
        bundle.putInt("position", position);
        bundle.putInt("nowCurrentPage", nowCurrentPage);
        bundle.putInt("nowPageSize", nowPageSize);
        bundle.putInt("nowTotalPage", nowTotalPage);
        IntentUtil.intentToActivity(context, VideoDetailsAct.class, bundle);
    }
}
