package com.jm.hunlianshejiao.utils.dkVideo;

/**
 * Callbacks a paged video list raises when a page is set up, released or selected.
 */
public interface OnViewPagerListener {

    void onInitComplete();

    /**
     * 释放视频
     *
     * @param isNext
     * @param position
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中视频
     *
     * @param position
     */
    void onPageSelected(int position, boolean isBottom);

}
