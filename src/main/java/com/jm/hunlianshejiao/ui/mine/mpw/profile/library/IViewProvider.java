/*
 * Supplies the layout for an item of type T, binds possibly null data into its view, and restyles
 * that view by selection.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile.library;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public interface IViewProvider<T> {

    @LayoutRes
    int resLayout();

    void onBindView(@NonNull View view, @Nullable T data);

    void updateView(@NonNull View contentView, boolean isSelected);
}
