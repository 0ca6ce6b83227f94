/** Small replacement of SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served by any registry) for this project: only the members the app calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
