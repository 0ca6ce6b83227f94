/** Small replacement of Android-PickerView (com.bigkoo.pickerview, not served by any registry) for this project: only the members the app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Lets the app wire its own buttons in a custom picker layout. */
public interface CustomListener {

    void customLayout(View v);
}
