package com.jm.hunlianshejiao.utils.rongIM;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.bean.GroupListBean;
import com.jm.hunlianshejiao.bean.GroupUsersBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.main.act.MainAct;
import com.jm.hunlianshejiao.utils.xp.MyTextMessageItemProvider;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;
import com.jm.hunlianshejiao.utils.xp.XPRongIMUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyRongIMUtil extends XPBaseUtil {
    private static final String TAG = "MyRongIMUtil";
    private Context context;
    private NotificationManager mNotificationManager;
    private static final String NOTIFICATION_CHANNEL = "com.xp.jpz";
    private int notificationId = 0;
    String brand = Build.BRAND;
    public static int UnReadCount = 0;
    public static Message nowMessage;
    private static MyRongIMUtil singleTonInstance;

    private XPRongIMUtil xpRongIMUtil;

    private List<DiscoverUserInfo> selectFriendList;
    private List<GroupListBean> groupList;
    private List<GroupUsersBean> groupUsersList;//群成员

    int userType;

    private MyRongIMUtil(Context context) {
        super(context);
        xpRongIMUtil = new XPRongIMUtil(context);
        selectFriendList = new ArrayList<>();
        this.context = context;
        groupList = new ArrayList<>();
        groupUsersList = new ArrayList<>();


        mNotificationManager = (NotificationManager) getContext().getSystemService
                (Context.NOTIFICATION_SERVICE);
    }

    //单例模式
    public static synchronized MyRongIMUtil getInstance(Context context) {
        if (singleTonInstance == null) {
            singleTonInstance = new MyRongIMUtil(context);
        }
        return singleTonInstance;
    }

    public void setInitRongIMConfiguration() {
        singleTonInstance.initRongIMConfiguration();
    }

    private void initRongIMConfiguration() {

        if (UserData.getInstance().getSessionId() != null) {

            userType = SharedPreferencesUtil.getData(getContext(), "MpwState", "userType", 2);
            //融云配置
            initData();
            //群成员列表
            initRongIMGroupUserInfoProvider();
            //群详细资料
            initRongIMGroupMembersProvider();
            //暂时表情配置无用
            initRongIMCustomEmoticon();
            //接收消息监听
            initRongIMMessageListener();
            //文字消息模板
            RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
            //开启新消息提醒
            RongIM.getInstance().enableNewComingMessageIcon(true);
            //开启未读消息提醒
            RongIM.getInstance().enableUnreadMessageIcon(true);
            //初始化关于更多扩展栏的操作
            initMyExtensionModule();
            //初始化处理红点
            initRedDot();
            //设置连接状态变化的监听器
            RongIM.setConnectionStatusListener(new MyRongConnectionStatusListener());

        }
    }

    //处理融云各种设置
    private void initData() {
        //本人
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                String.valueOf(UserData.getInstance().getId()),
                UserData.getInstance().getNick(),
                Uri.parse(BaseCloudApi.getMpwFileUrl(UserData.getInstance().getAvatar()))));
        switch (userType) {
            case 1:
                //获取用户列表
                xpRongIMUtil.httpAddressList(UserData.getInstance().getSessionId(), "", new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        selectFriendList.clear();
                        selectFriendList = (List<DiscoverUserInfo>) obj;
                        //其他用户
                        initRongIMUserInfoProvider();
                    }
                });
            case 2:
                xpRongIMUtil.httpAddressListMatchMaker(UserData.getInstance().getSessionId(),
                        String.valueOf(UserData.getInstance().getId()), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                selectFriendList.clear();
                                selectFriendList = (List<DiscoverUserInfo>) obj;
                                //其他用户
                                initRongIMUserInfoProvider();
                            }
                        });
                xpRongIMUtil.httpAddressListMatchMakerMore(UserData.getInstance().getSessionId(),
                        new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                selectFriendList.addAll((List<DiscoverUserInfo>) obj);
                                //其他用户
                                initRongIMUserInfoProvider();
                            }
                        });

                //获取群列表
                xpRongIMUtil.httpGroupList(getSessionId(), null, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        groupList.clear();
                        groupList = (List<GroupListBean>) obj;
                        //处理群昵称和头像框
                        initRongIMGroupInfoProvider();
                    }
                });
                break;

            default:
                break;
        }
    }

    private void initRongIMGroupInfoProvider() {
        //处理群昵称和头像
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                Group userGroup = null;
                for (GroupListBean groupBean : groupList) {
                    if (String.valueOf(groupBean.getId()).equals(s)) {
                        String path = "";
                        if (groupBean.getImage() != null) {
                            path = groupBean.getImage().toString();
                        }
                        userGroup = new Group(s, groupBean.getName(), Uri.parse(BaseCloudApi.getMpwFileUrl(path)));
                        return userGroup;
                    }
                }
                return userGroup;
            }
        }, true);
    }

    private void initRongIMUserInfoProvider() {
        //处理用户昵称和头像
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                //非本人时在好友列表中查找
                if (!s.equals(String.valueOf(UserData.getInstance().getId()))) {
                    for (DiscoverUserInfo contactsBean : selectFriendList) {
                        if (String.valueOf(contactsBean.getAccountId()).equals(s)) {
                            String showName;
                            if (contactsBean.getRemark() != null) {
                                showName = contactsBean.getRemark();
                            } else {
                                showName = contactsBean.getNick();
                            }
                            return new UserInfo(s,
                                    showName,
                                    Uri.parse(BaseCloudApi.getMpwFileUrl(contactsBean.getAvatar())));
                        }
                    }
                    return new UserInfo(s, "系统消息", Uri.parse("https://s2.ax1x.com/2019/09/25/uVO1nf.png"));
                }
                //返回本人
                return new UserInfo(s,
                        UserData.getInstance().getNick(),
                        Uri.parse(BaseCloudApi.getMpwFileUrl(UserData.getInstance().getAvatar())));
            }
        }, true);
    }

    private void initRongIMGroupUserInfoProvider() {
        //处理群内成员昵称
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String s, String s1) {
                GroupUserInfo groupUserInfo = null;
                if (s1.equals(String.valueOf(UserData.getInstance().getId()))) {
                    return new GroupUserInfo(s, s1, UserData.getInstance().getNick());
                } else {
                    if (!groupUsersList.isEmpty()) {
                        for (GroupUsersBean usersBean : groupUsersList) {
                            if (String.valueOf(usersBean.getUserId()).equals(s1)) {
                                String showName;
                                if (usersBean.getRemark() != null) {
                                    showName = usersBean.getRemark();
                                } else {
                                    showName = usersBean.getNick();
                                }
                                return new GroupUserInfo(s, s1, showName);
                            }
                        }
                    }
                    return groupUserInfo;
                }
            }
        }, true);
    }

    private void initRongIMGroupMembersProvider() {
        //处理群详细资料（群内成员的具体内容头像和昵称直接修改的）
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                List<UserInfo> userInfoList = new ArrayList<>();
                if (!groupUsersList.isEmpty()) {
                    for (GroupUsersBean usersBean : groupUsersList) {
                        String showName;
                        if (usersBean.getRemark() != null) {
                            showName = usersBean.getRemark();
                        } else {
                            showName = usersBean.getNick();
                        }
                        UserInfo userInfo = new UserInfo(String.valueOf(usersBean.getUserId()),
                                showName,
                                Uri.parse(BaseCloudApi.getMpwFileUrl(String.valueOf(usersBean.getAvatar())))
                        );
                        userInfoList.add(userInfo);
                    }
                    //本人
                    userInfoList.add(new UserInfo(String.valueOf(UserData.getInstance().getId()),
                            UserData.getInstance().getNick(),
                            Uri.parse(BaseCloudApi.getMpwFileUrl(UserData.getInstance().getAvatar()))));
                }
                iGroupMemberCallback.onGetGroupMembersResult(userInfoList);
            }
        });
    }

    private void initRongIMCustomEmoticon() {
        if (context.getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(context.getApplicationContext()))) {
            MessageItemLongClickAction messageItemLongClickAction = new MessageItemLongClickAction.Builder()
                    .title("添加表情")
                    .actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                        @Override
                        public boolean onMessageItemLongClick(Context context, UIMessage message) {
                            Toast.makeText(context, "点击添加表情", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    })
                    .showFilter(new MessageItemLongClickAction.Filter() {
                        @Override
                        public boolean filter(UIMessage message) {
                            message.getObjectName();

                            return false;
                        }
                    })
                    .build();
            RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions().add(1, messageItemLongClickAction);
        }
    }

    private void initRongIMMessageListener() {
        //接受消息
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {

            @Override
            public boolean onReceived(Message message, int i) {
                if (message.getTargetId().equals("120")) {
                    //系统消息
                    //融云名字
                    String nickName1 = "系统消息";
                    //融云头像
                    Uri headImageUrl1 = Uri.parse("https://s2.ax1x.com/2019/09/25/uVO1nf.png");
                    // 刷新用户缓存数据
                    UserInfo userInfo = new UserInfo(message.getTargetId(), nickName1, headImageUrl1);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }

                //系统消息
                if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    //融云名字
                    String nickName1 = "系统消息";
                    //融云头像
                    Uri headImageUrl1 = Uri.parse("https://s2.ax1x.com/2019/09/25/uVO1nf.png");
                    UserInfo userInfo = new UserInfo(message.getTargetId(), nickName1, headImageUrl1);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }

                if (Conversation.ConversationType.SYSTEM == null) {
                    return false;
                }
                if (message == null) {
                    return false;
                }

                if (TextUtils.equals(brand.toLowerCase(), "redmi")
                        || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                    //小米角标的设置
                    nowMessage = message;
                    return true;
                }
                return false;
            }
        });

    }

    private void initMyExtensionModule() {
        setMyExtensionModule();
    }

    private void setMyExtensionModule() {

        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                break;
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
        }
    }

    private void initRedDot() {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int unreadCount) {
                if (TextUtils.equals(brand.toLowerCase(), "redmi")
                        || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                    //未读消息为0，改变标识符
                    if (unreadCount == 0) {
                        UnReadCount = 0;
                    }
                    //有未读消息，发送通知
                    if (unreadCount > 0) {
                        if (UnReadCount < unreadCount) {
                            mNotificationManager.cancel(notificationId);
                            notificationId++;
                            UnReadCount = unreadCount;
                            //通知
                            //点击跳转会话界面
                            if (nowMessage != null && nowMessage.getConversationType() != null) {
                                Intent intent;
                                if (nowMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {

                                    Uri uri = Uri.parse("rong://" + getContext().getApplicationInfo().packageName)
                                            .buildUpon()
                                            .appendPath("conversation")
                                            .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                                            .appendQueryParameter("targetId", nowMessage.getSenderUserId())
                                            .appendQueryParameter("title", nowMessage.getSenderUserId())
                                            .build();
                                    // getIntent建立意图解析URI
                                    intent = new Intent("android.intent.action.VIEW", uri);
                                } else if (nowMessage.getConversationType() == Conversation.ConversationType.GROUP) {
                                    Uri uri = Uri.parse("rong://" + getContext().getApplicationInfo().packageName)
                                            .buildUpon()
                                            .appendPath("conversation")
                                            .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                                            .appendQueryParameter("targetId", nowMessage.getTargetId())
                                            .appendQueryParameter("title", nowMessage.getSenderUserId())
                                            .build();
                                    // getIntent建立意图解析URI
                                    intent = new Intent("android.intent.action.VIEW", uri);
                                } else {
                                    intent = new Intent(getContext(), MainAct.class);
                                }
                                PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);

                                Notification.Builder builder = new Notification.Builder(getContext())
                                        .setContentTitle("媒婆湾")
                                        .setContentText("您有了一条新消息")
                                        .setSmallIcon(R.mipmap.ic_launcher)
                                        .setContentIntent(pendingIntent);
                                //Oreo版本通知栏处理适配
                                if (Build.VERSION.SDK_INT >= 26) {
                                    setupNotificationChannel();
                                    builder.setChannelId(NOTIFICATION_CHANNEL);
                                }
                                Notification notification = builder.build();
                                ShortcutBadger.applyNotification(getContext(), notification, unreadCount);
                                mNotificationManager.notify(notificationId, notification);
                            }
                        }
                    }
                } else {
                    //其他手机的方案
                    ShortcutBadger.applyCount(getContext(), unreadCount);
                }

            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void setupNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(
                NOTIFICATION_CHANNEL,
                "ShortcutBadger Sample",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    @RequiresApi(api = 26)
    public String getChannelId(NotificationManager notificationManager) {
        String NOTIFICATION_CHANNEL_ID = "10";
        String channelName = "com.xp.jpz";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        notificationManager.createNotificationChannel(notificationChannel);
        return notificationChannel.getId();
    }

    public void requestMyData(String sessionID, RequestCallBack callBack) {
        //请求本人信息
        xpRongIMUtil.httpMyDataMpw(sessionID, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                DiscoverUserInfo MyDataBean = (DiscoverUserInfo) obj;
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(String.valueOf(MyDataBean.getAccountId()),
                        MyDataBean.getNick(),
                        Uri.parse(BaseCloudApi.getMpwFileUrl(MyDataBean.getAvatar()))));
                callBack.success(obj);
            }
        });

    }

    public void requestUserDataMpw(String sessionId, String byAccountId, RequestCallBack callBack) {
        //刷新用户名
        xpRongIMUtil.httpUserDataMpw(sessionId, Integer.parseInt(byAccountId), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                DiscoverUserInfo friendDataBeanMpw = (DiscoverUserInfo) obj;
                String showName;
                if (friendDataBeanMpw.getRemark() != null) {
                    showName = friendDataBeanMpw.getRemark();
                } else {
                    showName = friendDataBeanMpw.getNick();
                }
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(friendDataBeanMpw.getAccountId()),
                        showName,
                        Uri.parse(BaseCloudApi.getMpwFileUrl(friendDataBeanMpw.getAvatar()))));
                callBack.success(obj);
            }
        });
    }

    public void requestGroupData(String sessionId, String id, RequestCallBack callBack) {
        //请求群资料
        this.xpRongIMUtil.httpGroupData(sessionId, Integer.parseInt(id), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                GroupDetailsBean groupDetailsBeanMpw = (GroupDetailsBean) obj;
                RongIM.getInstance().refreshGroupInfoCache(new Group(String.valueOf(groupDetailsBeanMpw.getId()),
                        groupDetailsBeanMpw.getName(),
                        Uri.parse(BaseCloudApi.getMpwFileUrl(String.valueOf(groupDetailsBeanMpw.getImage())))));
                callBack.success(obj);
            }
        });

    }

    public void requestGroupMember(String sessionId, String id, RequestCallBack callBack) {
        //请求群成员
        xpRongIMUtil.httpGroupUsersList(sessionId, Integer.parseInt(id), null, 1, 9999,
                new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        groupUsersList.clear();
                        groupUsersList = (List<GroupUsersBean>) obj;

                        for (GroupUsersBean bean : groupUsersList) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(bean.getUserId()),
                                    bean.getRemark() != null ? bean.getRemark() : bean.getNick(),
                                    Uri.parse(BaseCloudApi.getMpwFileUrl(String.valueOf(bean.getAvatar())))));
                        }
                        for (GroupUsersBean bean : groupUsersList) {
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(id, String.valueOf(bean.getUserId()),
                                    bean.getRemark() != null ? bean.getRemark() : bean.getNick()));
                        }

                        callBack.success(groupUsersList);
                    }

                    @Override
                    public void error(Object obj) {
                        callBack.error(obj);
                    }
                });
    }

    public void requestUserListAndGroupList(String sessionId) {
        switch (userType) {
            case 1:
                //更改用户备注请求通讯录列表
                xpRongIMUtil.httpAddressList(UserData.getInstance().getSessionId(), "", new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        selectFriendList.clear();
                        selectFriendList = (List<DiscoverUserInfo>) obj;
                        for (DiscoverUserInfo userBean : selectFriendList) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userBean.getAccountId()),
                                    userBean.getRemark() != null ? userBean.getRemark() : userBean.getNick(),
                                    Uri.parse(BaseCloudApi.getMpwFileUrl(userBean.getAvatar()))));
                        }
                    }
                });
            case 2:
                //更改用户备注请求通讯录列表
                xpRongIMUtil.httpAddressListMatchMaker(UserData.getInstance().getSessionId(),
                        String.valueOf(UserData.getInstance().getId()), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                selectFriendList.clear();
                                selectFriendList = (List<DiscoverUserInfo>) obj;
                                for (DiscoverUserInfo userBean : selectFriendList) {

                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userBean.getAccountId()),
                                            userBean.getRemark() != null ? userBean.getRemark() : userBean.getNick(),
                                            Uri.parse(BaseCloudApi.getMpwFileUrl(userBean.getAvatar()))));
                                }
                            }
                        });

                xpRongIMUtil.httpAddressListMatchMakerMore(UserData.getInstance().getSessionId(),
                        new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                List<DiscoverUserInfo> list = (List<DiscoverUserInfo>) obj;
                                for (DiscoverUserInfo userBean : list) {
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userBean.getAccountId()),
                                            userBean.getRemark() != null ? userBean.getRemark() : userBean.getNick(),
                                            Uri.parse(BaseCloudApi.getMpwFileUrl(userBean.getAvatar()))));
                                }

                            }
                        });

                //更改群信息请求群组列表
                xpRongIMUtil.httpGroupList(sessionId, "", new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        groupList.clear();
                        groupList = (List<GroupListBean>) obj;
                        for (GroupListBean groupBean : groupList) {
                            if (groupBean.getName() != null) {
                                RongIM.getInstance().refreshGroupInfoCache(new Group(String.valueOf(groupBean.getId()),
                                        groupBean.getName(),
                                        groupBean.getImage() != null ?
                                                Uri.parse(BaseCloudApi.getMpwFileUrl(String.valueOf(groupBean.getImage()))) :
                                                Uri.parse(BaseCloudApi.getMpwFileUrl(""))));

                            }
                        }
                    }
                });
                break;

            default:
                break;
        }

    }

    public void removePrivateConversation(String targetId, RequestCallBack callBack) {
        //移除对话
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                //清除聊天记录
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        callBack.success(aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    public void removeGroupConversation(String targetId, RequestCallBack callBack) {
        //移除对话
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                //清除聊天记录
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        callBack.success(aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    public void sendGroupAnnouncementMessage(String id, String announcement, RongIMClient.SendMessageCallback sendMessageCallback) {


        MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
        TextMessage textMessage = TextMessage.obtain(announcement);
        textMessage.setMentionedInfo(mentionedInfo);

        RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, id, textMessage, null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                sendMessageCallback.onError(integer, errorCode);
            }

            @Override
            public void onSuccess(Integer integer) {
                sendMessageCallback.onSuccess(integer);
            }
        });
    }

    public void sendImageMessage(Conversation.ConversationType type, String id, Uri uri) {
        ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
        Message message = Message.obtain(id, type, imageMessage);
        RongIM.getInstance().sendImageMessage(type, id, message.getContent(), null, null,
                new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        //保存数据库成功。
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e(TAG, "发送失败");
                        //图片消息发送失败。
                    }

                    @Override
                    public void onSuccess(Message message) {
                        //图片消息发送成功。
                        Log.e(TAG, "发送成功");
                    }

                    @Override
                    public void onProgress(Message message, int i) {
                        //图片消息发送进度。
                    }
                });
    }

    public UserInfo requestUserInfo(String userIdStr) {
        UserInfo userInfo = null;
        for (DiscoverUserInfo userBean : selectFriendList) {
            if (String.valueOf(userBean.getAccountId()).equals(userIdStr)) {
                userInfo = new UserInfo(userIdStr,
                        userBean.getRemark() != null ? userBean.getRemark() : userBean.getNick(),
                        Uri.parse(BaseCloudApi.getMpwFileUrl(userBean.getAvatar()))
                );


                break;
            }
        }
        return userInfo;
    }


    public void exitRongIM() {
        singleTonInstance.setExitRongIM();
    }

    private void setExitRongIM() {
        RongIM.getInstance().disconnect();
        RongIM.getInstance().logout();
    }
}
