/*
 * Collects Android resource ids and fragment classes for the guide pages, the splash image, the
 * refresh view colors and the four-tab bottom navigation. The tab arrays are parallel, so index i
 * in a fragment array, a name array and both icon arrays all describe the same tab, and each array
 * must keep four entries in the same order. All three fragment sets put the message tab at index 0
 * and share the icon arrays, while the two name arrays differ only at index 1.
 */
package com.jm.hunlianshejiao.config.change;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.main.fgm.AddressBookFgm;
import com.jm.hunlianshejiao.ui.main.fgm.DiscoverFgm;
import com.jm.hunlianshejiao.ui.main.fgm.DiscoverMpwFgm;
import com.jm.hunlianshejiao.ui.main.fgm.GroupListFgm;
import com.jm.hunlianshejiao.ui.main.fgm.MessageFgm;
import com.jm.hunlianshejiao.ui.main.fgm.MineFgm;
import com.jm.hunlianshejiao.ui.main.fgm.MineSinglemanFgm;

/**
 * 修改界面配置
 */

public class UIConfig {
    //设置每个引导页闪屏
    public static final int[] GUIDE_IMAGE = new int[]{R.mipmap.ydy_pic, R.mipmap.ydy_pic2};  //引导页闪屏
    /**
     * Holds a drawable resource id rather than an image, so it has to be loaded through the app
     * resources before it can be shown.
     */
    public static final int SPLASH_IMAGE_VIEW = R.drawable.login_bg;

    /**
     * Indicator dot for guide pages that are not current; GUIDE_INDEX_SELECT_BG marks the current
     * page.
     */
    public static final int GUIDE_INDEX_NORMAL_BG = R.mipmap.ydy_icon_dian2;
    public static final int GUIDE_INDEX_SELECT_BG = R.mipmap.ydy_icon_dian;

    /**
     * Holds color resource ids rather than ARGB values, so each must be resolved, for example with
     * ContextCompat.getColor, before it is set on a view.
     */
    public static final int GUIDE_SELECT_TEXT_COLOR = R.color.colorFF6867;
    public static final int GUIDE_NORMAL_TEXT_COLOR = R.color.color999999;

    public static final int REFRESH_BG_COLOR = R.color.white;//刷新view背景颜色
    public static final int REFRESH_FONT_COLOR = R.color.color262626;//刷新view字体颜色

    //底部导航fragment
    public static final Class[] GUIDE_FGM = new Class[]{MessageFgm.class, AddressBookFgm.class,
            DiscoverFgm.class, MineFgm.class};

    //单漫设置fragment
    public static final Class[] GUIDE_FGM2 = new Class[]{MessageFgm.class, AddressBookFgm.class,
            DiscoverMpwFgm.class, MineSinglemanFgm.class};

    //所有群聊引导设置fragment
    public static final Class[] GUIDE_FGM3 = new Class[]{MessageFgm.class, GroupListFgm.class,
            DiscoverMpwFgm.class, MineSinglemanFgm.class};

    //设置底部文字
    public static final String[] GUIDE_NAME = new String[]{"消息", "媒婆们", "发现", "我的"};

    //单漫设置底部文字
    public static final String[] GUIDE_NAME2 = new String[]{"消息", "媒婆群", "发现", "我的"};

    //设置底部图标（选中状态）
    public static final int[] GUIDE_SELECT_ICON = new int[]{
            R.mipmap.tab_xiaoxi_pre,
            R.mipmap.tab_qunliao_pre,
            R.mipmap.tab_faxian_pre,
            R.mipmap.tab_my_pre
    };

    //设置底部图标（正常状态）
    public static final int[] GUIDE_NORMAL_ICON = new int[]{
            R.mipmap.tab_xiaoxi_nor,
            R.mipmap.tab_qunliao_nor,
            R.mipmap.tab_faxiani_nor,
            R.mipmap.tab_my_nor
    };
}
