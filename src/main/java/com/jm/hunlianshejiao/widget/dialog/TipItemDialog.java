/*
 * Bottom-centred dialog built on BaseCustomDialog. It supplies the dialog_tip_item layout, the
 * gravity and a width taken from PixelsTools for the owning activity, and it wires the tip and
 * cancel views to its own onClick. The tip's text and colour are set through setText and
 * setTextColor, which write to whichever TextView tvTip currently holds.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;

public class TipItemDialog extends BaseCustomDialog {
    /**
     * Bound from tv_tip in initDialogView, and setTvTip can replace it. setText and setTextColor
     * do nothing while it is null.
     */
    private TextView tvTip;

    public interface TipItemListener {
        void tipClick();
    }

    public void setTipItemListener(TipItemListener tipItemListener) {
        this.tipItemListener = tipItemListener;
    }

    private TipItemListener tipItemListener;

    public void setTvTip(TextView tvTip) {
        this.tvTip = tvTip;
    }

    public TipItemDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_tip_item;
    }

    @Override
    public void initDialogView(View dialogview) {
        tvTip = dialogview.findViewById(R.id.tv_tip);
        dialogview.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialogview.findViewById(R.id.tv_tip).setOnClickListener(this);
    }

    public void setText(String strTip) {
        if (tvTip != null) {
            tvTip.setText(strTip);
        }
    }

    public void setTextColor(int color) {
        if (tvTip != null) {
            ColorUtil.setTextColor(tvTip, color);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the dialog first and then fires tipClick if a listener was set;
                // with no listener, it only closes.
                dismiss();
                if (tipItemListener != null) {
                    tipItemListener.tipClick();
                }
                break;
        }
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getActivity());
    }
}
