/*
 * Confirmation sheet for clearing the stored private chat with one user through RongIM. Confirming
 * asks RongIM to clear the messages for userId; on success a separate success dialog appears and
 * this sheet closes. On failure a toast is shown and the sheet stays open. Declining or tapping
 * outside just closes it.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class DeleteChatRecordDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    private String userId;

    public DeleteChatRecordDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_delete_chat_history)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // userId is read when the button is tapped, so setUserId must be called
                        // first; it names the peer of the PRIVATE conversation.
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, userId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // A new success dialog is created on each successful clear and
                                // kept in publicSucceedDialog.
                                publicSucceedDialog = new PublicSucceedDialog(getContext());
                                publicSucceedDialog.setContent("清除聊天记录成功！");
                                publicSucceedDialog.show();
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                showToast("清空聊天记录失败");
                            }
                        });
                    }
                })
                .viewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true).build();
    }

    private PublicSucceedDialog publicSucceedDialog;

    /**
     * Sets the conversation target read by the confirm handler; it can be changed between shows.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
