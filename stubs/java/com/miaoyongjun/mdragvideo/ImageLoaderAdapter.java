/** Small replacement of mdragvideo (com.miaoyongjun.mdragvideo, not served by any registry) for this project: only the members the app calls. */
package com.miaoyongjun.mdragvideo;

import android.widget.ImageView;

/** The app's image loader, used for the preview picture. */
public interface ImageLoaderAdapter {

    void bind(ImageView imageView, String path);
}
