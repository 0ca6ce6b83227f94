/*
 * Gives a picker its line colour, row count and selected offset, and styles each row by selection.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile.library;

import android.view.View;

public interface IPickerViewOperation {

    int getLineColor();

    int getVisibleItemNumber();

    int getSelectedItemOffset();

    void updateView(View contentView, boolean isSelected);
}
