/*
 * Shows a static menu layout under a titled bar; it loads no data and handles no clicks.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

public class MenuAct extends MyTitleBarActivity {

    /**
     * Opens the screen with an empty extras bundle.
     */
    public static void actionStart(Context context) {
        Class<MenuAct> c = MenuAct.class;
        Bundle b = new Bundle();
        IntentUtil.intentToActivity(context, c, b);
    }


    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_menu;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.menu_act_title));
    }

}
