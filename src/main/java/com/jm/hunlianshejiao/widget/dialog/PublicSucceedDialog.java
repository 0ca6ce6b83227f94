/*
 * Bottom-anchored success notice with a message and a single confirm button. The dialog is built
 * in the constructor, setContent fills the message, and show and close are the only controls
 * exposed. The tv_yes button and a tap outside both just close it, with no callback to the caller.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class PublicSucceedDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    public PublicSucceedDialog(Context context) {
        super(context);

        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_succeed)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .build();
    }

    /**
     * The dialog already exists after construction, so the text can be set before or after show.
     */
    public void setContent(String content) {
        TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
