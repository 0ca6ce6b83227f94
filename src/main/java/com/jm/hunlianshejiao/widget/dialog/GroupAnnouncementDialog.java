/*
 * Centred dialog, built from the group announcement layout, with cancel and release buttons:
 * cancel closes it, and release passes the tapped view to the caller's click listener before
 * closing. Outside taps also close it, and the dialog is built once in the constructor so it can
 * be shown again.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class GroupAnnouncementDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    private View.OnClickListener onClickListener;

    /**
     * onClickListener must be non-null because the release handler calls it without a check.
     */
    public GroupAnnouncementDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_group_announcement)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_release, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickListener.onClick(view);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true).build();
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

}
