/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a linear or grid layout manager on a RecyclerView, with item spacing and optionally without scrolling.
 */
public class LayoutManagerTool {

    private final Builder builder;

    private LayoutManagerTool(Builder builder) {
        this.builder = builder;
    }

    public LinearLayoutManager linearLayoutMgr() {
        final boolean canScroll = builder.canScroll;
        LinearLayoutManager manager = new LinearLayoutManager(builder.context, builder.orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return canScroll && super.canScrollHorizontally();
            }
        };
        install(manager);
        return manager;
    }

    public GridLayoutManager gridLayoutMgr() {
        final boolean canScroll = builder.canScroll;
        GridLayoutManager manager = new GridLayoutManager(builder.context, builder.size, builder.orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return canScroll && super.canScrollHorizontally();
            }
        };
        install(manager);
        return manager;
    }

    private void install(RecyclerView.LayoutManager manager) {
        RecyclerView recyclerView = builder.recyclerView;
        recyclerView.setLayoutManager(manager);
        // a RecyclerView set up again (e.g. in a reused list item) keeps a single spacing
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof SpaceDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        if (builder.space > 0) {
            recyclerView.addItemDecoration(new SpaceDecoration(builder.space, builder.orientation));
        }
    }

    public static class Builder {
        private final Context context;
        private final RecyclerView recyclerView;
        private boolean canScroll = true;
        private int space;
        private int size = 1;
        private int orientation = RecyclerView.VERTICAL;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder canScroll(boolean canScroll) {
            this.canScroll = canScroll;
            return this;
        }

        /**
         * The gap between items, in px.
         */
        public Builder space(int space) {
            this.space = space;
            return this;
        }

        /**
         * The number of grid columns (rows when horizontal).
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public LayoutManagerTool build() {
            return new LayoutManagerTool(this);
        }
    }

    private static class SpaceDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int orientation;

        SpaceDecoration(int space, int orientation) {
            this.space = space;
            this.orientation = orientation;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) {
                return;
            }
            int spans = 1;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            }
            int column = position % spans;
            // the gap goes before every row but the first, and is shared between the columns
            int before = position >= spans ? space : 0;
            int start = column * space / spans;
            int end = space - (column + 1) * space / spans;
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(start, before, end, 0);
            } else {
                outRect.set(before, start, 0, end);
            }
        }
    }
}
