/*
 * Activity that shows three identity-card photos and lets the user replace any of them from the
 * camera or the album. initNetLink fills the three image views from the shared MpwUserProfileInfo
 * (img2, img3, img4), and checkUserType hides the third entry unless the stored user type is 2.
 * Tapping an entry records its slot (1, 2 or 3) in idCardType and opens a bottom sheet. When the
 * picture comes back, onActivityResult saves a copy, and idCardPhotoCompress shrinks it with
 * Luban, shows it in the matching view and uploads it. idCardType must be set before the picker
 * opens, because the result is routed by that field.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我的证件
 */
public class MyIdCard extends MyTitleBarActivity {

    @BindView(R.id.cl_idcard1)
    TextView clIdcard1;
    @BindView(R.id.cl_idcard2)
    TextView clIdcard2;
    @BindView(R.id.cl_idcard3)
    TextView clIdcard3;
    @BindView(R.id.ll_idcard3)
    ConstraintLayout llIdcard3;

    /**
     * Compressed copies are written here, under the app's private cache directory, set in
     * initViewAndUtil. The path ends with a separator so it can be used directly as a directory.
     */
    String outImageFile;

    @BindView(R.id.iv_idCardPositive)
    RoundedImageView ivIdCardPositive;
    @BindView(R.id.iv_idCardOpposite)
    RoundedImageView ivIdCardOpposite;
    @BindView(R.id.iv_idCardTake)
    RoundedImageView ivIdCardTake;
    /**
     * Drives camera capture; both branches of onActivityResult hand the activity result to it.
     */
    private PhotoUtil photoUtil;
    /**
     * Bottom sheet from the most recent tap, rebuilt on every tap; onActivityResult dismisses it,
     * so a tap must have created it before any result arrives.
     */
    private BottomSheetDialog dialog;
    private MyMatisseUtil myMatisseUtil;
    DiscoverAndMineUtil discoverAndMineUtil;
    private int userType;

    /**
     * Slot chosen by the last tap: 1 for the view backed by img2, 2 for img3, 3 for img4. It is
     * read when the picture result comes back.
     */
    int idCardType;


    /**
     * The result is offered to photoUtil first, so a camera result is dismissed, compressed and
     * uploaded there. It is then checked again for the album request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                dialog.dismiss();
                idCardPhotoCompress(file, idCardType);
            }


        });

        // Request code 0 is treated as the album result. It uses the same 0 that intiIdcardDialog
        // passes to openMatisse.
        if (requestCode == 0) {
            dialog.dismiss();
            // Data is null when the picker closes with nothing chosen; the sheet is already
            // dismissed, so returning leaves the current image unchanged.
            if (data == null) {
                return;
            }
            List<Uri> mSelected;
            //在相册里面选择好相片之后调回到现在的这个activity中
            mSelected = Matisse.obtainResult(data);
            List<Uri> uris = new ArrayList<>();
            // Each chosen Uri is resolved to a file path, decoded, passed through matrixBitmap
            // with 1500 and written to a new cache file named by the current millisecond time.
            // Only that copy goes to the compressor.
            for (Uri uri2 : mSelected) {
                File file = new File(FileUtil.getRealFilePathFromUri(this, uri2));
                Bitmap bitmap = BitmapUtil.matrixBitmap((BitmapUtil.getBitmap(file)), 1500);
                File newFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmap, newFile);

                idCardPhotoCompress(newFile, idCardType);

            }


        } else {
            // Any other request code goes to photoUtil a second time. This listener only saves a
            // copy to the cache; it does not compress, show or upload it.
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    Bitmap bitmap1 = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File newFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap1, newFile);

                }

            });
        }
    }

    /**
     * Scales each axis on its own to the exact target size. For example, 3000x2000 to 1500x1000
     * gives factors 0.5 and 0.5, while 1000x1000 to 500x250 gives 0.5 and 0.25, which squashes the
     * picture.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newBitmap;
    }


    /**
     * The slot is passed in as a parameter, and the callback uses that copy rather than the field.
     * A tap on another entry during compression therefore cannot redirect this result.
     */
    void idCardPhotoCompress(File file, int idCardType) {
        Luban.with(getActivity()).load(file)
                // 小于该值(KB)的图片，Luban将不进行压缩
                .ignoreBy(100)
                .setTargetDir(outImageFile)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are excluded from compression by this
                        // predicate.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File fileCompress) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        switch (idCardType) {
                            case 1:
                                GlideUtil.loadImage(getActivity(), fileCompress, ivIdCardPositive);
                                discoverAndMineUtil.profileSetMyIdCard(fileCompress, null, null, new RequestCallBack() {
                                    @Override
                                    public void success(Object obj) {
                                        showToast(R.string.mpw_net_change);
                                        // The change event is posted only after the server accepts
                                        // the upload. The image view was already updated before
                                        // the request.
                                        postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                    }
                                });
                                break;
                            case 2:
                                GlideUtil.loadImage(getActivity(), fileCompress, ivIdCardOpposite);
                                discoverAndMineUtil.profileSetMyIdCard(null, fileCompress, null, new RequestCallBack() {
                                    @Override
                                    public void success(Object obj) {
                                        showToast(R.string.mpw_net_change);
                                        postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                    }
                                });
                                break;
                            case 3:
                                GlideUtil.loadImage(getActivity(), fileCompress, ivIdCardTake);
                                discoverAndMineUtil.profileSetMyIdCard(null, null, fileCompress, new RequestCallBack() {
                                    @Override
                                    public void success(Object obj) {
                                        showToast(R.string.mpw_net_change);
                                        postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                    }
                                });
                                break;
                            default:
                                break;
                        }

                    }

                    // On failure only the loading indicator is hidden. No image is shown and
                    // nothing is uploaded.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        hiddenLoading();
                    }
                }).launch();
    }


    /**
     * Reads "userType" from the "MpwState" preferences, defaulting to 0. Only the value 2 keeps
     * the third entry; any other value hides its whole container, llIdcard3.
     */
    void checkUserType() {
        userType = SharedPreferencesUtil.getData(this, "MpwState", "userType", 0);
        if (userType == 2) {
            clIdcard1.setVisibility(View.VISIBLE);
            clIdcard2.setVisibility(View.VISIBLE);
            clIdcard3.setVisibility(View.VISIBLE);
        } else {
            clIdcard1.setVisibility(View.VISIBLE);
            clIdcard2.setVisibility(View.VISIBLE);
            llIdcard3.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through the debounced listeners set up by the generated binding for the three
     * entries.
     */
    @OnClick({R.id.cl_idcard1, R.id.cl_idcard2, R.id.cl_idcard3})
    public void onViewClicked(View view) {
        intiIdcardDialog(view);
    }


    @Override
    public void initViewAndUtil() {
        // Luban writes compressed files into this directory, so it must be set before any picture
        // result is handled.
        outImageFile = getCacheDir() + File.separator;
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        checkUserType();
    }

    @Override
    public void initNetLink() {
        // The order here matches idCardType: img2 goes to slot 1, img3 to slot 2 and img4 to slot
        // 3.
        GlideUtil.loadImageMpwAppUrl(getActivity(), MpwUserProfileInfo.getInstance().getImg2(), ivIdCardPositive);
        GlideUtil.loadImageMpwAppUrl(getActivity(), MpwUserProfileInfo.getInstance().getImg3(), ivIdCardOpposite);
        GlideUtil.loadImageMpwAppUrl(getActivity(), MpwUserProfileInfo.getInstance().getImg4(), ivIdCardTake);
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_myld;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back, "我的证件");
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Maps the tapped view to its slot and then builds and shows a fresh bottom sheet with camera,
     * album and cancel rows.
     */
    void intiIdcardDialog(View view) {
        switch (view.getId()) {
            case R.id.cl_idcard1:
                idCardType = 1;
                break;
            case R.id.cl_idcard2:
                idCardType = 2;
                break;
            case R.id.cl_idcard3:
                idCardType = 3;
                break;
            // An unknown id leaves idCardType at its previous value, so the result would go to the
            // last chosen slot.
            default:
                break;
        }
        dialog = new BottomSheetDialog(this);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.mpw_user_idcard_dialog, null);
        dialog.setContentView(dialogview);
        LinearLayout llShooting = dialogview.findViewById(R.id.ll_shooting);
        LinearLayout llChoiceByAblum = dialogview.findViewById(R.id.ll_choiceByAlbum);
        LinearLayout llCancel = dialogview.findViewById(R.id.ll_cancel);

        llShooting.setOnClickListener(view1 -> {
            // The result returns through onActivityResult and is handled by the first photoUtil
            // pass.
            photoUtil.takeCamera(false);
        });
        llChoiceByAblum.setOnClickListener(view1 -> {
            // The trailing 0 matches the requestCode == 0 album branch in onActivityResult.
            myMatisseUtil.openMatisse(1, MimeType.MpwofImage(), 0);
        });
        llCancel.setOnClickListener(view1 -> {
            dialog.dismiss();

        });

        dialog.show();
    }

    /**
     * Opens the screen with no extras; all its data comes from the profile singleton and stored
     * preferences.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyIdCard.class);
    }
}
