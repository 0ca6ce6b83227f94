/*
 * Edits one stored relative of the user. actionStart packs a user id and a Relative into a bundle,
 * and initData unpacks them to fill the avatar and three text fields. The save button in the title
 * bar sends the relative's id, an optional new photo file and the current texts through
 * DiscoverAndMineUtil.relativesEdit, and finishes the screen on success. A new photo comes from
 * the camera through PhotoUtil or from the Matisse picker with request code 0; both paths end in
 * onActivityResult, which closes the shared bottom sheet, stores the file in relativesPhoto and
 * shows it. Deleting asks for confirmation in MpwDeleteDialog3 before relativesDelete is called.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.mpw.bean.Relative;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.matisse.MyMatisseUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwDeleteDialog3;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RelativesEditAct extends MyTitleBarActivity {
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rv_iv_relativesPhoto)
    RoundedImageView rvIvRelativesPhoto;
    @BindView(R.id.ll_editphoto)
    LinearLayout llEditphoto;
    @BindView(R.id.et_relativesName)
    MyClearEditText etRelativesName;
    @BindView(R.id.et_relativesRelationship)
    MyClearEditText etRelativesRelationship;
    @BindView(R.id.et_relativesOccupation)
    MyClearEditText etRelativesOccupation;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;
    private DiscoverAndMineUtil discoverAndMineUtil;
    private Relative relative;
    private int userId;
    /**
     * Photo file to upload on save. It stays null until a picture is taken or picked on this
     * screen, so a save without a new picture passes null to relativesEdit.
     */
    private File relativesPhoto;


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first handed to PhotoUtil, whose listener handles its camera results;
        // the album result is then checked on its own by request code below.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {

            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                // dialog is the sheet built in the ll_editphoto branch of onViewClicked, which
                // offers the camera and album options.
                dialog.dismiss();
                relativesPhoto = file;
                GlideUtil.loadImage(getActivity(), file, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, new CornersTransform(getActivity(), 6), rvIvRelativesPhoto);
            }
        });
        // 选择图片
        if (requestCode == 0) {
            dialog.dismiss();
            // data is null when the picker is left without a choice; then only the sheet is closed
            // and relativesPhoto keeps its old value.
            if (data != null) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                List<File> list = new ArrayList<>();
                for (Uri uri : mSelected) {
                    File file = new File(FileUtil.getRealFilePathFromUri(this, uri));
                    Bitmap bitmap = BitmapUtil.getBitmap(file);
                    // The picked image is decoded, passed through matrixBitmap with 1500, and
                    // written to a new cache file named after the current time in milliseconds
                    // with a .jpg ending.
                    bitmap = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File f = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, f);
                    // relativesPhoto points at the rescaled cache copy, not the picked original,
                    // so that copy is what save uploads. If several Uris come back, each pass
                    // overwrites it and the last one wins.
                    relativesPhoto = f;
                    GlideUtil.loadImage(getActivity(), file, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, new CornersTransform(getActivity(), 6), rvIvRelativesPhoto);
                }
            }
        }

    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The keys "relative" and "userId" must match those written by actionStart. relative is
        // read right below and again on save and delete, so it must not be null.
        relative = bundle.getParcelable("relative");
        userId = bundle.getInt("userId");
        GlideUtil.loadMpwCotnersImage(getActivity(), relative.getAvatar(), R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, new CornersTransform(getActivity(), 6), rvIvRelativesPhoto);
        etRelativesName.setText(relative.getName());
        EditUtil.setText(etRelativesRelationship, relative.getRelation(), 5);
        EditUtil.setText(etRelativesOccupation, relative.getOccupation(), 10);
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.ll_editphoto, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // The texts are read when save is tapped, so they include any edits made since
                // initData filled them. The screen closes only in the success callback.
                discoverAndMineUtil.relativesEdit(String.valueOf(relative.getId()), relativesPhoto, etRelativesName.getText().toString(), etRelativesRelationship.getText().toString(), etRelativesOccupation.getText().toString(), new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        finish();
                    }

                });
                break;
            case R.id.ll_editphoto:
                // A new sheet is built on each tap and stored in the field, so onActivityResult
                // can dismiss the one currently shown.
                dialog = new BottomSheetDialog(this);
                // 获取布局
                View dialogview = LayoutInflater.from(this).inflate(R.layout.mpw_user_idcard_dialog, null);
                // 初始化控件
                dialog.setContentView(dialogview);
                LinearLayout llShooting = dialogview.findViewById(R.id.ll_shooting);
                LinearLayout llChoiceByAblum = dialogview.findViewById(R.id.ll_choiceByAlbum);
                LinearLayout llCancel = dialogview.findViewById(R.id.ll_cancel);
                llShooting.setOnClickListener(view1 -> photoUtil.takeCamera(false));
                llChoiceByAblum.setOnClickListener(view1 -> myMatisseUtil.openMatisse(1, MimeType.MpwofImage(), 0));
                // Cancel only closes the sheet; relativesPhoto and the shown image are left as
                // they are.
                llCancel.setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
                break;
            case R.id.ll_delete:
                MpwDeleteDialog3 deleteDialog3 = new MpwDeleteDialog3(getActivity());
                deleteDialog3.setTilte(getString(R.string.mpw_dialog_delete_relatives));
                deleteDialog3.setDialogClickListener(new MpwDeleteDialog3.DialogClickListener() {
                    @Override
                    public void btnOk() {
                        // The delete request runs only after the user confirms, and the screen
                        // finishes only when it succeeds.
                        discoverAndMineUtil.relativesDelete(String.valueOf(relative.getId()), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void btnCancel() {
                        deleteDialog3.dismiss();
                    }
                });
                deleteDialog3.show();
                break;
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_edit_relative;
    }

    /**
     * Shared between onViewClicked, which creates and shows it, and onActivityResult, which
     * dismisses it after a camera or album result.
     */
    BottomSheetDialog dialog;

    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
        titleMidle.setText("编辑亲友信息");
        titleRight.setText("保存");
    }

    /**
     * Puts the user id and the relative into the bundle under the same keys that initData reads
     * back.
     */
    public static void actionStart(Context context, int userId, Relative relative) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putParcelable("relative", relative);
        IntentUtil.intentToActivity(context, RelativesEditAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout from layoutResID has to be in place by
        // then for the views to be found.
        ButterKnife.bind(this);
    }

}
