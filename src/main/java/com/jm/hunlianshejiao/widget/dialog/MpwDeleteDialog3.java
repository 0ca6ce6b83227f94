/*
 * Confirmation dialog on the shared delete layout whose message is supplied by the caller. OK and
 * Cancel taps are handed to a listener, and the dialog is not dismissed by itself.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

public class MpwDeleteDialog3 extends BaseCustomDialog {
    private TextView tv_content;
    private DialogClickListener dialogClickListener;
    public MpwDeleteDialog3(Context context) {
        super(context);

    }

    /**
     * tv_content is null until initDialogView has run, so call this only after the view has been
     * set up.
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
        // Both handlers call dialogClickListener directly at tap time, so setDialogClickListener
        // must come before the user can tap.
        btnOk.setOnClickListener(view1 -> dialogClickListener.btnOk() );
        btnCancel.setOnClickListener(view1 -> dialogClickListener.btnCancel());
    }
}
