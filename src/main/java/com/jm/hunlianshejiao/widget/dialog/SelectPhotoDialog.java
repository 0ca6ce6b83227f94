/*
 * Wraps a bottom-centred MyCustomDialog built from the dialog_select_photo layout and routes its
 * camera, photo and cancel items to a listener the caller supplies. The constructor builds the
 * dialog straight away, so show and close can be called any time after construction. Each item
 * click first calls the matching listener method and then dismisses the dialog.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class SelectPhotoDialog extends XPBaseUtil {

    /**
     * Assigned only in initDialog. The click handlers read it when a click happens, and by then
     * build has returned and set it.
     */
    private MyCustomDialog dialog;

    /**
     * Must be non-null, because every item click calls it without a check.
     */
    private OnSelectPhotoClickListener onSelectPhotoClickListener;

    public SelectPhotoDialog(Context context, OnSelectPhotoClickListener onSelectPhotoClickListener) {
        super(context);
        this.onSelectPhotoClickListener = onSelectPhotoClickListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_photo)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs while the dialog is still showing, and dismissal
                        // follows after it returns.
                        onSelectPhotoClickListener.onCamera(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onSelectPhotoClickListener.onPhoto(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onSelectPhotoClickListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f)
                .build();
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public interface OnSelectPhotoClickListener {

        void onCamera(View v);

        void onPhoto(View v);

        void onCancel(View v);

    }
}
