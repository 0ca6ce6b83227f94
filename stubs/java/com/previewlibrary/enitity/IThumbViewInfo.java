/** Small replacement of previewlibrary (com.previewlibrary, not served by any registry) for this project: only the members the app calls. */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** An image to preview: its address and where its thumbnail sits on screen. */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
