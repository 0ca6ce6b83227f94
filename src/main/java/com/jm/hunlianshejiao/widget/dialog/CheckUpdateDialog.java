/*
 * Tells the user the app is already at its newest version ("当前已是最新版本"), reusing the date dialog
 * layout and replacing its content text; the OK button and any click routed to onClick both close
 * it.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

public class CheckUpdateDialog extends BaseCustomDialog {

    public CheckUpdateDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.mpw_mine_date_dialog;
    }

    @Override
    public void initDialogView(View view) {
        TextView tvContent=view.findViewById(R.id.tv_content);
        tvContent.setText("当前已是最新版本");

        Button btnOk=view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener((v)->{
            dismiss();
        });

    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
