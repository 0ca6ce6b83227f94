/*
 * Bottom dialog showing one user's avatar and name along with a message, with Cancel and Send
 * actions. The avatar and name are applied once while the dialog is built in the constructor, so
 * showing a different user needs a new instance; setContent can change the message at any time.
 * Both tv_cancel and tv_send only dismiss the dialog. show and close are the only ways to open or
 * close it.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class PublicSendUsersDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    private int userId;
    private String head;
    private String name;

    public PublicSendUsersDialog(Context context, int userId, String head, String name) {
        super(context);

        this.userId = userId;
        this.head = head;
        this.name = name;

        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_send_users)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_send, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .build();

        // Runs after build(), looking up views in the dialog's root. head goes straight to
        // GlideUtil.loadImage as the image source.
        ImageView ivHead = dialog.getRootView().findViewById(R.id.iv_head);
        GlideUtil.loadImage(getContext(), head, ivHead);

        TextView tvName = dialog.getRootView().findViewById(R.id.tv_name);
        tvName.setText(name);
    }

    public void setContent(String content) {
        TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    /**
     * Wraps the private dialog, since this class offers no getter for it.
     */
    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
