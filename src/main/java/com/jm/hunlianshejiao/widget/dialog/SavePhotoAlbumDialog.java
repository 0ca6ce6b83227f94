/*
 * Bottom-anchored dialog_save_photo sheet whose content and cancel rows call onSave and onCancel
 * on the constructor's listener, then dismiss. The listener is set before initDialog builds the
 * dialog. The class has no show method, so callers show it through getDialog.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class SavePhotoAlbumDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnPhotoListener onPhotoListener;

    public SavePhotoAlbumDialog(Context context, OnPhotoListener onPhotoListener) {
        super(context);
        this.onPhotoListener = onPhotoListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_save_photo)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called only from these two rows.
                        onPhotoListener.onSave();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPhotoListener.onCancel();
                        dialog.dismiss();
                    }
                })
                .build();
    }

    public interface OnPhotoListener {
        void onSave();

        void onCancel();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
