/*
 * Confirmation dialog on the shared delete layout. Its message is set through setTilte, and its OK
 * and Cancel taps go to a listener the caller sets.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

public class MpwCollectionDialog extends BaseCustomDialog {
    private TextView tv_content;
    private DialogClickListener dialogClickListener;

    public MpwCollectionDialog(Context context) {
        super(context);

    }

    /**
     * tv_content is assigned only in initDialogView, so this works only after initDialogView has
     * run.
     */
    public void setTilte(String content){
        tv_content.setText(content);

    }

    @Override
    public void onClick(View view) {

    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener{
        void btnOk();
        void btnCancel();
    }
    @Override
    public int requestLayoutId() {
        return R.layout.mpw_dialog_dellete;
    }

    @Override
    public void initDialogView(View view) {
        tv_content = view.findViewById(R.id.tv_content);
        Button btnOk=view.findViewById(R.id.btn_ok);
        Button btnCancel=view.findViewById(R.id.btn_cancel);
        // The lambdas read dialogClickListener when a button is tapped, so setDialogClickListener
        // must have been called before then. Neither button dismisses the dialog here; that is
        // left to the listener.
        btnOk.setOnClickListener(view1 -> dialogClickListener.btnOk() );
        btnCancel.setOnClickListener(view1 -> dialogClickListener.btnCancel());
    }

}
