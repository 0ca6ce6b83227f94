/*
 * Top-anchored prompt with a delete entry: tapping it reports the tapped view to
 * OnDelVideoClickListener and then closes, while tapping the root layout or outside only closes.
 * The dialog is built once in the constructor, so show and close can be called repeatedly on the
 * same instance.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class DelVideoDialog extends XPBaseUtil {

    private OnDelVideoClickListener onDelVideoClickListener;
    private MyCustomDialog dialog;

    /**
     * The listener must be non-null, since the delete handler calls it without a check.
     */
    public DelVideoDialog(Context context, OnDelVideoClickListener onDelVideoClickListener) {
        super(context);
        this.onDelVideoClickListener = onDelVideoClickListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_del_video)
                .gravity(MyCustomDialog.DialogGravity.CENTER_TOP)
                .viewOnclick(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDelVideoClickListener.onDel(view);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.0f)
                .build();

    }

    /**
     * Exposes the underlying dialog built in initDialog.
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

    /**
     * 删除 回调方法
     */
    public interface OnDelVideoClickListener {

        void onDel(View view);

    }
}
