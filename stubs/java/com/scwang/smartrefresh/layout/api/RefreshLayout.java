/** Small replacement of SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served by any registry) for this project: only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    boolean isEnableLoadmore();

    boolean autoRefresh();

    boolean autoLoadmore();
}
