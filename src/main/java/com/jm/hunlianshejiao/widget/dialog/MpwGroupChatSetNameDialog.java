/*
 * Single-button notice, reusing the date dialog layout, telling the user that only the group owner
 * can rename the group. The button is relabelled as an acknowledgement, and both it and onClick
 * just close the dialog.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

public class MpwGroupChatSetNameDialog extends BaseCustomDialog {

    public MpwGroupChatSetNameDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public int requestLayoutId() {
        return R.layout.mpw_mine_date_dialog;
    }

    @Override
    public void initDialogView(View view) {
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("只有群主才能修改群名");
        Button btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setText("我知道了");
        btnOk.setOnClickListener(view2 -> dismiss());
    }
}
