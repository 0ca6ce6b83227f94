package com.jm.hunlianshejiao.ui.mine.mpw.profile.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.jm.hunlianshejiao.ui.mine.mpw.profile.library.IPickerViewOperation;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.library.adapter.ScrollPickerAdapter;

/**
 * A wheel-style list: it shows the adapter's number of visible rows, brings the item nearest the
 * selected row into it when the scrolling stops, marks that item selected, draws a line above and
 * below the selected row and reports the item to the adapter.
 */
public class ScrollPickerView extends RecyclerView {

    private final Paint linePaint = new Paint();
    private int itemHeight;
    private boolean selectedOnce;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // (0, 0) comes after a layout, not from a scroll.
                if ((dx != 0 || dy != 0) && getScrollState() == SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
    }

    /**
     * Height of one row: the view's exact height shared by the visible rows, else 48dp.
     */
    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        IPickerViewOperation operation = operation();
        int visible = operation == null ? 0 : operation.getVisibleItemNumber();
        if (visible > 0) {
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
                itemHeight = MeasureSpec.getSize(heightSpec) / visible;
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(itemHeight * visible, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The row resting in the selected slot is chosen from the start, before any scroll.
        if (!selectedOnce && getChildCount() > 0) {
            selectedOnce = true;
            settle();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        IPickerViewOperation operation = operation();
        if (operation != null) {
            linePaint.setColor(operation.getLineColor());
            float top = itemHeight * operation.getSelectedItemOffset();
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    private IPickerViewOperation operation() {
        return getAdapter() instanceof IPickerViewOperation ? (IPickerViewOperation) getAdapter() : null;
    }

    /**
     * Aligns the rows after a scroll; once aligned, selects the row in the selected slot.
     */
    private void settle() {
        IPickerViewOperation operation = operation();
        if (operation == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        View firstView = manager.findViewByPosition(first);
        if (firstView == null) {
            return;
        }
        int top = firstView.getTop();
        if (top != 0) {
            smoothScrollBy(0, -top > itemHeight / 2 ? itemHeight + top : top);
            return;
        }
        View selected = manager.findViewByPosition(first + operation.getSelectedItemOffset());
        for (int i = 0; i < getChildCount(); i++) {
            operation.updateView(getChildAt(i), getChildAt(i) == selected);
        }
        if (selected != null && getAdapter() instanceof ScrollPickerAdapter) {
            ((ScrollPickerAdapter<?>) getAdapter()).onSelected(selected);
        }
    }
}
