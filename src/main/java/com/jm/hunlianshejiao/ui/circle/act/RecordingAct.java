/*
 * Hosts a full-screen camera view for recording and routes the finished video according to the
 * type read at start. initData takes the type from the intent extra, and falls back to the bundle
 * only when that extra is 0. initJCameraView wires the camera listeners, and onResume and onPause
 * forward the activity lifecycle to the view. After a recording, type 0 opens the release preview
 * with the video, type 1 saves a cover frame and opens the video release screen, and type 3 hands
 * the file back to the caller as a result. In every case the screen then closes.
 */
package com.jm.hunlianshejiao.ui.circle.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.world.act.ReleaseVideoAct;

import java.io.File;

/**
 * 拍摄
 */
public class RecordingAct extends MyTitleBarActivity {

    /**
     * Selects what recordSuccess does with a finished clip; values other than 0, 1 and 3 just
     * close the screen.
     */
    private int type = 0;
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    @Override
    public void initViewAndUtil() {
        initJCameraView();
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_recording;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
        setTitleBarBackgroundColor(R.color.transparent);
    }

    @Override
    protected void initSetting() {
        super.initSetting();
        setFloatTitle(true);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The extra defaults to 3, so an intent without it yields type 3; only an explicit 0 makes
        // the code read the bundle instead.
        if (getIntent().getIntExtra("type", 3) != 0) {
            type = getIntent().getIntExtra("type", 3);
        } else {
            type = bundle.getInt("type");
        }
    }

    public static void actionStart(Context activity, int type) {
        // Stores type under the same "type" key that initData reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(activity, RecordingAct.class, bundle);
    }

    private void initJCameraView() {
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera");

        jCameraView.setFeatures(258);
        jCameraView.setMediaQuality(1600000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Log.e("CJT", "open camera error");
            }

            @Override
            public void AudioPermissionError() {
                Log.e("CJT", "AudioPermissionError");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // A still capture closes the screen without using the bitmap.
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap bitmap) {
                Log.e("CJT", "url = " + url);
                if (type == 0) {
                    // Type 0 opens the release preview in VIDEO mode, where the file becomes the
                    // single grid entry.
                    ReleasePreviewAct.actionStart(getActivity(), ReleasePreviewAct.VIDEO, new File(url));
                } else if (type == 1) {
                    // Type 1 writes the bitmap delivered with the recording to a timestamp-named
                    // cache JPEG and passes it as the cover, together with the video path and its
                    // duration.
                    File file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, file);
                    ReleaseVideoAct.actionStart(getActivity(), file.getPath(), url, StringUtil.getLocalVideoDuration(url));
                } else if (type == 3) {
                    // Type 3 puts the file in the result intent under "file" and stores the camera
                    // view's duration in shared preferences. The result code it sets is the type
                    // itself, 3.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file", new File(url));
                    intent.putExtras(bundle);

                    SharedPreferencesUtil.setData(getActivity(), "MpwState", "VideoTime", jCameraView.getDurationMpw());

                    setResult(type, intent);
                }
                // Runs for every type, so the camera screen never stays open after a recording.
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(getActivity(), "Right", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the camera view in step with the activity's resume and pause.
        jCameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}
