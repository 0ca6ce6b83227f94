/*
 * Nickname editing screen. The current nick is read from the launch bundle and placed in the edit
 * field, and the title bar's right text acts as a save button. A listener on the field brightens
 * that text and allows saving only when allFill reports the field filled and the text differs from
 * the original nick; haveNull dims it. A tap while saving is allowed sends the new nick through
 * AlterNameUtil, whose success callback does nothing here.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.util.AlterNameUtil;

/**
 * Describe: 修改姓名
 */
public class AlterNameAct extends MyTitleBarActivity {
    /**
     * The original nick from the bundle; fillView and the allFill comparison both read it, so
     * initData has to set it before initViewAndUtil runs.
     */
    private String nick;
    private AlterNameUtil alterNameUtil;
    @BindView(R.id.edit_nick_name)
    EditText editNickName;
    /**
     * Gates the save tap. It starts false, so an untouched screen cannot submit.
     */
    private boolean clickable = false;


    @Override
    public void initViewAndUtil() {
        alterNameUtil = new AlterNameUtil(getActivity());
        initEdit();
        fillView();
    }

    private void fillView() {
        EditUtil.setText(editNickName, nick);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key is read from a string resource, while actionStart writes the literal "nick", so
        // both must hold the same text for the value to arrive.
        nick = bundle.getString(getString(R.string.altername_act_nick));
    }

    private void initEdit() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText otherViews) {
                ColorUtil.setTextColor(getRightTextView(),R.color.color20FFFFFF);
                clickable = false;
            }

            @Override
            public void allFill() {
                // For example, with an original nick of "Amy", retyping "Amy" keeps saving off,
                // while "Amy2" turns it on and whitens the text.
                if(nick.equals(EditUtil.getEditString(editNickName))){
                    clickable = false;
                    ColorUtil.setTextColor(getRightTextView(),R.color.color20FFFFFF);
                }else {
                    clickable = true;
                    ColorUtil.setTextColor(getRightTextView(),R.color.white);
                }
            }
        }, editNickName);

    }


    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_name;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.altername_act_title),getString(R.string.altername_act_right_text));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while clickable is false are ignored without any feedback.
                if(clickable){
                    alterNameUtil.alterNick(EditUtil.getEditString(editNickName), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void actionStart(Context context, String nick) {
        Bundle bundle = new Bundle();
        // This key has to equal the altername_act_nick resource text that initData reads.
        bundle.putString("nick",nick);
        IntentUtil.intentToActivity(context, AlterNameAct.class,bundle);
    }
}
