/*
 * Builds, in the constructor, a bottom-centred MyCustomDialog from the dialog_select_video layout.
 * Its camera, photo and cancel items each call the matching method of the supplied listener and
 * then dismiss the dialog. show and close act on that one instance, and getDialog hands it out as
 * a plain Dialog so callers can use the platform Dialog API on it directly.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class SelectVideoDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    /**
     * Required to be non-null, since each of the three click handlers calls it without a guard.
     */
    private OnSelectVideoClickListener onSelectVideoClickListener;

    public SelectVideoDialog(Context context, OnSelectVideoClickListener onSelectVideoClickListener) {
        super(context);
        this.onSelectVideoClickListener = onSelectVideoClickListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_video)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is told first, and dismissal happens only after it returns.
                        onSelectVideoClickListener.onCamera(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onSelectVideoClickListener.onPhoto(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onSelectVideoClickListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f)
                .build();
    }

    /**
     * Returns the same instance that show and close use, so dismissing it here also closes this
     * wrapper's dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public interface OnSelectVideoClickListener {

        void onCamera(View v);

        void onPhoto(View v);

        void onCancel(View v);

    }
}
