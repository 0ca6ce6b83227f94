/*
 * Timed, toast-like message dialog built on the success layout. It is created once in the
 * constructor, and the caller shows it through getDialog after setting the text with setContent.
 * Each show posts a CLOSE message delayed by 1500 ms, and the handler dismisses the dialog when
 * that message is delivered.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class HintToastSucceedDialog extends XPBaseUtil {

    private static final int CLOSE = 519;
    private MyCustomDialog dialog;

    public HintToastSucceedDialog(Context context) {
        super(context);

        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_hint_toast_succeed)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .alpha(0f)
                .isClickOutSide(true)
                .build();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // Any earlier pending CLOSE is removed, so a second show within the delay gets its
                // own full 1500 ms instead of closing too soon.
                handler.removeMessages(CLOSE);
                handler.sendEmptyMessageDelayed(CLOSE, 1500);
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLOSE:
                    // Skips the dismiss if the dialog is already gone, for example after an
                    // outside tap closed it.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        handler.removeMessages(CLOSE);
                    }
                    break;
            }
        }
    };

    public void setContent(String content) {
        TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
