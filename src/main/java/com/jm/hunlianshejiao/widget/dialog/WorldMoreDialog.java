/*
 * Top-centred MyCustomDialog built from dialog_world_more in the constructor. It offers release
 * and report actions that forward to the supplied listener and then dismiss the dialog. A click on
 * ll_parent dismisses without calling the listener, so the interface has no cancel callback.
 * getDialog exposes the built instance as a plain Dialog for callers to use directly.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class WorldMoreDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    /**
     * Must be non-null whenever release or report is clicked, because both handlers call it
     * without a check.
     */
    private OnWorldMoreClickListener onWorldMoreClickListener;

    public WorldMoreDialog(Context context, OnWorldMoreClickListener onWorldMoreClickListener) {
        super(context);
        this.onWorldMoreClickListener = onWorldMoreClickListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_world_more)
                .gravity(MyCustomDialog.DialogGravity.CENTER_TOP)
                .viewOnclick(R.id.tv_release, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before dismissal, while the dialog is still on screen.
                        onWorldMoreClickListener.onRelease(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onWorldMoreClickListener.onReport(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0f)
                .build();
    }

    /**
     * Returns the same instance that show and close operate on.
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

    public interface OnWorldMoreClickListener {

        void onRelease(View v);

        void onReport(View v);

    }
}
