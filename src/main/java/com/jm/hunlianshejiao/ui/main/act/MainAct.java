package com.jm.hunlianshejiao.ui.main.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.config.change.DataConfig;
import com.jm.hunlianshejiao.config.change.UIConfig;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.utils.DialogUtil;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

/**
 * 主页：底部四个标签。单身汉（userType 1）用 GUIDE_FGM2，媒婆（2）用 GUIDE_FGM3，其他值用 GUIDE_FGM；
 * "消息" 标签显示未读消息数
 */
public class MainAct extends MyTitleBarActivity {

    private Class[] fragmentClasses;
    private Fragment[] fragments;
    private ImageView[] tabIcons;
    private TextView[] tabNames;
    private TextView tvUnread;
    private FgmSwitchUtil fgmSwitchUtil;
    private int currentTab = -1;

    private static MainAct shown;
    private static final IUnReadMessageObserver UNREAD_OBSERVER = count -> {
        if (shown != null) {
            shown.tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            shown.tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    };

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MainAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        int userType = SharedPreferencesUtil.getData(this, "MpwState", "userType", 1);
        String[] names;
        if (userType == 1) {
            fragmentClasses = UIConfig.GUIDE_FGM2;
            names = UIConfig.GUIDE_NAME;
        } else if (userType == 2) {
            fragmentClasses = UIConfig.GUIDE_FGM3;
            names = UIConfig.GUIDE_NAME2;
        } else {
            fragmentClasses = UIConfig.GUIDE_FGM;
            names = UIConfig.GUIDE_NAME;
        }
        fragments = new Fragment[fragmentClasses.length];
        tabIcons = new ImageView[fragmentClasses.length];
        tabNames = new TextView[fragmentClasses.length];
        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.fl_main);
        initTabs(names);
        selectTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 同一个监听只注册一次（再次注册会立即重算未读数），显示在最近可见的主页上
        shown = this;
        RongIM.getInstance().addUnReadMessageCountChangedObserver(UNREAD_OBSERVER,
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM);
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    private void initTabs(String[] names) {
        LinearLayout llTab = findViewById(R.id.ll_main_tab);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < fragmentClasses.length; i++) {
            LinearLayout item = new LinearLayout(this);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            tabIcons[i] = new ImageView(this);
            item.addView(tabIcons[i], new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
            tabNames[i] = new TextView(this);
            tabNames[i].setText(names[i]);
            tabNames[i].setTextSize(12);
            item.addView(tabNames[i]);
            FrameLayout tab = new FrameLayout(this);
            tab.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            llTab.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        tvUnread = new TextView(this);
        tvUnread.setTextSize(10);
        tvUnread.setTextColor(Color.WHITE);
        tvUnread.setGravity(Gravity.CENTER);
        tvUnread.setMinWidth((int) (16 * density));
        tvUnread.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(8 * density);
        tvUnread.setBackground(badge);
        tvUnread.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.leftMargin = (int) (20 * density);
        params.topMargin = (int) (4 * density);
        ((FrameLayout) llTab.getChildAt(0)).addView(tvUnread, params);
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        if (fragments[index] == null) {
            try {
                fragments[index] = (Fragment) fragmentClasses[index].newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        fgmSwitchUtil.switchContent(currentTab < 0 ? null : fragments[currentTab], fragments[index]);
        currentTab = index;
        for (int i = 0; i < fragments.length; i++) {
            boolean selected = i == index;
            tabIcons[i].setImageResource(selected ? UIConfig.GUIDE_SELECT_ICON[i] : UIConfig.GUIDE_NORMAL_ICON[i]);
            tabNames[i].setTextColor(ContextCompat.getColor(this,
                    selected ? UIConfig.GUIDE_SELECT_TEXT_COLOR : UIConfig.GUIDE_NORMAL_TEXT_COLOR));
        }
    }

    @Override
    public void initNetLink() {
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.MY_SQUEEZE_OUT) {
            DialogUtil.getInstance(this, DataConfig.LOGIN_CLASS).showSqueezeOutLoginDialog();
        } else if (event.getId() == MessageEvent.MY_CREATE_GROUP || event.getId() == MessageEvent.REFRESH_FRIEND_LIST
                || event.getId() == MessageEvent.MPW_SINGLEMANS_NEW) {
            // 新的群、好友或单身汉：刷新会话列表里的名字和头像
            MyRongIMUtil.getInstance(this).requestUserListAndGroupList(getSessionId());
        }
    }
}
