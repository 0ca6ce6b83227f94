package com.jm.hunlianshejiao.utils;

import android.content.Context;

import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;

import java.util.List;

/**
 * The letter headers of the black list; the same drawing as MySuspensionDecoration.
 */
public class SuspensionDecoration extends MySuspensionDecoration {

    public SuspensionDecoration(Context context, List<DiscoverUserInfo> datas) {
        super(context, datas);
    }
}
