/*
 * Shows the signed-in user's avatar, nickname and a QR code built from their account id, and lets
 * the user save the whole card to the photo gallery. initViewAndUtil hooks the title-bar image to
 * the save dialog, builds the dialogs, then requests user info. The success callback fills the
 * views and stores the encoded bitmap in QRcodeBitmap. The dialog's save action checks that field,
 * snapshots the llQRcodeParent layout through its drawing cache and passes it to
 * saveImageByUniversal, which writes to MediaStore only when the write-storage permission is
 * already granted.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.MineInfoBean;
import com.jm.hunlianshejiao.ui.main.util.MineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.HintToastSucceedDialog;
import com.jm.hunlianshejiao.widget.dialog.SavePhotoAlbumDialog;

/**
 * 二维码
 */
public class MyQRcodeAct extends MyTitleBarActivity {

    /**
     * 访问外部储存权限
     */
    private  final static int  WRITE_EXTERNAL_STORAGE=1;
    @BindView(R.id.ll_QRcode_parent)
    LinearLayout llQRcodeParent;
    @BindView(R.id.iv_head_qrcode)
    ImageView ivHeadQrcode;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_QRCode)
    ImageView ivQRCode;
    public SavePhotoAlbumDialog savePhotoAlbumDialog;
    private MineUtil mineUtil;
    private MineInfoBean mineInfoBean;
    //二维码
    private Bitmap QRcodeBitmap;
    /**
     * Shown after a successful save; its text is set once in initDialog.
     */
    private HintToastSucceedDialog hintToastSucceedDialog;
    @Override
    public void initViewAndUtil() {
        // Dialogs are built before the request starts, so the save dialog works at once; until the
        // response arrives QRcodeBitmap is null and saving shows an error toast instead.
        initRightListener();
        initDialog();
        mineUtil = new MineUtil(getActivity());
        if (mineUtil != null){
            mineUtil.requestUserInfo(new RequestCallBack() {
                @Override
                public void success(Object response) {
                    // The response is cast straight to MineInfoBean; avatar and nick are applied
                    // only when non-null, otherwise the layout defaults stay.
                    mineInfoBean = (MineInfoBean) response;
                    if (mineInfoBean.getAvatar() != null){
                        GlideUtil.loadImageAppUrl(MyQRcodeAct.this,mineInfoBean.getAvatar(),ivHead);
                        GlideUtil.loadImageAppUrl(MyQRcodeAct.this,mineInfoBean.getAvatar(),ivHeadQrcode);
                    }
                    if (mineInfoBean.getNick() != null){
                        tvName.setText(mineInfoBean.getNick());
                    }
                    // The payload is the fixed prefix plus the account id, so an id of 1024
                    // encodes "xiaopaoUserNo=1024"; keeping the bitmap in the field is how onSave
                    // knows encoding has finished.
                    QRcodeBitmap = QRCodeEncoder.syncEncodeQRCode ("xiaopaoUserNo="+mineInfoBean.getAccountId(),508, Color.parseColor ( "#000000" ));
                    ivQRCode.setImageBitmap(QRcodeBitmap);
                }
            });
        }
    }

    private void initDialog() {
        savePhotoAlbumDialog = new SavePhotoAlbumDialog(this, new SavePhotoAlbumDialog.OnPhotoListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onSave() {
                // A null bitmap means the user-info request has not succeeded yet, so there is
                // nothing worth saving.
                if (QRcodeBitmap != null){
                    //生成布局的绘图缓存
                    llQRcodeParent.buildDrawingCache ();
                    //将包含二维码的布局转化为bitmap
                    Bitmap viewBitmap=llQRcodeParent.getDrawingCache ();
                    // The snapshot covers the whole parent layout, so the saved image holds avatar
                    // and name as well as the QR code, not just QRcodeBitmap.
                    saveImageByUniversal(viewBitmap);
                }else {
                    showToast(R.string.myqrcode_act_dialog_save_error);
                }

            }
        });
        hintToastSucceedDialog = new HintToastSucceedDialog(this);
        hintToastSucceedDialog.setContent(getString(R.string.myqrcode_act_dialog_save_succeed));
    }

    /**
     * 保存方法
     */
    protected void saveImageByUniversal(Bitmap viewBitmap) {
        //动态的申请存储权限
        boolean isHasPermission=checkWriteStoragePermission ();
        // If the permission was missing, checkWriteStoragePermission has only started the system
        // request and returned false, so this tap saves nothing and shows no success dialog.
        if (isHasPermission){
            // The gallery title is the current time in milliseconds and the description is empty.
            MediaStore.Images.Media.insertImage(getContentResolver(), viewBitmap, String.valueOf(System.currentTimeMillis()), "");
            hintToastSucceedDialog.getDialog ().show ();
        }

    }

    /**
     * 动态的申请存储权限
     */
    private boolean checkWriteStoragePermission() {
        boolean  isHasPermission=false;
        //判断是否有权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        {
            //没有则申请权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
        } else {
            isHasPermission=true;
        }
        // True only if the permission was held before this call; the request code lets the
        // asynchronous permission result be matched to this request.
        return isHasPermission;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initTitle() {
        // The right-side icon set here is the view whose click initRightListener hooks up.
        setTitle(true, getString(R.string.myqrcode_act_title), R.drawable.nav_more);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyQRcodeAct.class,new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size with bitmap clipped to a rectangle whose
     * corners have radius pixels. A filled round rect is drawn first as a mask, then SRC_IN keeps
     * source pixels only where the mask is opaque, so the mask colour itself never shows.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, which stay transparent outside the rounded
        // rectangle.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 添加右边菜单点击事件
     */
    private void initRightListener() {
        getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // savePhotoAlbumDialog is created by initDialog, which initViewAndUtil calls straight
            // after this method, before any click can arrive.
            savePhotoAlbumDialog.getDialog().show();
            }
        });
    }
}
