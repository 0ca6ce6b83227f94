/*
 * Full-width bottom sheet with two configurable text rows and a cancel row. The caller sets row
 * text and colors through setText and setTextColor, and a SelectItemClickListener receives row
 * taps together with the dialog. Cancel dismisses, but the two rows leave the dialog open, so the
 * listener decides whether to close it through the Dialog it is handed.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;

public class SelectItemDialog extends BaseCustomDialog {

    private TextView tvOne, tvTwo;
    private SelectItemClickListener selectItemClickListener;

    public void setSelectItemClickListener(SelectItemClickListener selectItemClickListener) {
        this.selectItemClickListener = selectItemClickListener;
    }

    public SelectItemDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_item;
    }

    @Override
    public void initDialogView(View view) {
        tvOne = view.findViewById(R.id.tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
    }

    public void setText(String strOne, String strTwo) {
        // The rows are assigned only in initDialogView, so before that runs these setters do
        // nothing and the values are dropped rather than kept for later.
        if (tvOne != null) {
            tvOne.setText(strOne);
        }
        if (tvTwo != null) {
            tvTwo.setText(strTwo);
        }
    }

    public void setTextColor(int colorOne, int colorTwo) {
        if (tvOne != null) {
            ColorUtil.setTextColor(tvOne, colorOne);
        }
        if (tvTwo != null) {
            ColorUtil.setTextColor(tvTwo, colorTwo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_one:
                if (selectItemClickListener != null) {
                    // No dismiss here. Without a listener, a tap on this row has no effect.
                    selectItemClickListener.one(getDialog());
                }
                break;
            case R.id.tv_two:
                if (selectItemClickListener != null) {
                    selectItemClickListener.two(getDialog());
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
        // Full screen width in pixels, taken from the activity, so the sheet spans edge to edge.
        return PixelsTools.getWidthPixels(getActivity());
    }

    public interface SelectItemClickListener {
        void one(Dialog dialog);

        void two(Dialog dialog);
    }
}
