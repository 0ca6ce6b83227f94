/*
 * Lets the user choose an account name. It shows the current nick and avatar from UserData, and
 * the title-bar right text submits the edit box. Input is validated locally, then sent through
 * MsgUtil. On success the local UserData number is updated, a MY_SET_NO event carries the new
 * value to other listeners and the screen closes; on a server error the returned desc is shown in
 * the hint dialog.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.util.MsgUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.PublicHintDialog;

import org.json.JSONObject;

/**
 * 设置账号
 */
public class SetAccountAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_account)
    EditText editAccount;
    /**
     * One dialog is reused for every validation and server message; setContent is called before
     * each show.
     */
    private PublicHintDialog publicHintDialog;
    private MsgUtil msgUtil;

    @Override
    public void initViewAndUtil() {
        initRightListener();
        publicHintDialog=new PublicHintDialog(this);
        msgUtil=new MsgUtil(this);
        // Header values come from the cached UserData singleton, not from a request.
        tvName.setText(UserData.getInstance().getNick());
        GlideUtil.loadImageAppUrl(this, UserData.getInstance().getAvatar(),ivHead);

    }

    /**
     * 添加右边菜单点击事件
     */
    private void initRightListener() {
        // The right text view is the one set in initTitle, so this handler is the submit action.
        getRightTextView().setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                //关于右边菜单栏点击事件
                if (TextUtils.isEmpty(editAccount.getText())||StringUtil.isEmpty(editAccount.getText().toString())){
                    publicHintDialog.setContent("账号格式错误，请重新设置");
                    publicHintDialog.getDialog().show();
                }else {
                    //判断下格式
                    char  char1= editAccount.getText().charAt(0);
                    // A value passes only if it is non-empty, starts with a letter
                    // (Character.isLetter, so non-Latin letters count too) and is at least 6 chars
                    // long: "a12345" passes, while "1abcde" and "abc12" get the same error
                    // message.
                    if (!Character.isLetter(char1)){
                        publicHintDialog.setContent("账号格式错误，请重新设置");
                        publicHintDialog.getDialog().show();
                    }else {
                        if (String.valueOf(editAccount.getText()).length() < 6){
                            publicHintDialog.setContent("账号格式错误，请重新设置");
                            publicHintDialog.getDialog().show();
                        }else {
                            // The raw text is sent untrimmed, so the checks above apply to exactly
                            // the string sent.
                            msgUtil.httpSetBgtNo(String.valueOf(editAccount.getText()), new RequestCallBack() {
                                @Override
                                public void success(Object response) {
                                    //修改本地的账号
                                    UserData.getInstance().setNo(String.valueOf(editAccount.getText()));
                                    //发送eventBus
                                    postEvent(MessageEvent.MY_SET_NO,String.valueOf(editAccount.getText()));
                                    showToast("设置成功");
                                    finish();
                                }
                                @Override
                                public void error(Object response) {
                                    // After super.error runs, the response is cast to JSONObject
                                    // and its desc field becomes the dialog text.
                                    super.error(response);
                                    JSONObject jsonObject = (JSONObject) response;
                                    String desc = jsonObject.optString("desc");
                                    publicHintDialog.setContent(desc);
                                    publicHintDialog.getDialog().show();
                                }
                            });
                            }
                        }
                    }
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_account;
    }

    @Override
    protected void initTitle() {
        // The second string is the right-side text that initRightListener turns into the submit
        // button.
        setTitle(true, getString(R.string.setaccount_act_title),getString(R.string.setaccount_act_title_right));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SetAccountAct.class,new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
