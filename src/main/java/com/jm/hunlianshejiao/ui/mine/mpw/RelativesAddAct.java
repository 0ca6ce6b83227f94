/*
 * Collects a new relative's photo, name, relationship and occupation and uploads them through
 * DiscoverAndMineUtil.relativesAdd for the userId given to actionStart. The photo comes from a
 * bottom sheet that offers the camera (PhotoUtil) or the album (Matisse). onActivityResult routes
 * either result into relativesPhoto and the preview image. Saving is refused with a toast until
 * the photo and all three text fields are filled. A successful upload closes the screen, and
 * RelativesAct then reloads its list on resume.
 */
package com.jm.hunlianshejiao.ui.mine.mpw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RelativesAddAct extends MyTitleBarActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.iv_relativesPhoto)
    RoundedImageView iv_relativesPhoto;
    @BindView(R.id.et_relativesName)
    EditText etRelativesName;
    @BindView(R.id.et_relativesRelationship)
    EditText etRelativesRelationship;
    @BindView(R.id.et_relativesOccupation)
    EditText etRelativesOccupation;

    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;
    private int userId;
    /**
     * Created anew on each tv_headphoto click. onActivityResult dismisses it once a result comes
     * back.
     */
    BottomSheetDialog dialog;
    private DiscoverAndMineUtil discoverAndMineUtil;

    /**
     * The file sent on save: the camera's file, or a re-encoded cache copy of an album pick. It
     * stays null until a photo is chosen, which blocks saving.
     */
    private File relativesPhoto;

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Defaults to 0 when the extra is absent.
        userId = bundle.getInt("userId");
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_singleshow_add_relative;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
        titleMidle.setText("新增亲友信息");
        titleRight.setText("保存");
    }

    public static void actionStart(Context context, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        IntentUtil.intentToActivity(context, RelativesAddAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.title_left, R.id.title_right, R.id.tv_headphoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;

            case R.id.title_right:
                //保存
                if (relativesPhoto == null || etRelativesName.getText().toString().isEmpty()
                        || etRelativesRelationship.getText().toString().isEmpty()
                        || etRelativesOccupation.getText().toString().isEmpty()) {
                    showToast(R.string.mpw_profile_write);
                } else {
                    // userId is sent as a string, and the three texts are read from the fields
                    // again at send time.
                    discoverAndMineUtil.relativesAdd(String.valueOf(userId),
                            relativesPhoto,
                            etRelativesName.getText().toString(),
                            etRelativesRelationship.getText().toString(),
                            etRelativesOccupation.getText().toString(),
                            new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    // Only a successful upload closes the screen.
                                    finish();
                                }
                            });
                }
                break;
            case R.id.tv_headphoto:
                // A new sheet is inflated on each tap and replaces the one held in dialog. The
                // sheet is dismissed from onActivityResult, not when an option is tapped.
                dialog = new BottomSheetDialog(this);
                View dialogview = LayoutInflater.from(this).inflate(R.layout.mpw_user_idcard_dialog, null);
                dialog.setContentView(dialogview);
                LinearLayout llShooting = dialogview.findViewById(R.id.ll_shooting);
                LinearLayout llChoiceByAblum = dialogview.findViewById(R.id.ll_choiceByAlbum);
                LinearLayout llCancel = dialogview.findViewById(R.id.ll_cancel);
                llShooting.setOnClickListener(v -> {
                    photoUtil.takeCamera(false);

                });
                llChoiceByAblum.setOnClickListener(v -> {
                    // The result is handled by the requestCode == 0 branch of onActivityResult.
                    myMatisseUtil.openMatisse(1, MimeType.MpwofImage(), 0);

                });
                llCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to PhotoUtil; its onSuccess stores the captured file as
        // relativesPhoto and previews it.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                // Both result paths dismiss the sheet opened by the tv_headphoto click, so they
                // expect that sheet to have been shown first.
                dialog.dismiss();
                relativesPhoto = file;
                GlideUtil.loadImage(getActivity(), file,
                        R.drawable.rc_default_portrait,
                        R.drawable.rc_default_portrait,
                        new CornersTransform(getActivity(), 6),
                        iv_relativesPhoto);

            }
        });
        // Album result. When data is null nothing is replaced, and the previous photo stays in
        // place.
        if (requestCode == 0) {
            dialog.dismiss();
            if (data != null) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                List<File> files = new ArrayList<>();
                for (Uri uri : mSelected) {
                    // Resolves the content Uri to a real file path so the image can be decoded
                    // from disk.
                    File file = new File(FileUtil.getRealFilePathFromUri(this, uri));

                    // The pick is decoded and passed through matrixBitmap with 1500. It is then
                    // written to a cache file named after the current milliseconds with ".jpg", so
                    // the upload uses this copy while the preview below loads the original file.
                    Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(file), 1500);
                    File newFile = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, newFile);
                    // If several Uris come back, the last one processed is kept.
                    relativesPhoto = newFile;

                    GlideUtil.loadImage(getActivity(), file,
                            R.drawable.rc_default_portrait,
                            R.drawable.rc_default_portrait,
                            new CornersTransform(getActivity(), 6),
                            iv_relativesPhoto);
                }
            }
        }
    }
}
