/*
 * Bottom-anchored, screen-wide choice dialog with a tip action and a cancel action; each action
 * reports to an optional ClearMsgListener and then closes the dialog. Callers can change the tip
 * text, its colour and the cancel text once initDialogView has bound the views.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;

public class ClearMsgDialog extends BaseCustomDialog {
    private TextView tvTip,tvCancel;
    private ClearMsgListener clearMsgListener;

    public void setTipItemListener(ClearMsgListener clearMsgListener) {
        this.clearMsgListener = clearMsgListener;
    }

    /**
     * Replaces the tip view reference, so later setText and setTextColor calls act on the given
     * view instead of the one from the layout.
     */
    public void setTvTip(TextView tvTip) {
        this.tvTip = tvTip;
    }

    public ClearMsgDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_tip_item;
    }

    @Override
    public void initDialogView(View view) {
        tvTip = view.findViewById(R.id.tv_tip);
        tvCancel= view.findViewById(R.id.tv_cancel);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_tip).setOnClickListener(this);
    }

    /**
     * Does nothing while tvTip is null, such as before initDialogView has bound it; setCancelText
     * and setTextColor guard the same way.
     */
    public void setText(String strTip){
        if(tvTip!=null){
            tvTip.setText(strTip);
        }
    }

    public void setCancelText(String strTip){
        if(tvCancel!=null){
            tvCancel.setText(strTip);
        }
    }

    public void setTextColor(int color){
        if(tvTip!=null){
            ColorUtil.setTextColor(tvTip,color);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The listener is told first and the dialog is dismissed afterwards, whether or not a
            // listener is set.
            case R.id.tv_cancel:
                if(clearMsgListener !=null){
                    clearMsgListener.tipCancel();
                }
                dismiss();
                break;
            case R.id.tv_tip:
                if(clearMsgListener !=null){
                    clearMsgListener.tipClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestDialogWidth() {
        // Full screen width in pixels, so the sheet spans the display.
        return PixelsTools.getWidthPixels(getActivity());
    }

    public interface ClearMsgListener{
        /**
         * 点击取消
         */
        void tipCancel();

        /**
         * 点击确定
         */
        void tipClick();
    }

}
