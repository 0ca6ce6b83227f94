/** Small replacement of mdragvideo (com.miaoyongjun.mdragvideo, not served by any registry) for this project: only the members the app calls. */
package com.miaoyongjun.mdragvideo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.miaoyongjun.mdragvideo.media.IjkVideoView;

/**
 * Plays a video over the screen, growing from the tapped view. Plain stand-in for the player: it
 * keeps the settings and the last video asked for, and shows the preview picture (loaded by the
 * app's ImageLoaderAdapter) full screen until tapped.
 */
public final class MVideo {

    private static final MVideo INSTANCE = new MVideo();

    private int progressColor;
    private String previewImage;
    private IjkVideoView.RotateDirection rotateDirection = IjkVideoView.RotateDirection.DEFAULT;
    private ImageLoaderAdapter imageLoader;
    private String videoUrl;

    private MVideo() {
    }

    public static MVideo getInstance() {
        return INSTANCE;
    }

    public MVideo setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public MVideo setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public MVideo setRotateDirection(IjkVideoView.RotateDirection rotateDirection) {
        this.rotateDirection = rotateDirection;
        return this;
    }

    public MVideo bind(ImageLoaderAdapter imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, View fromView, String videoUrl) {
        this.videoUrl = videoUrl;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView preview = new ImageView(activity);
        preview.setBackgroundColor(Color.BLACK);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(preview);
        if (imageLoader != null) {
            imageLoader.bind(preview, previewImage);
        }
        dialog.show();
    }
}
