/*
 * Centred hint dialog with one message line. It is built once in the constructor, setContent fills
 * the text view in the built layout, and getDialog returns the dialog for the caller to show.
 * Besides a tap outside, a tap on the ll_parent view also dismisses it.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class PublicHintDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    public PublicHintDialog(Context context) {
        super(context);

        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_hint)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ll_parent is made clickable here, so a tap on the dialog body closes it
                        // just as an outside tap does.
                        dialog.dismiss();
                    }
                })
                .build();
    }

    public void setContent(String content) {
        TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
