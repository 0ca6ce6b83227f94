/*
 * Publishes a recorded video with a caption. actionStart packs the cover image path, video path
 * and duration text into the launch bundle, and initData reads them back into fields.
 * initViewAndUtil then shows the duration and the cover and starts compressing the cover with
 * Luban. A successful compression replaces videoImgPath with the compressed file, so the upload
 * sends whichever paths are current when the finish button is tapped. setCompressVideo swaps
 * videoPath for a compressed copy in the same way. On success the upload shows a toast, posts
 * MY_RELEASE_VIDEO and closes the page.
 */
package com.jm.hunlianshejiao.ui.world.act;

import VideoHandle.OnEditorListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.world.util.XPWorldUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.VideoUtil;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Describe:发布视频页面
 */
public class ReleaseVideoAct extends MyTitleBarActivity {

    @BindView(R.id.cv_video)
    CardView cvVideo;
    @BindView(R.id.iv_video_img)
    ImageView ivVideoImg;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    /**
     * All three come from the launch bundle, and videoImgPath and videoPath may later be replaced
     * by their compressed copies.
     */
    private String videoImgPath;
    private String videoPath;
    private String videoDuration;
    private VideoUtil videoUtil;
    private XPWorldUtil xpWorldUtil;

    @Override
    public void initViewAndUtil() {
        xpWorldUtil = new XPWorldUtil(getActivity());
        videoUtil = new VideoUtil(getActivity());
        initWidget();
    }

    /**
     * The preview uses the original cover path, because compression starts only after the image
     * load has been requested.
     */
    private void initWidget() {
        tvDuration.setText(videoDuration);
        GlideUtil.loadImage(getActivity(), videoImgPath, ivVideoImg);
        setCompressVideoImg();
    }

    /**
     * 压缩图片
     */
    private void setCompressVideoImg() {
        // Compressed covers are written to the Camera folder under DCIM on external storage, and
        // getPath creates that folder when it is missing.
        String outImageFile = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                              + File.separator + "Camera" + File.separator;
        // ignoreBy(100) makes Luban leave images under 100 KB as they are, and the filter returns
        // false for empty paths and .gif files so they are not compressed.
        Luban.with(this).load(videoImgPath).ignoreBy(100).setTargetDir(getPath(outImageFile))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                // Later uploads pick up the compressed file, and on error the original path stays
                // in videoImgPath.
                videoImgPath = file.getPath();
                hiddenLoading();
            }

            @Override
            public void onError(Throwable e) {
                hiddenLoading();
            }
        }).launch();
    }

    /**
     * Creates the directory tree and returns the same string. mkdirs returns false both when the
     * folder already exists and when creation fails, and in either case the path is returned
     * unchanged.
     */
    private String getPath(String path) {
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    /**
     * 压缩视频
     */
    private void setCompressVideo() {
        showLoading();
        // The millisecond timestamp gives each compressed video its own file name, so earlier
        // outputs are not overwritten.
        final String outVideoFile = Environment.getExternalStorageDirectory() + File.separator + Environment
                .DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "video_" + System.currentTimeMillis()
                                    + ".mp4";
        videoUtil.setCompactVideo(videoPath, outVideoFile, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // videoPath now points at the compressed copy, and on failure it keeps the
                // original path.
                videoPath = outVideoFile;
                hiddenLoading();
            }

            @Override
            public void onFailure() {
                hiddenLoading();
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_release_video;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Keys must match the ones written by actionStart. initWidget reads these fields, so they
        // need to be filled before it runs.
        videoImgPath = bundle.getString("videoImgPath");
        videoPath = bundle.getString("videoPath");
        videoDuration = bundle.getString("videoDuration");
    }

    public static void actionStart(Context context, String videoImgPath, String videoPath, String videoDuration) {
        Bundle bundle = new Bundle();
        bundle.putString("videoImgPath", videoImgPath);
        bundle.putString("videoPath", videoPath);
        bundle.putString("videoDuration", videoDuration);
        IntentUtil.intentToActivity(context, ReleaseVideoAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cv_video, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // 点击发送视频
                xpWorldUtil.httpReleaseVideo(new File(videoPath), new File(videoImgPath),
                                             String.valueOf(editContent.getText()),
                                             new RequestCallBack() {
                                                 @Override
                                                 public void success(Object obj) {
                                                     showToast(getString(R.string.toast_release_success));
                                                     // Posts the release event before finish() so that
                                                     // subscribers hear of the new video while this page
                                                     // is closing.
                                                     postEvent(MessageEvent.MY_RELEASE_VIDEO);
                                                     finish();
                                                 }
                                             });
                break;
        }
    }
}
