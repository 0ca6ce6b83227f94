/*
 * Changes the login password using three fields: old password, new password and confirmation. A
 * status listener watches all three fields: it dims the title bar's right button and blocks
 * submission while any field is empty, and turns it white and allows submission once all are
 * filled. Submission passes the three EditText views themselves, not their text, plus the session
 * id, to XPAlterPswUtil. This class does no length or match checks of its own.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.setting.util.XPAlterPswUtil;

/**
 * @class describe 修改密码
 */

public class UpdatePswAct extends MyTitleBarActivity {


    @BindView(R.id.edit_psw_old)
    EditText editPswOld;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;

    private XPAlterPswUtil xpAlterPswUtil;
    /**
     * Kept in step with the status callback below; it starts false, so a tap before any input does
     * nothing.
     */
    private boolean clickable = false;//可点击

    @Override
    public void initViewAndUtil() {
        xpAlterPswUtil = new XPAlterPswUtil(this);
        setEditTextListener();
    }

    private void setEditTextListener() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                // Dims the right button and blocks submission while a field is empty.
                ColorUtil.setTextColor(getRightTextView(), R.color.color20FFFFFF);
                clickable = false;
            }

            @Override
            public void allFill() {
                // White text signals that all three fields are filled and submission is allowed.
                ColorUtil.setTextColor(getRightTextView(), R.color.white);
                clickable = true;
            }
        }, editPswOld, editPsw, editPsw2);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_update_psw;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.updatepsw_act_title), getString(R.string.updatepsw_act_title_right));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while a field is empty are ignored without a toast.
                if (clickable)
                    xpAlterPswUtil.httpSubmitData(editPswOld, editPsw, editPsw2,getSessionId());
            }
        });

    }

    /**
     * No extras are needed, so the bundle stays empty.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, UpdatePswAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
