package com.jm.hunlianshejiao.ui.message.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * In a full-screen / translucent-status window, adjustResize does not shrink the layout when the
 * soft keyboard opens. This watches the window's visible frame and gives the content's first child
 * the visible height while the keyboard covers part of the screen, and its full height again after.
 */
public class AndroidBug5497Workaround {

    private final ViewGroup content;
    private int usableHeightPrevious;

    /**
     * @param content the window's content view (android.R.id.content)
     */
    public static void assistActivity(View content) {
        new AndroidBug5497Workaround((ViewGroup) content);
    }

    private AndroidBug5497Workaround(ViewGroup content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    private void resizeChild() {
        View child = content.getChildAt(0);
        if (child == null) {
            return;
        }
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeight;
        int fullHeight = child.getRootView().getHeight();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // A difference of more than a quarter of the screen is the keyboard, not a bar.
        params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
    }
}
