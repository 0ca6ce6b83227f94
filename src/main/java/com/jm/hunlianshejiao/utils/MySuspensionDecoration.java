package com.jm.hunlianshejiao.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import java.util.List;

/**
 * Section headers of a list sorted by section (the index letter an IndexBar gives each item): a
 * header above the first item of every section, and the current section's header kept at the top
 * of the list while it scrolls, pushed away by the next one. Items without a section get none.
 */
public class MySuspensionDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private List<? extends ISuspensionInterface> mDatas;
    private int colorTitleBg = Color.LTGRAY;
    private int colorTitleFont = Color.DKGRAY;
    private int mTitleHeight;
    private final int paddingLeft;

    public MySuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        paddingLeft = (int) (10 * density);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
    }

    public void setColorTitleBg(int color) {
        colorTitleBg = color;
    }

    public void setColorTitleFont(int color) {
        colorTitleFont = color;
    }

    public void setTitleFontSize(int px) {
        paint.setTextSize(px);
    }

    public void setmTitleHeight(int px) {
        mTitleHeight = px;
    }

    private String tag(int position) {
        ISuspensionInterface item = mDatas.get(position);
        return item.isShowSuspension() ? item.getSuspensionTag() : null;
    }

    private boolean startsSection(int position) {
        return tag(position) != null && (position == 0 || !TextUtils.equals(tag(position), tag(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position >= 0 && position < mDatas.size() && startsSection(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < mDatas.size() && startsSection(position)) {
                int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin - mTitleHeight;
                drawTitle(c, parent, top, tag(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= mDatas.size() || tag(position) == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next section's header pushes the sticky one up.
        if (position + 1 < mDatas.size() && startsSection(position + 1) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, tag(position));
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, paint);
        paint.setColor(colorTitleFont);
        paint.getTextBounds(title, 0, title.length(), textBounds);
        c.drawText(title, parent.getPaddingLeft() + paddingLeft, top + mTitleHeight / 2f + textBounds.height() / 2f, paint);
    }
}
