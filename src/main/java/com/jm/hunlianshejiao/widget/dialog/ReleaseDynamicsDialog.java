/*
 * Full-width bottom sheet offering text, take photo and choose photo, which forwards the choice to
 * an optional ReleaseDynamicsListener. initDialogView wires four rows of the view it is given to
 * this dialog's onClick.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;

public class ReleaseDynamicsDialog extends BaseCustomDialog {

    private ReleaseDynamicsListener releaseDynamicsListener;

    public void setReleaseDynamicsListener(ReleaseDynamicsListener releaseDynamicsListener) {
        this.releaseDynamicsListener = releaseDynamicsListener;
    }

    public ReleaseDynamicsDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_release_dynamics;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.tv_text).setOnClickListener(this);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_choose_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and happens for every row, so tv_cancel needs no case of its own
        // and the listener runs after the dialog is closed.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_choose_photo:
                // The listener comes from a setter and may be absent, in which case a choice only
                // closes the dialog.
                if (releaseDynamicsListener != null) {
                    releaseDynamicsListener.choosePhoto();
                }
                break;
            case R.id.tv_take_photo:
                if (releaseDynamicsListener != null) {
                    releaseDynamicsListener.takePhoto();
                }
                break;
            case R.id.tv_text:
                if (releaseDynamicsListener != null) {
                    releaseDynamicsListener.text();
                }
                break;
        }
    }

    @Override
    public int requestDialogWidth() {
        // Width is the full screen width in pixels, so the sheet spans edge to edge.
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    public interface ReleaseDynamicsListener {
        void text();

        void takePhoto();

        void choosePhoto();
    }
}
