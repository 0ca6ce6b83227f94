/** Small replacement of CameraView (com.cjt2325.cameralibrary, not served by any registry) for this project: only the members the app calls. */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
