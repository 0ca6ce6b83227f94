/*
 * Defines an event object that carries an integer type id and a variable list of payload objects,
 * together with the full set of type ids. Each id comes from one private static counter while the
 * class initializes, so the ids follow declaration order upward from zero. A receiver checks
 * getId() against these constants, then casts the entries of getMessage() to whatever the sender
 * supplied.
 */
package com.jm.hunlianshejiao.config;

public class MessageEvent {

    private int id;
    private Object[] message;
    /**
     * Every constant initializer below reads and increments this counter in textual order, so
     * LOGINTE_EDIT_SEX takes 48 and the counter ends at 49. It must stay declared above the
     * constants, because a static initializer may not read a later static field by its simple
     * name. Inserting a constant in the middle renumbers every constant after it.
     */
    private static int messageIndex = 0;   // 标识事件类型

    /**
     * 登录注册模块
     */
    public static final int REGISTER_SUCCESS = messageIndex++;
    /**
     * REGISTER_SUCCESS gets 0 and this gets 1. The initializers are not constant expressions, so
     * none of these ids can serve as a switch case label.
     */
    public static final int FIND_PSW_SUCCESS = messageIndex++;

    /**
     * APP更新 下载失败
     */
    public static final int DOWNLOAD_FAILED = messageIndex++;

    /**
     * 绑定手机号
     */
    public static final int BIND_MOBILE_SUCCESS = messageIndex++;

    /**
     * 支付成功
     */
    public static final int PAY_SUCCESS = messageIndex++;

    // 网络状态改变
    public static final int NETWORK_STATE = messageIndex++;

    /**
     * 删除消息列表内的聊天列表
     */
    public static final int MY_DEL_CONVERSATIONLIST_ITEM =messageIndex++;

    /**
     * 群
     */
    public static final int MY_CREATE_GROUP = messageIndex++;// 创建群
    public static final int MY_DISSOLVE_GROUP = messageIndex++;// 解散群
    public static final int MY_EDIT_GROUP_NAME = messageIndex++;// 修改群名称
    public static final int MY_EDIT_GROUP_ANNOUNCEMENT = messageIndex++;// 修改群公告

    public static final int UPDATE_REMARK = messageIndex++;//修改备注
    public static final int DEL_FRIEND = messageIndex++;//删除好友
    public static final int ALTER_IS_BLACK = messageIndex++;//修改是否黑名单
    public static final int MY_ADD_GROUP_USERS = messageIndex++;// 添加群成员
    public static final int MY_REMOVE_GROUP_USERS = messageIndex++;// 移除群成员
    public static final int MY_SEARCH_ISNOTDATA = messageIndex++;// 搜索好友为空
    public static final int ALTER_NICK = messageIndex++;//修改昵称
    public static final int ALTER_AVATAR = messageIndex++;//修改头像
    public static final int ALTER_BG = messageIndex++;//修改背景墙

    public static final int REFRESH_TOPIC_LIST = messageIndex++;//刷新论坛发帖列表
    public static final int DELETE_TOPIC = messageIndex++;//删除论坛发帖列表
    public static final int CLICK_ZAN = messageIndex++;//点赞
    public static final int REFRESH_FRIEND_LIST = messageIndex++;//刷新好友列表
    public static final int REFRESH_COMMENT_NUM = messageIndex++;//刷新评论数
    public static final int UNREAD_VISIBLE = messageIndex++;
    public static final int UNREAD_GONE = messageIndex++;
    //相机插件拍照或者从相册选择照片之后通知列表删除当前项
    public static final int MY_CAMERA_PLUGIN = messageIndex++;
    //通知余额更新
    public static final int MY_REFRESH_BALANCE = messageIndex++;
    //关注
    public static final int MY_REFRESH_FOLLOW = messageIndex++;
    //设置群许可
    public static final int MY_SET_NO = messageIndex++;
    //挤人
    public static final int MY_SQUEEZE_OUT = messageIndex++;
    //聊天--刷新未读消息
    public static final int MY_UNREAD_COUNT = messageIndex++;
    //聊天--有新的未读好友请求
    public static final int MY_UNREAD_NEW_FRIEND_COUNT = messageIndex++;
    //聊天--清空未读好友请求
    public static final int MY_CLEAR_UNREAD_NEW_FRIEND_COUNT = messageIndex++;
    //发送表情包
    public static final int MY_SEND_EMOJI_MESSAGE = messageIndex++;
    //发布短视频
    public static final int MY_RELEASE_VIDEO = messageIndex++;
    //删除短视频
    public static final int MY_DEL_VIDEO = messageIndex++;
    /**
     * mpw
     */
    public static final Integer MPW_DISCOVER_SEARCH = messageIndex++;
    /**
     * These two are boxed Integer values; comparing one with the int from getId() using == unboxes
     * it, so the numbers themselves are compared.
     */
    public static final Integer MPW_DISCOVER_SEARCH_LOADMORE = messageIndex++;
    //单漫-个人中心-修改个人信息
    public static final int MPW_MINE_USERINFO_CHANGE = messageIndex++;
    //单漫-群聊-创建群聊
    public static final int MPW_GROUP_CREATE = messageIndex++;
    //单漫-群聊-FG修改群属性-RE房间列表
    public static final int MPW_GROUP_PROFIEL_CHANGE = messageIndex++;
    //单漫-退出/新增
    public static final int MPW_SINGLEMANS_EXIT = messageIndex++;
    public static final int MPW_SINGLEMANS_NEW = messageIndex++;
    //单漫-题目
    public static final int MPW_THEME_GET = messageIndex++;
    public static final int MPW_THEME_DELETE = messageIndex++;

    public static final int REFRESH_MPW = messageIndex++;

    public static final int LOGINTE_EDIT_SEX = messageIndex++;



    /**
     * Because this is varargs, individual objects are wrapped in a new array, an empty payload is
     * stored as an empty array, and an existing Object[] is stored as that same array.
     */
    public MessageEvent(int id, Object... message) {
        super();
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so a receiver that changes its entries changes them for
     * every holder of this event.
     */
    public Object[] getMessage() {
        return message;
    }

    public void setMessage(Object[] message) {
        this.message = message;
    }
}
