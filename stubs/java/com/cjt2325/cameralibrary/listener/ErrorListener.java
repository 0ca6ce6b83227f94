/** Small replacement of CameraView (com.cjt2325.cameralibrary, not served by any registry) for this project: only the members the app calls. */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
