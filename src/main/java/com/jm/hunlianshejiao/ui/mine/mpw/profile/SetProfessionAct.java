/*
 * One screen edits three profile values, chosen by the inputType extra: 1 is age, 2 is work unit,
 * 3 is profession. initData(Bundle) reads the type, the current value and the stored userType.
 * initViewAndUtil then uses checkInputType to set the title, hint, keyboard and save action, and
 * prefills the text. Saving calls the matching DiscoverAndMineUtil request; on success the value
 * is written to the "MpwUser" preferences, MPW_MINE_USERINFO_CHANGE is posted and the screen
 * closes. For type 3, userType decides between the occupation and position requests.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

public class SetProfessionAct extends MyTitleBarActivity{

    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    Bundle bundle;

    /**
     * 输入类别
     * 1 年龄
     * 2 工作单位
     * 3 职业
     */
    int inputType;
    /**
     * Existing value used to prefill the input. It may be null, since actionStart stores whatever
     * it is given.
     */
    private String content;
    DiscoverAndMineUtil discoverAndMineUtil;

    /**
     * 用户身份 1 职业用户  2 交友用户
     */
    private int userType;


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // bundle.getInt returns 0 for a missing key, and 0 matches no case in checkInputType.
        inputType = bundle.getInt("inputType");
        content = bundle.getString("content");
        // Read from the "MpwState" preferences, defaulting to 2 when nothing was stored, so such a
        // user takes the position branch for type 3.
        userType = SharedPreferencesUtil.getData(getActivity(),"MpwState","userType",2);
    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // Both calls depend on fields set by initData(Bundle), which must have run first.
        checkInputType();
        setData();
    }

    private void setData() {
        if (!StringUtil.isEmpty(content)){
            etContent.setText(content);
            etContent.setSelection(content.length());
        }
    }

    /**
     * 根据传递进来的类型来进行各种逻辑操作
     */
    void checkInputType(){
        // The back button is wired here in code rather than by ButterKnife, so the binding class
        // registers no listeners for this screen.
        titleLeft.setOnClickListener(view -> finish());
        // An inputType other than 1, 2 or 3 leaves the title unset and the save button without a
        // listener, so only the back button does anything.
        switch (inputType){
            case 1:
                titleMidle.setText("年龄设置");
                etContent.setHint("请输入年龄数字");
                // The number class brings up a digit keyboard, but the value is still sent as a
                // string; for example, "28".
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                titleRight.setOnClickListener(view -> {
                    // Only empty input is refused. The age string is sent without any range check.
                    if (etContent.getText().length()>0){
                        discoverAndMineUtil.profileSetAge(etContent.getText().toString(), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // The stored value is read from the field when the callback runs,
                                // not captured when the request was sent.
                                SharedPreferencesUtil.setData(getActivity(),"MpwUser","age",etContent.getText().toString());
                                postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                finish();
                            }
                        });
                    }else {
                        showToast(getString(R.string.toast_edit_null));
                    }
                });
                break;
            case 2:
                titleMidle.setText("所在单位设置");
                etContent.setHint("所在单位");
                etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                titleRight.setOnClickListener(view -> {
                    if (etContent.getText().length()>0){
                        discoverAndMineUtil.profileSetCorporation(etContent.getText().toString(), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                SharedPreferencesUtil.setData(getActivity(),"MpwUser","corporation",etContent.getText().toString());
                                postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                finish();
                            }
                        });
                    }else {
                        showToast(getString(R.string.toast_edit_null));
                    }
                });
                break;
            case 3:
                titleMidle.setText("职业");
                etContent.setHint("");
                etContent.setInputType(InputType.TYPE_CLASS_TEXT);

                //职业输入框的根据用户身份不同，调用接口也不同
                titleRight.setOnClickListener(view -> {
                    if (etContent.getText().length()>0){
                        // userType 1 sends profileSetOccupation and stores "occupation". Any other
                        // value, including the default 2, sends profileSetPosition and stores
                        // "position".
                        if (userType == 1){
                            //职业用户
                            discoverAndMineUtil.profileSetOccupation(etContent.getText().toString(), new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    SharedPreferencesUtil.setData(getActivity(),"MpwUser","occupation",etContent.getText().toString());
                                    postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                    finish();
                                }
                            });
                        }else {
                            //交友用户
                            discoverAndMineUtil.profileSetPosition(etContent.getText().toString(), new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    SharedPreferencesUtil.setData(getActivity(),"MpwUser","position",etContent.getText().toString());
                                    postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                                    finish();
                                }
                            });
                        }
                    }else {
                        showToast(getString(R.string.toast_edit_null));
                    }
                });
                break;
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_set_profession;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        hideStatusBar();
        setStatusBarBlackFont();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views that checkInputType and setData use are null until this bind call.
        ButterKnife.bind(this);
    }

    public static void actionStart(Context context,int inputType,String content) {
        Bundle bundle = new Bundle();
        bundle.putInt("inputType",inputType);
        // content is stored even when null; setData then skips the prefill if StringUtil.isEmpty
        // treats it as empty.
        bundle.putString("content",content);
        IntentUtil.intentToActivity(context, SetProfessionAct.class, bundle);
    }

}
