/*
 * Fixed-text confirmation on the shared delete layout, warning that the photos posted together
 * with this one are deleted as a group. Both buttons only close the dialog and report nothing back
 * to the caller.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

public class MpwDeleteDialog2 extends BaseCustomDialog {

    public MpwDeleteDialog2(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int requestLayoutId() {
        return R.layout.mpw_dialog_dellete;
    }

    @Override
    public void initDialogView(View view) {
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("与这张照片同时发布的一组照片都会被删除");

        Button btnOk=view.findViewById(R.id.btn_ok);
        Button btnCancel=view.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(view1 -> dismiss());
        btnCancel.setOnClickListener(view1 -> dismiss());
    }
}
