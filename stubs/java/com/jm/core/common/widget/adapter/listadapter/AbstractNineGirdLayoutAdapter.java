/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.widget.adapter.listadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.jm.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.List;

/**
 * Up to nine images in a grid gridWidth dp wide: one image as a large cell, four as two rows of two,
 * otherwise three columns.
 */
public abstract class AbstractNineGirdLayoutAdapter<T> extends BaseRecyclerAdapter<T> {

    private static final int MAX_COUNT = 9;
    private final int cellSize;

    public AbstractNineGirdLayoutAdapter(Context context, @LayoutRes int itemLayoutId, List<T> data,
                                         int gridWidth, GridLayoutManager gridLayoutManager) {
        super(context, itemLayoutId, data);
        int widthPx = (int) (gridWidth * context.getResources().getDisplayMetrics().density);
        int count = getItemCount();
        if (count == 1) {
            gridLayoutManager.setSpanCount(1);
            cellSize = widthPx * 2 / 3;
        } else {
            gridLayoutManager.setSpanCount(count == 4 ? 2 : 3);
            cellSize = widthPx / 3;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = cellSize;
        params.height = cellSize;
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public int getItemCount() {
        return Math.min(MAX_COUNT, super.getItemCount());
    }
}
