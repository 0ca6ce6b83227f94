/*
 * Shows the date dialog layout and closes only through its OK button; clicks sent to onClick are
 * ignored.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.jm.hunlianshejiao.R;

public class DateDialog extends BaseCustomDialog {

    public DateDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.mpw_mine_date_dialog;
    }

    @Override
    public void initDialogView(View view) {
        // The OK button has its own listener, so closing does not depend on onClick.
        Button btnOk=view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener((v)->{
            dismiss();
        });
    }

    @Override
    public void onClick(View view) {
    }
}
