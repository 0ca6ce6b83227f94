package com.jm.hunlianshejiao.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jm.core.common.widget.dialog.MyCustomDialog;

/**
 * Base of the app's layout dialogs, on MyCustomDialog. The dialog is built in the constructor and
 * initDialogView gets the inflated layout there, so subclasses can set its views before show().
 */
public abstract class BaseCustomDialog implements View.OnClickListener {

    protected Dialog dialog;
    private final Context context;

    public BaseCustomDialog(Context context) {
        this.context = context;
        MyCustomDialog customDialog = new MyCustomDialog.Builder(context)
                .view(requestLayoutId())
                .gravity(requestDialogGravity())
                .isClickOutSide(true)
                .build();
        if (requestDialogWidth() > 0) {
            customDialog.getWindow().setLayout(requestDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog = customDialog;
        initDialogView(customDialog.getRootView());
    }

    public abstract int requestLayoutId();

    public abstract void initDialogView(View view);

    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }

    /**
     * Window width in px; 0 keeps the width that requestDialogGravity gives.
     */
    public int requestDialogWidth() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Neither the back key nor a touch outside closes the dialog.
     */
    public void setOutNoCanClose() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return (Activity) context;
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
