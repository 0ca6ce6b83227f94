/** Small replacement of Android-PickerView (com.bigkoo.pickerview, not served by any registry) for this project: only the members the app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
