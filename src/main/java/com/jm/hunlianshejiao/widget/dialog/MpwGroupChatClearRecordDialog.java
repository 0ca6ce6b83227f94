/*
 * Fixed confirmation, on the shared delete layout, asking whether to clear this group's chat
 * history. OK, Cancel and a tap on the root view all simply dismiss it, so this class itself
 * clears nothing.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

public class MpwGroupChatClearRecordDialog extends BaseCustomDialog {

    public MpwGroupChatClearRecordDialog(Context context) {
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
        tv_content.setText("确定清除该群的聊天记录？");

        Button btnOk=view.findViewById(R.id.btn_ok);
        Button btnCancel=view.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(view1 -> dismiss());
        btnCancel.setOnClickListener(view1 -> dismiss());

        // A tap anywhere on the inflated root, not only on the buttons, closes the dialog.
        view.setOnClickListener(view1 -> dismiss());
    }
}
