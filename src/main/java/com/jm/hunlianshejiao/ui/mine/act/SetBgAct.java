/*
 * Lets the user replace a background image with a camera shot or a gallery photo, preview it, and
 * upload it. The URL of the current image comes in through the launch bundle and is shown first. A
 * photo returned in onActivityResult replaces the preview and is kept in imgFile. The title bar's
 * right button uploads that file and closes the screen once the upload succeeds.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.util.SetBgUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;

import java.io.File;

/**
 * @class describe 设置背景图片
 */

public class SetBgAct extends MyTitleBarActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private PhotoUtil photoUtil;
    private SetBgUtil setBgUtil;
    /**
     * URL of the existing background, put in the bundle by actionStart; it is only used for the
     * first preview.
     */
    private String imgUrl;
    /**
     * Photo picked on this screen; it stays null until onActivityResult delivers one, and the save
     * button checks it before uploading.
     */
    private File imgFile;


    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        setBgUtil = new SetBgUtil(getActivity());
        fillView();
    }


    private void fillView() {
        // Shows the image at the URL passed in, so the user sees the current background before
        // choosing a new one.
        GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_bg;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.setbg_act_title), getString(R.string.setbg_act_title_right));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photo picked (null), or a file that no longer exists on disk, nothing is
                // uploaded and a toast tells the user there is no change.
                if (imgFile == null || !imgFile.exists()) {
                    showToast(R.string.setbg_act_toast_not_change);
                    return;
                }

                // Only success is handled here, so the screen closes after a successful upload and
                // otherwise stays open.
                setBgUtil.setWallImg(imgFile, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one written in actionStart.
        imgUrl = bundle.getString("imgUrl");
    }


    /**
     * Starts this screen, storing the current background URL under "imgUrl" for initData to read.
     */
    public static void actionStart(Context activity, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        IntentUtil.intentToActivity(activity, SetBgAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                photoUtil.takeCamera(false);
                break;
            case R.id.tv_two:
                photoUtil.choosePhoto(false);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil reads the camera or gallery result; on success the preview switches to the
        // local file and the field keeps that file for the save button.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File imgFile) {
                GlideUtil.loadImage(getActivity(), imgFile, ivBg);
                SetBgAct.this.imgFile = imgFile;
            }
        });
    }
}
