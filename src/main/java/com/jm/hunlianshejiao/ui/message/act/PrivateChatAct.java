package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.message.mpw.SystemMessageAct;
import com.jm.hunlianshejiao.ui.message.util.AndroidBug5497Workaround;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.utils.rongIM.MyConversationClickListener;
import com.jm.hunlianshejiao.utils.rongIM.MyConversationFragment;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;
import com.jm.hunlianshejiao.utils.rongMsg.EmojiMessage;

import io.rong.imkit.RongIM;
import io.rong.imkit.actions.OnMoreActionStateListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 私聊
 */
public class PrivateChatAct extends MyTitleBarActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    ImageView titleRight;

    private String title = "";
    private Intent intent;
    /**
     * This id is the message target and the fragment URI parameter, and it is parsed with
     * Integer.parseInt when a details page opens, so it must be numeric there.
     */
    private String mTargetId;
    private String mTargetIds;
    private MyConversationFragment fragment;
    private Conversation.ConversationType mConversationType;
    private FgmSwitchUtil fgmSwitchUtil;
    private MyRongIMUtil myRongIMUtil;
    private PhotoUtil photoUtil;
    /**
     * This is set only when the group-member request fails. A non-empty value blocks the group
     * details page and is shown instead.
     */
    private String mGroupErrorDesc;
    /**
     * This field stays null until requestGroupData succeeds, so its readers check it or run after
     * that callback.
     */
    private GroupDetailsBean groupDetailsBean;
    /**
     * This field stays null until requestUserDataMpw succeeds.
     */
    private DiscoverUserInfo friendBean;


    @Override
    protected void initSetting() {
        super.initSetting();

        // Every conversation parameter comes from the intent's data URI, so a launch without one
        // (actionStart) closes this page.
        intent = getIntent();
        if (intent.getData() == null) {
            finish();
            return;
        }
        title = intent.getData().getQueryParameter("title");
        mTargetId = intent.getData().getQueryParameter("targetId");
        mTargetIds = intent.getData().getQueryParameter("targetIds");
        // The last path segment names the enum constant, so ".../conversation/private" becomes
        // PRIVATE. A segment that matches no constant makes valueOf throw
        // IllegalArgumentException. The fixed locale keeps the uppercasing independent of the
        // device locale.
        mConversationType = Conversation.ConversationType.valueOf(intent
                .getData().getLastPathSegment().toUpperCase(Locale.CHINA));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        // Either event ends this chat, including the MY_DISSOLVE_GROUP event this page posts
        // itself after a failed member request.
        if (event.getId() == MessageEvent.MY_DISSOLVE_GROUP || event.getId() == MessageEvent.MPW_SINGLEMANS_EXIT) {
            finish();
        }

        //启动相机
        if (event.getId() == MessageEvent.MY_CAMERA_PLUGIN) {
            // photoUtil is created in initViewAndUtil, so this event must arrive after that. The
            // picture comes back through onActivityResult.
            photoUtil.takeCamera(false);
        }

        //发送动态表情消息
        if (event.getId() == MessageEvent.MY_SEND_EMOJI_MESSAGE) {
            // Only the first element of the event payload is used, converted to text as the image
            // URL.
            String imageUrl = String.valueOf(event.getMessage()[0]);
            // The sender's id, avatar and nick are embedded in the message so the receiver can
            // render the emoji with the sender's details.
            EmojiMessage rongMessage = EmojiMessage.obtain(
                    UserData.getInstance().getId(),
                    UserData.getInstance().getAvatar(),
                    UserData.getInstance().getNick(),
                    imageUrl);
            Message message = new Message();
            message.setContent(rongMessage);
            message.setTargetId(mTargetId);
            message.setConversationType(mConversationType);
            //发送自定义表情消息
            RongIM.getInstance().sendMessage(message, "XP:EmojiMsg", null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    Log.e("EmojiTab", "发送动态表情成功");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.e("EmojiTab", "发送动态表情失败");
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the page comes to the front, so a target id equal to "120" always
        // redirects to SystemMessageAct and closes this chat.
        if ("120".equals(mTargetId)) {
            SystemMessageAct.actionStart(getActivity());
            finish();
        }
    }

    /**
     * The order matters. myRongIMUtil must exist before initChatTitle uses it, and the fragment
     * must exist before initMoreActionListener and before the left-text click handler runs.
     */
    @Override
    public void initViewAndUtil() {
        myRongIMUtil = MyRongIMUtil.getInstance(PrivateChatAct.this);
        photoUtil = new PhotoUtil(PrivateChatAct.this);

        initChatTitle();

        initLeftListener();

        initRightListener();

        RongIM.getInstance().setConversationClickListener(new MyConversationClickListener());

        initRongFargment();

        initMoreActionListener();

    }

    private void initChatTitle() {
        getTitleView().setText(title);
        // This refreshes the current user's own profile, and the result is only logged.
        myRongIMUtil.requestMyData(getSessionId(), new RequestCallBack() {
            @Override
            public void success(Object t) {
                Log.e("TAG", getString(R.string.loge_update_data_succeed));
            }
        });
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            // The preference "MpwState"/"chatType" records the open chat kind, 0 for private and 1
            // for group.
            SharedPreferencesUtil.setData(getActivity(), "MpwState", "chatType", 0);
            myRongIMUtil.requestUserDataMpw(getSessionId(), mTargetId, new RequestCallBack() {
                @Override
                public void success(Object t) {
                    Log.e("TAG", getString(R.string.loge_update_friend_succeed));
                    friendBean = (DiscoverUserInfo) t;
                    // A non-null remark takes priority over the nick, so remark null with nick
                    // "Ann" gives the title "Ann".
                    setChatTitle(R.mipmap.btn_back, friendBean.getRemark() != null ? friendBean.getRemark() : friendBean.getNick(), R.mipmap.nav_ic_man);

                }
            });
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            SharedPreferencesUtil.setData(getActivity(), "MpwState", "chatType", 1);
            myRongIMUtil.requestGroupData(getSessionId(), mTargetId, new RequestCallBack() {
                @Override
                public void success(Object t) {
                    Log.e("TAG", getString(R.string.loge_update_group_succeed));
                    groupDetailsBean = (GroupDetailsBean) t;
                    // For example, name "Fans" with num 12 gives "Fans(12)".
                    setChatTitle(R.mipmap.btn_back, groupDetailsBean.getName() + "(" + groupDetailsBean.getNum() + ")", R.mipmap.nav_ic_qun);

                    // When isCanLive is 0, a frozen-group toast is shown and the page closes after
                    // the title has already been set.
                    if (groupDetailsBean.getIsCanLive() == 0) {
                        showToast("该群已被冻结");
                        finish();
                    }

                }
            });

            myRongIMUtil.requestGroupMember(getSessionId(), mTargetId, new RequestCallBack() {
                @Override
                public void success(Object t) {
                    Log.e("TAG", getString(R.string.loge_update_group_member_succeed));
                    List list = (List) t;
                }

                @Override
                public void error(Object t) {
                    super.error(t);
                    // The error payload is taken to be a JSONObject, and its "desc" is kept for
                    // the toast and for blocking the details page.
                    JSONObject object = (JSONObject) t;
                    // 获取群成员失败时移除该群会话并关闭页面
                    mGroupErrorDesc = object.optString("desc");
                    // The local group conversation is removed first. The toast, the dissolve event
                    // and finish all run only if that removal succeeds.
                    MyRongIMUtil.getInstance(getActivity()).removeGroupConversation(String.valueOf(mTargetId), new RequestCallBack() {
                        @Override
                        public void success(Object t) {
                            showToast(mGroupErrorDesc);
                            postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                            finish();
                        }

                    });
                }
            });
        }

    }

    private void initLeftListener() {
        getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left text shows "取消" while the more-action layout is open, and tapping it
                // collapses that layout through the fragment.
                fragment.resetMoreActionState();
            }
        });
    }

    private void initRightListener() {
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConversationType == Conversation.ConversationType.PRIVATE) {
                    // parseInt throws NumberFormatException if mTargetId is not numeric.
                    PrivateChatDetailsAct.actionStart(PrivateChatAct.this, Integer.parseInt(mTargetId));
                } else if (mConversationType == Conversation.ConversationType.GROUP) {
                    if (!StringUtil.isEmpty(mGroupErrorDesc)) {
                        showToast(mGroupErrorDesc);
                    } else {
                        GroupChatDetailsAct.actionStart(PrivateChatAct.this, Integer.parseInt(mTargetId), groupDetailsBean);
                    }
                }
            }
        });
    }

    private void initRongFargment() {
        fragment = new MyConversationFragment();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);

        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.fl_conversation);
        fgmSwitchUtil.showFragment(fragment);
    }

    private void initMoreActionListener() {
        fragment.setMoreActionStateListener(new OnMoreActionStateListener() {
            @Override
            public void onShownMoreActionLayout() {
                // The title switches only once profile or group data has loaded, and the left side
                // shows "取消" for closing the more-action layout.
                if (mConversationType == Conversation.ConversationType.PRIVATE && friendBean != null) {
                    setTitle("取消", friendBean.getRemark() != null ? friendBean.getRemark() : friendBean.getNick(), R.mipmap.nav_ic_man);
                } else if (mConversationType == Conversation.ConversationType.GROUP && groupDetailsBean != null) {
                    setTitle("取消", groupDetailsBean.getName() + "(" + groupDetailsBean.getNum() + ")", R.mipmap.nav_ic_qun);
                }
            }

            @Override
            public void onHiddenMoreActionLayout() {
                // This restores the back image in place of the "取消" text once the more-action
                // layout closes.
                getLeftTextView().setVisibility(View.GONE);
                getLeftImage().setVisibility(View.VISIBLE);
                getLeftLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_private_chat;
    }

    @Override
    protected void initTitle() {
        // The base title bar is hidden because setChatTitle fills this layout's own titleLeft,
        // titleMidle and titleRight views.
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture reaches the callback, and its file is sent as an image message
        // to the current target.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                myRongIMUtil.sendImageMessage(mConversationType, mTargetId, Uri.fromFile(file));
            }
        });
    }

    /**
     * Only "type" is put in the bundle, while initSetting reads its parameters from the intent's
     * data URI, so the page closes.
     */
    public static void actionStart(Context activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(activity, PrivateChatAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Besides the icons and text, this makes the left icon close the page. It runs after profile
     * or group data arrives.
     */
    void setChatTitle(int leftRes, String midle, int rightRes) {
        titleLeft.setImageDrawable(ContextCompat.getDrawable(this, leftRes));
        titleRight.setImageDrawable(ContextCompat.getDrawable(this, rightRes));
        titleMidle.setText(midle);
        titleLeft.setOnClickListener(v -> finish());

    }
}
