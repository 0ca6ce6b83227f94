/*
 * Shows a titled dialog with one text field and hands the typed text to a caller-supplied callback
 * when the right button is pressed. requestDialogBuilder supplies the title, the cancel and
 * confirm buttons and their handlers. initDialogView binds the input field that the confirm
 * handler later reads.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.R;

/**
 * 添加转账说明
 */
public class AddTransferRemarkDialog extends BaseSpecificDialog {

    /**
     * Optional receiver of the remark; when it is null, confirming only closes the dialog.
     */
    private RequestCallBack requestCallBack;

    public AddTransferRemarkDialog(Context context) {
        super(context);
    }

    private EditText editRemark;

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_add_transfer_remark;
    }

    @Override
    public MySpecificDialog.Builder requestDialogBuilder() {
        return new MySpecificDialog.Builder(getContext())
                .strTitle("添加转账说明")
                .strLeft("取消")
                .strRight("确定")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        // The dialog is dismissed before the callback runs, and the text is read
                        // from editRemark after that dismissal.
                        dialog.dismiss();
                        if (requestCallBack != null) {
                            requestCallBack.success(EditUtil.getEditString(editRemark));
                        }
                    }
                });
    }

    @Override
    public void initDialogView(View view) {
        editRemark = view.findViewById(R.id.edit_remark);

    }


    @Override
    public void onClick(View v) {

    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }
}
