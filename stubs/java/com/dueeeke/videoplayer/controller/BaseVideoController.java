/** Small replacement of DKVideoPlayer 3.x (com.dueeeke, not served by any registry) for this project: only the members the app calls. */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * The controls laid over a VideoView. A subclass may give its layout through getLayoutId() and
 * follow the player through setPlayState(int) (VideoView.STATE_* values).
 */
public abstract class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /** The controller's layout, or 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    /** Called by the VideoView whenever it starts, pauses, resumes or is released. */
    public void setPlayState(int playState) {
    }
}
