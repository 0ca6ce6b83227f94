/*
 * Context-bound helper that adds nothing to XPBaseUtil beyond its constructor.
 */
package com.jm.hunlianshejiao.ui.message.util;

import android.content.Context;

import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class MineUtil extends XPBaseUtil {
    public MineUtil(Context context) {
        super(context);
    }
}
