package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jm.api.widget.MySpecificDialog;

/**
 * Base of the app's alert dialogs with a custom body, on MySpecificDialog: the layout of
 * requestLayoutId() goes between the title and the buttons of requestDialogBuilder(). Built in the
 * constructor.
 */
public abstract class BaseSpecificDialog implements View.OnClickListener {

    private final Context context;
    private final MySpecificDialog dialog;

    public BaseSpecificDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(requestLayoutId(), null);
        initDialogView(view);
        dialog = requestDialogBuilder().view(view).buildDialog();
    }

    public abstract int requestLayoutId();

    public abstract MySpecificDialog.Builder requestDialogBuilder();

    public abstract void initDialogView(View view);

    public void show() {
        dialog.showDialog();
    }

    public Context getContext() {
        return context;
    }
}
