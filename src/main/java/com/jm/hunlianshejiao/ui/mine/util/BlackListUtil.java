package com.jm.hunlianshejiao.ui.mine.util;

import android.content.Context;

import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

/**
 * Util of the blacklist screen; the list and the "恢复" request go through DiscoverAndMineUtil.
 */
public class BlackListUtil extends XPBaseUtil {

    public BlackListUtil(Context context) {
        super(context);
    }
}
