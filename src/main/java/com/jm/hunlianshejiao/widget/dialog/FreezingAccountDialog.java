/*
 * Account-cancellation confirmation whose confirm button is locked during a countdown each time
 * the dialog opens. ButterKnife binds the views and routes left and right button clicks to
 * onClick. The left button just closes; the right one closes and then notifies the optional
 * OnClick. show drives the countdown through ReciprocalUtil, whose callbacks relabel the right
 * button and enable it at the end.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.hunlianshejiao.R;

public class FreezingAccountDialog extends BaseCustomDialog {

    private OnClick onClick;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private ReciprocalUtil reciprocalUtil = new ReciprocalUtil();

    public FreezingAccountDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_freezing_account;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
    }

    @butterknife.OnClick({R.id.tv_left, R.id.tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                dismiss();
                if (onClick != null) {
                    onClick.onClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // Skipped when the dialog is missing or already showing, so a repeated show does not
        // restart the countdown.
        if (dialog != null && !dialog.isShowing()) {
            // Any earlier countdown is stopped first so an old timer does not keep updating the
            // button alongside the new one.
            reciprocalUtil.closeReciprocal();
            reciprocalUtil.reciprocal(5, new ReciprocalUtil.OnGetCodeCallBack() {
                @Override
                public void onStart() {
                    tvRight.setEnabled(false);
                    // The label starts with the same 5 passed to reciprocal; onCode then shows
                    // each remaining number, e.g. "确认注销(3s)".
                    tvRight.setText("确认注销(5s)");
                }

                @Override
                public void onCode(int num) {
                    tvRight.setText("确认注销(" + num + "s)");
                }

                @Override
                public void onFinish() {
                    tvRight.setText("确认注销");
                    tvRight.setEnabled(true);
                }
            });
            dialog.show();
        }
    }

    /**
     * Stops the running countdown without closing the dialog.
     */
    public void closeReciprocal() {
        reciprocalUtil.closeReciprocal();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {

        void onClick();
    }
}
