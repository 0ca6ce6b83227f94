/*
 * Shows the mpw_matchmaker_profile layout inside the title-bar base activity; the view, network
 * and title hooks are empty, so nothing is loaded or bound.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

/**
 * 个人媒婆介绍页面
 */

public class PersonMatchmakerAct extends MyTitleBarActivity {

    @Override
    public void initViewAndUtil() {
    }



    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_matchmaker_profile;
    }

    @Override
    protected void initTitle() {

    }
}
