/*
 * Centred two-choice dialog showing a message and left and right options whose labels the caller
 * can set. Each option calls onLeft or onRight on the listener given to the constructor, passing
 * the tapped view, and then dismisses the dialog. Tapping outside closes the dialog without
 * calling either callback.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class PublicHintSelectDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private OnPublicHintSelectListener onPublicHintSelectListener;

    public PublicHintSelectDialog(Context context, OnPublicHintSelectListener onPublicHintSelectListener) {
        super(context);

        this.onPublicHintSelectListener = onPublicHintSelectListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_hint_select)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback runs before the dismiss, so the dialog is still showing
                        // while the listener handles the choice.
                        onPublicHintSelectListener.onLeft(view);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPublicHintSelectListener.onRight(view);
                        dialog.dismiss();
                    }
                })
                .build();
    }

    public void setContent(String content) {
        TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    /**
     * Sets the label on tv_left, the same view whose tap calls onLeft, so the label and its
     * callback stay paired. setRightContent does the same for tv_right and onRight.
     */
    public void setLeftContent(String content) {
        TextView tvLeftContent = dialog.getRootView().findViewById(R.id.tv_left);
        tvLeftContent.setText(content);
    }

    public void setRightContent(String content) {
        TextView tvRightContent = dialog.getRootView().findViewById(R.id.tv_right);
        tvRightContent.setText(content);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Both callbacks receive the tapped option view and run just before the dialog is dismissed.
     */
    public interface OnPublicHintSelectListener {

        void onLeft(View view);

        void onRight(View view);
    }
}
