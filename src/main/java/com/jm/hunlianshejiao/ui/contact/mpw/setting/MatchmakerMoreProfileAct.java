/*
 * Shows the matchmaker's extra-information screen. It inflates its own layout and only sets up a
 * title bar with a back icon, the title "更多信息" and a white background; it loads no data. Other
 * screens open it through actionStart.
 */
package com.jm.hunlianshejiao.ui.contact.mpw.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

/**
 * 红娘更多信息
 */
public class MatchmakerMoreProfileAct extends MyTitleBarActivity {
    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_matchmakergroup_matchmaker_moreprofile;
    }

    @Override
    protected void initTitle() {

        TextView textView = getTitleView();
        // The title colour is resolved from a colour resource to an int through ContextCompat
        // before it is applied to the title view.
        textView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));

        setTitle(R.mipmap.btn_back, "更多信息", null);
        setTitleBarBackgroundColor(R.color.mpw_layout_white_color);
    }


    public static void actionStart(Context mContext) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(mContext, MatchmakerMoreProfileAct.class, bundle);
    }
}
