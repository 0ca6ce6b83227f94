/*
 * Shows one profile photo full screen and, for the user's own avatar or full-body photo, lets them
 * replace or save it. The photoType extra picks the mode: 3 only displays the imgUrl passed in, 2
 * works on the profile's img1, and any other value on the avatar. A new picture arrives through
 * onActivityResult, is previewed at once, compressed with Luban and uploaded; success posts
 * MPW_MINE_USERINFO_CHANGE. Saving runs through observerSave in two steps: a download on an IO
 * thread, then a main-thread gallery write, with chache carrying the bitmap between them.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.http.mpw.MpwsaveBmp2Gallery;
import com.jm.hunlianshejiao.ui.MpwState;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SetHeadPhotoAct extends MyTitleBarActivity {

    /**
     * Read from the start bundle in initData. It selects the branch in checkPhotoType, the URL in
     * intiPhotoDialog and the upload call in onActivityResult.
     */
    private int photoType;
    private PhotoUtil photoUtil;
    private File imgFile;
    private DiscoverAndMineUtil discoverAndMineUtil;
    private String imgUrl;
    /**
     * URL offered for saving. It is assigned in checkPhotoType and again each time the menu sheet
     * is built.
     */
    private String downUrl;

    BottomSheetDialog dialog;
    @BindView(R.id.pv_photo)
    PhotoView pvphoto;
    /**
     * Carries the downloaded bitmap from the IO step to the main-thread step of observerSave; null
     * there means the download failed.
     */
    private Bitmap chache;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil calls back with the captured or picked image. The camera and album pickers are
        // started only from the sheet built in intiPhotoDialog, so dialog is already set when
        // onSuccess dismisses it.
        photoUtil.onActivityResult(requestCode, resultCode, data,
                new PhotoUtil.OnPhotoBackListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap, File file) {
                        // The local file is previewed before compression and upload, so the view
                        // changes even if the upload later fails.
                        GlideUtil.loadImage(getActivity(), file, pvphoto);
                        imgFile = file;
                        dialog.dismiss();
                        // photoType 1 uploads through profileSetAvatar and 2 through
                        // profileSetFullPhoto; each branch compresses the file first.
                        if (photoType == 1 /*头像*/) {
                            Luban.with(getActivity())
                                    .load(file)                     //传人要压缩的图片列表
                                    .ignoreBy(100)
                                    .setTargetDir(outImageFile)                        //设置压缩后文件存储位置
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() { //设置回调
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // The compressed file, not the original, is uploaded.
                                            // Only success is overridden, so the toast and event
                                            // fire just after a successful upload.
                                            discoverAndMineUtil.profileSetAvatar(file,
                                                    new RequestCallBack() {
                                                        @Override
                                                        public void success(Object obj) {
                                                            showToast("修改成功");
                                                            postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A compression failure hides the loading indicator
                                            // and tells the user. No upload is attempted.
                                            hiddenLoading();
                                            showToast("修改失败");
                                        }
                                    }).launch();
                        }
                        if (photoType == 2 /*全身照*/) {
                            Luban.with(getActivity())
                                    .load(file)                     //传人要压缩的图片列表
                                    .ignoreBy(100)
                                    .setTargetDir(outImageFile)                        //设置压缩后文件存储位置
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() { //设置回调
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            discoverAndMineUtil.profileSetFullPhoto(file,
                                                    new RequestCallBack() {
                                                        @Override
                                                        public void success(Object obj) {
                                                            postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                                            showToast("修改成功");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            hiddenLoading();
                                            showToast("修改失败");
                                        }
                                    }).launch();
                        }
                    }
                });
    }

    /**
     * Target directory for compressed images: the DCIM/Camera folder of external storage, with a
     * trailing separator. As an instance field it is set when the activity is constructed, before
     * any result arrives.
     */
    String outImageFile = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt yields 0 when the key is absent, which checkPhotoType handles as the avatar case.
        // imgUrl is null unless the three-argument actionStart was used.
        photoType = bundle.getInt("photoType");
        imgUrl = bundle.getString("imgUrl");
    }

    void intiPhotoDialog() {
        // A fresh sheet is built on every tap of the title's right image, replacing the one held
        // in dialog.
        dialog = new BottomSheetDialog(this);
        final View dialogview = LayoutInflater.from(this)
                .inflate(R.layout.mpw_user_seeimage_dialog, null);
        LinearLayout llShooting = dialogview.findViewById(R.id.ll_shooting);
        LinearLayout llChoiceByAblum = dialogview.findViewById(R.id.ll_choiceByAlbum);
        llShooting.setOnClickListener(v -> {
            photoUtil.takeCamera(false);
        });
        llChoiceByAblum.setOnClickListener(v -> {
            photoUtil.choosePhoto(false);
        });
        LinearLayout llSave = dialogview.findViewById(R.id.ll_savePicture);
        // Mirrors checkPhotoType: type 2 saves img1, and every other type saves the avatar.
        downUrl = photoType == 2 ? MpwUserProfileInfo.getInstance().getImg1()
                : MpwUserProfileInfo.getInstance().getAvatar();
        // The save row is hidden when there is no URL or when the URL equals the fixed path
        // checked here.
        if (downUrl == null || downUrl.isEmpty() || downUrl.equals("/upload/moren.png")) {
            llSave.setVisibility(View.GONE);
        }
        llSave.setOnClickListener(v -> {
            if (downUrl == null || downUrl.isEmpty()) {
                showToast("没有图片,可供保存");
            } else {
                // Emitting 1 and observing on Schedulers.io() moves the blocking download in
                // observerSave off the main thread.
                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io()).subscribe(observerSave);
                dialog.dismiss();
            }
        });
        LinearLayout llCancel = dialogview.findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(dialogview);
        dialog.show();
    }

    /*保存图片监听*/
    Observer observerSave = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            // The same observer handles both steps, told apart by the emitted value: 1 downloads,
            // 3 saves.
            switch ((int) o) {
                case 1://下载图片
                    Bitmap bitmap = null;
                    try {
                        // BaseCloudApi.getMpwFileUrl turns the stored path into a full URL. get()
                        // blocks this IO thread until Glide delivers a bitmap requested at 1000 by
                        // 1000 pixels, or fails.
                        bitmap = Glide.with(getActivity()).load(BaseCloudApi.getMpwFileUrl(downUrl)).asBitmap().into(1000, 1000).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag that catching InterruptedException cleared;
                        // bitmap stays null in either failure case.
                        Thread.currentThread().interrupt();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    chache = bitmap;
                    // Step 3 is observed on the main thread, so the toast and the gallery write
                    // run there.
                    Observable.just(3).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(observerSave);
                    break;
                case 3://处理图片
                    if (chache == null) {
                        showToast("保存失败");
                        break;
                    }
                    // The file name is "photo" followed by the current time in milliseconds, so
                    // saves made at different milliseconds get distinct names.
                    MpwsaveBmp2Gallery.saveBmp2Gallery(getActivity(), chache, "photo" + System.currentTimeMillis());
                    break;
            }


        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    void checkPhotoType() {
        // Type 3 is view-only. It restyles the bar white, shows imgUrl and sets no right-button
        // listener, so the menu cannot open.
        if (photoType == 3) {
            //查看大图
            hideStatusBar();
            setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
            setTitle(R.mipmap.btn_back, "更多信息");
            getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
            pvphoto.setBackgroundColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
            GlideUtil.loadImageMpwAppUrl(getActivity(), imgUrl, pvphoto);
        } else if (photoType == 2) {
            setTitle(R.mipmap.fanhui_bai, "全身照", R.mipmap.touxiang_moer);
            getRightImage().setOnClickListener(v -> {
                intiPhotoDialog();
            });
            downUrl = MpwUserProfileInfo.getInstance().getImg1();
            // When MpwState.propertyIsNull judges the stored value empty, the view is cleared
            // instead of loaded.
            if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getImg1())) {
                pvphoto.setImageDrawable(null);
            } else {
                GlideUtil.loadImageMpwAppUrl(getActivity(),
                        MpwUserProfileInfo.getInstance().getImg1(), pvphoto);
            }
        } else {//默认设置头像
            getRightImage().setOnClickListener(v -> {
                intiPhotoDialog();
            });
            downUrl = MpwUserProfileInfo.getInstance().getAvatar();
            if (MpwState.propertyIsNull(MpwUserProfileInfo.getInstance().getAvatar())) {
                pvphoto.setImageDrawable(null);
            } else {
                GlideUtil.loadImageMpwAppUrl(getActivity(),
                        MpwUserProfileInfo.getInstance().getAvatar(), pvphoto);
            }
        }
    }

    @Override
    public void initViewAndUtil() {
        // checkPhotoType runs before photoUtil exists. That order works because photoUtil is used
        // only in click handlers and onActivityResult, which fire later.
        checkPhotoType();
        photoUtil = new PhotoUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context from, int photoType) {
        Bundle bundle = new Bundle();
        bundle.putInt("photoType", photoType);
        IntentUtil.intentToActivity(from, SetHeadPhotoAct.class, bundle);
    }

    /**
     * imgUrl is read only in the photoType 3 branch of checkPhotoType.
     */
    public static void actionStart(Context from, int photoType, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("photoType", photoType);
        bundle.putString("imgUrl", imgUrl);
        IntentUtil.intentToActivity(from, SetHeadPhotoAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_headphoto;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        getTitleView().setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_layout_white_color));
        setTitle(R.mipmap.fanhui_bai, "个人头像", R.mipmap.touxiang_moer);
        setLlTitleBarColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_title_black_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up pvphoto through SetHeadPhotoAct_ViewBinding, using the window's decor view as
        // the root.
        ButterKnife.bind(this);
    }

}
