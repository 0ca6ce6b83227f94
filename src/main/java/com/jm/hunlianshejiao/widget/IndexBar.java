package com.jm.hunlianshejiao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The black list's alphabet side bar: the same bar as the index library's, under the app's own
 * name that BlackListAct and its layout use.
 */
public class IndexBar extends com.mcxtzhang.indexlib.IndexBar.widget.IndexBar {

    public IndexBar(Context context) {
        super(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
