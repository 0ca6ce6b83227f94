package com.jm.hunlianshejiao.base.impl;

import android.view.View;

/**
 * 默认替换视图接口
 *
 */
public interface NetworkInterface {

    /**
     * 设置替换视图
     */
    void setReplaceView(int layoutId);

    /**
     * 设置替换视图
     */
    void setReplaceView(View replaceView);

    /**
     * 设置无网络视图
     * @param layoutId
     */
    void setNotNetView(int layoutId);

    /**
     * 设置无网络视图
     * @param view
     */
    void setNotNetView(View view);

    /**
     * 设置布局替换视图
     */
    void setLayoutReplaceView();

    /**
     * 设置主体内容部分替换视图
     */
    void setContentReplaceView();

    /**
     * 移除替换视图
     */
    void removeReplaceView();
}
