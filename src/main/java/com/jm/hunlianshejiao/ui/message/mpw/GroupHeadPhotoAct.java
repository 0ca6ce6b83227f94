/*
 * Full-screen viewer for a group's head photo, shown in a zoomable PhotoView under a white title
 * bar with a back arrow. Tapping the photo opens a bottom sheet that can save the displayed image
 * to the gallery or be cancelled. actionStart launches the screen with no extras.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.http.mpw.MpwsaveBmp2Gallery;

/**
 * Description:群头像
 */
public class GroupHeadPhotoAct extends MyTitleBarActivity {

    @BindView(R.id.pv_photo)
    PhotoView pvHeadphoto;
    private BottomSheetDialog dialog;


    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_headphoto;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        // The background colour is applied here, after the views have been bound.
        pvHeadphoto.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mpw_layout_lowroot_color));
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        setTitle(R.mipmap.btn_back, "群头像", null);
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The switch handles only the pv_photo case, so a click on any other bound id does nothing.
     */
    @OnClick({R.id.pv_photo, 2131296742})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pv_photo:
                // Each tap builds a new dialog, and the field keeps only the latest one. The
                // dialog reuses the QR-code dialog layout and its save and cancel rows.
                dialog = new BottomSheetDialog(this);
                View dialogview = LayoutInflater.from(this).inflate(R.layout.mpw_chat_group_qrcode_dialog, null);
                dialog.setContentView(dialogview);
                LinearLayout llSave = dialogview.findViewById(R.id.ll_savePicture);
                llSave.setOnClickListener(view1 -> {
                    // Saves the photo as shown, the way GroupQrCodeAct saves its card.
                    pvHeadphoto.buildDrawingCache();
                    // The file name is "photo" followed by the current epoch milliseconds, for
                    // example photo1700000000000, so saves made a millisecond or more apart get
                    // distinct names.
                    MpwsaveBmp2Gallery.saveBmp2Gallery(getActivity(), pvHeadphoto.getDrawingCache(), "photo" + System.currentTimeMillis());
                    dialog.dismiss();
                });
                LinearLayout llCancel = dialogview.findViewById(R.id.ll_cancel);
                // Cancel only dismisses the sheet and saves nothing.
                llCancel.setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
                break;
        }
    }

    /**
     * Launched without a bundle.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, GroupHeadPhotoAct.class);
    }
}
