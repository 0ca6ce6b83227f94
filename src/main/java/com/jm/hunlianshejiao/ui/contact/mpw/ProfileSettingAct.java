/*
 * Shows the settings screen for another user's profile. The start bundle supplies a user type, an
 * access flag and the user, and checkUserState uses them to show or hide rows. For an access flag
 * of 1, it also attaches a confirm-then-leave or confirm-then-remove action to the exit text. The
 * blacklist switch is first set from the server without firing its listener, and each later toggle
 * by the user sends an add or delete request. Row clicks arrive through onViewClicked and open
 * other screens with the same user.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.contact.act.AlterRemarkAct;
import com.jm.hunlianshejiao.ui.message.mpw.UserComplainsPreAct;
import com.jm.hunlianshejiao.ui.message.mpw.UserMoreProfileAct;
import com.jm.hunlianshejiao.ui.mine.mpw.SingleShowAct;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;
import com.jm.hunlianshejiao.widget.dialog.MpwCollectionDialog;
import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONObject;

public class ProfileSettingAct extends MyTitleBarActivity {

    @BindView(R.id.ll_moreProfile)
    LinearLayout llMoreProfile;
    @BindView(R.id.ll_singleshow)
    LinearLayout llSingleshow;
    @BindView(R.id.ll_secondName)
    LinearLayout llSecondName;
    @BindView(R.id.ll_addBlackList)
    LinearLayout llAddBlackList;
    @BindView(R.id.ll_complains)
    LinearLayout llComplains;
    @BindView(R.id.ll_exitText)
    TextView llExitText;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.v_remark)
    View vRemark;
    @BindView(R.id.sb_black)
    SwitchButton sbBlack;
    /**
     * A new dialog is created on each tap of the exit text, and its callbacks dismiss whichever
     * instance this field holds at that moment.
     */
    MpwCollectionDialog collectionDialog;
    DiscoverUserInfo userInfo;
    /**
     * Only the values 1 and 2 change the layout in checkUserState; any other value leaves every
     * row as the layout defines it.
     */
    int userType;
    /**
     * For user types 1 and 2, the value 1 enables the remark row and the exit action. Any other
     * value, including the 0 read when the bundle lacks the key, hides the exit row.
     */
    int acessType;
    DiscoverAndMineUtil discoverAndMineUtil;
    Bundle bundle;
    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // The state request is asynchronous and may answer after blackListen has attached the
        // listener. That is why isBlack uses the no-event setter: showing the stored state never
        // sends a save or delete.
        isBlack();
        blackListen();
    }

    void isBlack() {
        // Without a user, as when started through the two-argument actionStart, no state is
        // requested and the switch keeps its layout default.
        if (userInfo == null) {
            return;
        }
        discoverAndMineUtil.blackIs((int) userInfo.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                // the server reports the blacklist state only through the "desc" text
                if (jsonObject.optString("desc").equals("不在黑名单")) {
                    sbBlack.setCheckedImmediatelyNoEvent(false);
                } else {
                    sbBlack.setCheckedImmediatelyNoEvent(true);
                }
            }
        });
    }

    void blackListen() {
        sbBlack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch already shows the new position when this runs. The request follows,
                // and its success callback sets the same position again and shows a toast.
                if (isChecked) {
                    discoverAndMineUtil.blackSave((int) userInfo.getAccountId(), new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            sbBlack.setChecked(true);
                            showToast(R.string.mpw_blacklist_add);
                        }
                    });
                } else {
                    discoverAndMineUtil.blackDelete((int) userInfo.getAccountId(), new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            sbBlack.setChecked(false);
                            showToast(R.string.mpw_blacklist_sub);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_matchmakergroup_profilesetting;
    }

    @Override
    protected void initTitle() {
        TextView title = getTitleView();
        hideStatusBar();
        setStatusBarBlackFont();
        title.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
        setTitle(R.mipmap.btn_back, "资料设置", null);
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    /**
     * Starts the screen with only a user type. In initData acessType then reads as 0 and the user
     * as null, so the exit row is hidden and no blacklist state is loaded.
     */
    public static void actionStart(Context context, int userType) {
        Bundle bundle = new Bundle();
        bundle.putInt("userType", userType);
        IntentUtil.intentToActivity(context, ProfileSettingAct.class, bundle);
    }

    /**
     * The user travels as a Parcelable under "discoverUserInfo", the same key initData reads back.
     */
    public static void actionStart(Context context, int userType, int acessType, DiscoverUserInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("userType", userType);
        bundle.putInt("acessType", acessType);
        bundle.putParcelable("discoverUserInfo", userInfo);
        IntentUtil.intentToActivity(context, ProfileSettingAct.class, bundle);
    }
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        this.bundle = bundle;
        userType = bundle.getInt("userType");
        acessType = bundle.getInt("acessType");
        userInfo = bundle.getParcelable("discoverUserInfo");
        // This touches bound views, so the views must already be bound when initData runs.
        checkUserState();
    }
    void checkUserState(){
        // Example: userType 2 with acessType 1 hides the single-show row, shows the remark row and
        // turns the exit text into the leave action. userType 1 with acessType 1 shows the
        // single-show row and uses the remove action instead.
        switch (userType){
            case 2:
                llSingleshow.setVisibility(View.GONE);
                if (acessType == 1){
                    llSecondName.setVisibility(View.VISIBLE);
                    vRemark.setVisibility(View.VISIBLE);
                    llExitText.setText("退出TA的单身团");
                    // Only the text view gets this click handler; the exit row around it has none
                    // set here.
                    llExitText.setOnClickListener(view ->{
                        collectionDialog = new MpwCollectionDialog(getActivity());
                        collectionDialog.setTilte("确定退出TA的单身团?");
                        collectionDialog.setDialogClickListener(new MpwCollectionDialog.DialogClickListener() {
                            @Override
                            public void btnOk() {
                                // The quit request passes null as its second argument. Only after
                                // it succeeds is the private conversation with that account
                                // removed, and only after that removal succeeds do the toast,
                                // events and finish run.
                                discoverAndMineUtil.singleGroupQuit((int) userInfo.getAccountId(), null, new RequestCallBack() {
                                    @Override
                                    public void success(Object object) {
                                        MyRongIMUtil.getInstance(getActivity()).removePrivateConversation(String.valueOf(userInfo.getAccountId()), new RequestCallBack() {
                                            @Override
                                            public void success(Object object) {
                                                showToast(R.string.mpw_singleMans_exit_s);
                                                // This path posts two events, the exit event and the
                                                // new event; the remove path below posts only the
                                                // exit event.
                                                postEvent(MessageEvent.MPW_SINGLEMANS_EXIT);
                                                postEvent(MessageEvent.MPW_SINGLEMANS_NEW);
                                                finish();
                                            }
                                        });
                                    }
                                });
                                // The dialog is dismissed as soon as the request is sent, not when
                                // it answers, so the screen stays open until the conversation
                                // removal succeeds.
                                collectionDialog.dismiss();
                            }

                            @Override
                            public void btnCancel() {
                                collectionDialog.dismiss();
                            }
                        });
                        collectionDialog.show();
                    });

                }else {
                    // Without access flag 1, the exit row is hidden and no exit handler is
                    // attached.
                    llExit.setVisibility(View.GONE);
                }
                break;
            case 1:
                llSingleshow.setVisibility(View.VISIBLE);
                if (acessType == 1){
                    llSecondName.setVisibility(View.VISIBLE);
                    vRemark.setVisibility(View.VISIBLE);
                    llExitText.setText("移出单身团");
                    llExitText.setOnClickListener(view ->{
                        collectionDialog = new MpwCollectionDialog(getActivity());
                        collectionDialog.setTilte("确定移出单身团?");
                        collectionDialog.setDialogClickListener(new MpwCollectionDialog.DialogClickListener() {
                            @Override
                            public void btnOk() {
                                // Removal uses singleGroupRemove, which takes no extra argument,
                                // and then goes through the same conversation-removal step as the
                                // quit path.
                                discoverAndMineUtil.singleGroupRemove((int) userInfo.getAccountId(), new RequestCallBack() {
                                    @Override
                                    public void success(Object object) {
                                        MyRongIMUtil.getInstance(getActivity()).removePrivateConversation(String.valueOf(userInfo.getAccountId()),new RequestCallBack() {
                                            @Override
                                            public void success(Object object) {
                                                showToast(R.string.mpw_singleMans_exit_m);
                                                postEvent(MessageEvent.MPW_SINGLEMANS_EXIT);
                                                finish();
                                            }
                                        });
                                    }
                                });
                                collectionDialog.dismiss();
                            }

                            @Override
                            public void btnCancel() {
                                collectionDialog.dismiss();
                            }
                        });
                        collectionDialog.show();
                    });
                }else {
                    llExit.setVisibility(View.GONE);
                }

                break;
        }
    }
    /**
     * ll_set_mark has no field in this class and is bound only for this click. ll_addBlackList is
     * not listed, so that row takes no click and blacklist changes come only from the switch.
     */
    @OnClick({R.id.ll_moreProfile, R.id.ll_singleshow, R.id.ll_secondName, R.id.ll_complains, R.id.ll_set_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_singleshow:
                // Opens the single-show screen with the fixed value 1 and without passing this
                // user.
                SingleShowAct.actionStart(this, 1);
                break;
            // The second-name row and the set-mark row both pass the same user, but they open
            // different screens.
            case R.id.ll_secondName:
                ProfileSetRemarksAct.actionStart(this, userInfo);
                break;
            case R.id.ll_complains:
                UserComplainsPreAct.actionStart(this, 0, userInfo);
                break;
            case R.id.ll_moreProfile:
                UserMoreProfileAct.actionStart(this, userType, userInfo);
                break;
            case  R.id.ll_set_mark:
                AlterRemarkAct.actionStart(getActivity(),userInfo);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
