/** Small replacement of CameraView (com.cjt2325.cameralibrary, not served by any registry) for this project: only the members the app calls. */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A camera screen with a back button (left), a record button (middle) and a right button. Plain
 * stand-in for the camera: a first tap on the record button starts a "recording", the second ends
 * it with a video file in the save folder (an MP4 file-type box, no frames) and a black first
 * frame, handed to recordSuccess; getDurationMpw() then gives its length in whole seconds (at
 * least 1).
 */
public class JCameraView extends FrameLayout {

    private static final byte[] RECORDING = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};

    private final TextView recordButton;
    private String saveVideoPath;
    private int features;
    private int mediaQuality;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;
    private boolean resumed;
    private boolean recording;
    private long recordStart;
    private String duration = "";

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        addView(button("<", Gravity.BOTTOM | Gravity.START, () -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        }));
        recordButton = button("\u25CF", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, this::record);
        addView(recordButton);
        addView(button(">", Gravity.BOTTOM | Gravity.END, () -> {
            if (rightClickListener != null) {
                rightClickListener.onClick();
            }
        }));
    }

    private TextView button(String text, int gravity, Runnable action) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(32);
        button.setPadding(48, 48, 48, 48);
        button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        button.setOnClickListener(v -> action.run());
        return button;
    }

    private void record() {
        if (!resumed) {
            return;
        }
        if (!recording) {
            recording = true;
            recordStart = SystemClock.elapsedRealtime();
            recordButton.setTextColor(Color.RED);
            return;
        }
        long seconds = Math.max(1, (SystemClock.elapsedRealtime() - recordStart) / 1000);
        recording = false;
        recordButton.setTextColor(Color.WHITE);
        File video = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            video.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(RECORDING);
            }
        } catch (IOException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        duration = String.valueOf(seconds);
        if (cameraListener != null) {
            cameraListener.recordSuccess(video.getPath(), Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        }
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    /** 257 photos only, 258 videos only, 259 both; only recording is offered here. */
    public void setFeatures(int features) {
        this.features = features;
    }

    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        this.rightClickListener = listener;
    }

    /** Length of the last recording in seconds, "" before any. */
    public String getDurationMpw() {
        return duration;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
        recording = false;
        recordButton.setTextColor(Color.WHITE);
    }
}
