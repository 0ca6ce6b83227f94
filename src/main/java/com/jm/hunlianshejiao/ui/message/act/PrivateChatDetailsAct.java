/*
 * Shows settings for one private chat, keyed by the userId passed in through actionStart's bundle.
 * It loads the other user's avatar and nickname from a profile request and reads the
 * conversation's pin and notification state from RongIM into two switches. Toggling a switch sends
 * the matching RongIM update and rolls the switch back silently if that update fails. Buttons open
 * search and complaint screens, a confirm dialog clears the message history, and a MessageEvent
 * with the MPW_SINGLEMANS_EXIT id closes the screen.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.contact.mpw.MatchmakerProfileAct;
import com.jm.hunlianshejiao.ui.contact.mpw.SinglemanProfileAct;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.message.mpw.UserComplainsPreAct;
import com.jm.hunlianshejiao.ui.message.util.XPFansModuleUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.DeleteChatRecordDialog;
import com.jm.hunlianshejiao.widget.dialog.MpwCollectionDialog;
import com.kyleduo.switchbutton.SwitchButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PrivateChatDetailsAct extends MyTitleBarActivity {


    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_is_top)
    SwitchButton tvIsTop;
    @BindView(R.id.tv_is_hint)
    SwitchButton tvIsHint;

    /**
     * Chat partner's account id, read from the launching bundle; it also serves as the RongIM
     * target id for every conversation call here.
     */
    private long userId;
    /**
     * Mirrors the do-not-disturb switch and is updated only after RongIM confirms or reports a
     * state.
     */
    private boolean isHint = false;
    private boolean isTop = false;
    private DeleteChatRecordDialog deleteChatRecordDialog;
    private XPFansModuleUtil xpFansModuleUtil;
    private Intent intent;
    private Bundle bundle;

    private DiscoverUserInfo friendDataBean;
    private DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * Viewer role read from shared preferences, defaulting to 2; it decides which profile screen
     * the avatar opens.
     */
    private int userType;

    @Override
    public void initViewAndUtil() {
        initIntent();
        xpFansModuleUtil = new XPFansModuleUtil(this);
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        deleteChatRecordDialog = new DeleteChatRecordDialog(this);

        // The listeners must be attached here, before any user toggle, so every change goes
        // through RongIM.
        switchButtonListen();//会话置顶与免打扰设置
    }


    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        // The key must match the one actionStart writes; a missing key gives 0.
        userId = bundle.getLong("userId");
        userType = SharedPreferencesUtil.getData(getActivity(), "MpwState", "userType", 2);
    }


    @Override
    public void initNetLink() {
        initData();
    }

    /**
     * Fires three independent async requests (profile, pin state, notification state); they may
     * finish in any order and each updates only its own views.
     */
    private void initData() {
        discoverAndMineUtil.searchUserDetail(userId + "", new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                friendDataBean = GsonUtil.gsonToBean(jsonObject.optString("data"), DiscoverUserInfo.class);
                // An empty or unparsable data field leaves the header blank and no avatar click
                // handler set.
                if (friendDataBean == null) {
                    return;
                }
                // The id is copied onto the bean so the profile and complaint screens receive it
                // along with the other fields.
                friendDataBean.setAccountId(userId);
                if (friendDataBean.getAvatar() != null) {
                    GlideUtil.loadImageMpwAppUrl(PrivateChatDetailsAct.this, friendDataBean.getAvatar(), ivHead);
                    // The click handler is set only when an avatar exists, so with no avatar
                    // tapping the header does nothing.
                    ivHead.setOnClickListener(view -> {
                        switch (userType) {
                            case 1:
                                // userId is stored as an int before navigation because the
                                // shared-preferences entry is written as an int.
                                SharedPreferencesUtil.setData(getActivity(), "MpwState", "userId", (int) userId);
                                // A role 1 viewer always sees the matchmaker profile, passing 1 as
                                // the extra argument.
                                MatchmakerProfileAct.actionStart(getActivity(), friendDataBean, 1);
                                break;
                            case 2:
                                // A role 2 viewer gets the single-man profile when the friend's
                                // type is 1 and the matchmaker profile for any other type; roles
                                // other than 1 or 2 match no case and do nothing.
                                if (friendDataBean.getType() == 1) {
                                    SharedPreferencesUtil.setData(getActivity(), "MpwState", "userId", (int) userId);
                                    SinglemanProfileAct.actionStart(getActivity(), friendDataBean);
                                } else {
                                    SharedPreferencesUtil.setData(getActivity(), "MpwState", "userId", (int) userId);
                                    MatchmakerProfileAct.actionStart(getActivity(), friendDataBean);
                                }

                                break;
                        }
                    });
                }
                if (friendDataBean.getNick() != null) {
                    tvName.setText(friendDataBean.getNick());
                }
            }

        });

        // A null conversation keeps isTop at its current value, false on a fresh screen, so the
        // switch shows unpinned.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Conversation>() {
            //获取会话置顶状态
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    isTop = conversation.isTop();
                }
                if (isTop) {
                    // The no-event setter keeps the checked listener from firing, which would
                    // otherwise send a pin request just for displaying the stored state.
                    tvIsTop.setCheckedImmediatelyNoEvent(true);
                } else {
                    tvIsTop.setCheckedImmediatelyNoEvent(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            //获取会话消息提醒状态
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Only status value 1 is shown as notifications on; every other value turns the
                // do-not-disturb switch on, e.g. a status of 0 checks it.
                int status = conversationNotificationStatus.getValue();
                if (status == 1) {
                    isHint = false;
                    tvIsHint.setCheckedImmediatelyNoEvent(false);
                } else {
                    isHint = true;
                    tvIsHint.setCheckedImmediatelyNoEvent(true);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });


    }


    /**
     * Each switch change sends one RongIM request; on success the field is updated and a toast
     * shown, on failure the switch is put back to its old position without an event, so the revert
     * does not send a second request.
     */
    void switchButtonListen() {
        tvIsTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, String.valueOf(userId), true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            isTop = true;
                            // The switch already holds this value, so the call changes nothing
                            // visible and, as a CompoundButton with no change, triggers no further
                            // listener call.
                            tvIsTop.setChecked(true);
                            showToast(R.string.mpw__chat_top_switch_ok);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Failure to pin moves the switch back to off; isTop keeps its
                            // previous value.
                            tvIsTop.setCheckedImmediatelyNoEvent(false);
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, String.valueOf(userId), false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            isTop = false;
                            tvIsTop.setChecked(false);
                            showToast(R.string.mpw__chat_top_switch_cancel);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            tvIsTop.setCheckedImmediatelyNoEvent(true);
                        }
                    });
                }
            }
        });


        tvIsHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Checked means do-not-disturb, so the checked state sends DO_NOT_DISTURB and
                    // the unchecked state sends NOTIFY.
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            showToast(R.string.toast_opent_not_disturb);
                            tvIsHint.setChecked(true);
                            isHint = true;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            tvIsHint.setCheckedImmediatelyNoEvent(false);
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            showToast(R.string.toast_close_not_disturb);
                            tvIsHint.setChecked(false);
                            isHint = false;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            tvIsHint.setCheckedImmediatelyNoEvent(true);
                        }
                    });
                }
            }
        });
    }


    /**
     * All three entries are bound by ButterKnife; the view id picks the action.
     */
    @OnClick({R.id.tv_search, R.id.ll_complain, R.id.tv_clear_chat_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_chat_record://清空聊天记录
                initDialog();
                break;

            case R.id.ll_complain://投诉
                // friendDataBean is whatever the profile request has stored so far; before that
                // request succeeds it is null.
                UserComplainsPreAct.actionStart(getActivity(), 0, friendDataBean);
                break;
            case R.id.tv_search:
                // The 1 and the partner's id are passed to SearchAct, which gets the target as a
                // string like the RongIM calls.
                SearchAct.actionStart(this, 1, String.valueOf(userId));
                break;
        }
    }


    /**
     * Recreated on every clear tap, so each tap builds and shows a new dialog.
     */
    MpwCollectionDialog collectionDialog;

    void initDialog() {
        collectionDialog = new MpwCollectionDialog(getActivity());
        collectionDialog.setTilte("确定清除聊天记录");
        collectionDialog.setDialogClickListener(new MpwCollectionDialog.DialogClickListener() {
            @Override
            public void btnOk() {
                // Clears the stored messages for this private conversation only; the dialog is
                // dismissed on success but stays open on failure so the user can retry or cancel.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        collectionDialog.dismiss();
                        showToast("清除聊天记录成功！");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        showToast("清空聊天记录失败");
                    }
                });
            }

            @Override
            public void btnCancel() {
                collectionDialog.dismiss();
            }
        });

        collectionDialog.show();
    }


    @Override
    protected int layoutResID() {
        return R.layout.mpw_chat_user_detail;
    }

    @Override
    protected void initTitle() {
        // Status bar is hidden and switched to dark icons to suit the white title bar set below.
        setTitle(R.mipmap.btn_back, getString(R.string.privatechatdetails_act_title));
        hideStatusBar();
        setStatusBarBlackFont();
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.mpw_text_black_color));
        setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
    }

    /**
     * Runs on the main thread because it calls finish; any other event id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(MessageEvent evnet) {
        if (evnet.getId() == MessageEvent.MPW_SINGLEMANS_EXIT) {
            finish();
        }
    }

    /**
     * Entry point for opening the screen; the id travels under the "userId" key that initIntent
     * reads.
     */
    public static void actionStart(Context context, long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        IntentUtil.intentToActivity(context, PrivateChatDetailsAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views; the fields
        // stay null until this runs.
        ButterKnife.bind(this);
    }

}
