/*
 * Shows a centered dialog_recharge dialog with a dimmed background, a content text and cancel and
 * call buttons, and reports taps to the OnRechargeListener passed in. Each button calls its
 * listener method with the clicked view, then the dialog dismisses itself. The listener is stored
 * before initDialog so the handlers can reach it. The class has no show method, so callers show
 * the Dialog returned by getDialog.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class RechargeDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnRechargeListener onRechargeListener;

    public RechargeDialog(Context context, OnRechargeListener onRechargeListener) {
        super(context);
        this.onRechargeListener = onRechargeListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_recharge)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRechargeListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRechargeListener.onCall(v);
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * Called from the button handlers, onCancel for tv_cancel and onCall for tv_call, each just
     * before dismissal.
     */
    public interface OnRechargeListener {
        void onCancel(View view);

        void onCall(View view);
    }

    public void setContent(String content) {
        TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
