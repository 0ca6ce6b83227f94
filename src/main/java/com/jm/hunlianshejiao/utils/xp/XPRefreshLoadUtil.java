package com.jm.hunlianshejiao.utils.xp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.jm.core.common.tools.layout.RefreshLoadTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import java.util.List;

/**
 * Pages a list behind a SmartRefreshLayout. The caller requests each page in
 * RefreshLoadCallBack.httpListRecord and hands the reply's page object
 * {list, pageNumber, pageSize, totalPage, totalRow, ...} to refreshListData, then calls
 * stopRefreshLoad (also on failure). Page 1 replaces the list, later pages are appended.
 */
public class XPRefreshLoadUtil<T> {

    private final SmartRefreshLayout refreshLayout;
    private List<T> list;
    private RecyclerView.Adapter<?> adapter;
    private RefreshLoadCallBack callBack;

    private int currentPage = 1;
    private int pageSize = 10;
    private int totalPage = 1;
    /**
     * The page last asked for; its reply decides between replacing and appending.
     */
    private int requestPage = 1;

    public XPRefreshLoadUtil(Context context, SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Hooks pull-to-refresh and load-more to the callback and asks for the current page (1 unless
     * setCurrentPage was called) at once.
     */
    public void startRefresh(List<T> list, RecyclerView.Adapter<?> adapter, RefreshLoadCallBack callBack) {
        this.list = list;
        this.adapter = adapter;
        this.callBack = callBack;
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        request(currentPage);
    }

    /**
     * Asks for page 1 again; nothing happens before startRefresh.
     */
    public void reloadListData() {
        request(1);
    }

    private void loadMore() {
        if (currentPage >= totalPage) {
            stopRefreshLoad();
        } else {
            request(currentPage + 1);
        }
    }

    private void request(int page) {
        if (callBack != null) {
            requestPage = page;
            callBack.httpListRecord(page, pageSize);
        }
    }

    /**
     * Takes the page object of a reply: page 1 replaces the list, a later page is appended.
     */
    public void refreshListData(JSONObject pageObj, Class<T> clazz) {
        if (pageObj == null || list == null) {
            return;
        }
        List<T> data = GsonUtil.gsonToList(pageObj.optJSONArray("list"), clazz);
        if (requestPage <= 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        currentPage = requestPage;
        totalPage = pageObj.optInt("totalPage", totalPage);
        adapter.notifyDataSetChanged();
    }

    public void stopRefreshLoad() {
        RefreshLoadTool.finish(refreshLayout);
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public interface RefreshLoadCallBack {
        void httpListRecord(int page, int pageSize);
    }
}
