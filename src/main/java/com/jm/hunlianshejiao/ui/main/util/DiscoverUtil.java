/*
 * A context-holding subclass of XPBaseUtil with no behaviour of its own.
 */
package com.jm.hunlianshejiao.ui.main.util;

import android.content.Context;

import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class DiscoverUtil extends XPBaseUtil {

    public DiscoverUtil(Context context) {
        super(context);
    }
}
