/*
 * Shows a user detail screen that only sets up its layout and title bar; it loads no data and
 * binds no views.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

/**
 * 个人用户的信息
 */
public class UserDetailAct extends MyTitleBarActivity {


    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_chat_user_detail;
    }

    /**
     * Title bar with a back icon, an empty title, a right-hand icon and a dark background.
     */
    @Override
    protected void initTitle() {
        TextView title = getTitleView();
        title.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
        setTitle( R.mipmap.fanhui_bai, "",R.mipmap.touxiang_moer);
        setTitleBarBackgroundColor(R.color.mpw_text_black_color);
        getRightImage();

    }

    /**
     * Starts the screen with an empty bundle, since it reads no extras.
     */
    public static void actionStart(Context context) {
        Class<UserDetailAct> c = UserDetailAct.class;
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, c, bundle);
    }
}
