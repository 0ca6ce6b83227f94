/*
 * Wraps a MyCustomDialog built from dialog_public_yes_or_no, shown centered at the bottom, with
 * yes and no buttons and a content text. The constructor builds the dialog once. setContent,
 * setClickYes and setClickNo then look up views in its root view, and show and close toggle it.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class PublicYesOrNoDialog extends XPBaseUtil {
    private MyCustomDialog dialog;

    public PublicYesOrNoDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        // Each default button handler only dismisses. The handlers read the dialog field, which is
        // assigned before any click can arrive.
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_public_yes_or_no)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true).build();
    }

    public  void setClickYes(View.OnClickListener onClickListener){
        // A View keeps a single click listener, so this call replaces any listener the view had.
        // If the new listener should also close the dialog, it has to call close itself.
        TextView tvYes = dialog.getRootView().findViewById(R.id.tv_yes);
        tvYes.setOnClickListener(onClickListener);
    }

    public void setClickNo(View.OnClickListener onClickListener){
        TextView tvNo = dialog.getRootView().findViewById(R.id.tv_no);
        tvNo.setOnClickListener(onClickListener);
    }

    public void setContent(String content){
        TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public void show(){
        dialog.show();
    }

    public void close(){
        dialog.dismiss();
    }
}
