/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.layout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class RefreshLoadTool {

    /**
     * Passes pull-to-refresh and load-more of the layout to the listener.
     */
    public static void initRefreshLoad(SmartRefreshLayout layout, final RefreshLoadListener listener) {
        layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listener.onRefresh(refreshlayout);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                listener.onLoadMore(refreshlayout);
            }
        });
    }

    /**
     * Ends both the refresh and the load-more.
     */
    public static void finish(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadmore();
    }

    public interface RefreshLoadListener {
        void onRefresh(RefreshLayout refreshlayout);

        void onLoadMore(RefreshLayout refreshlayout);
    }
}
