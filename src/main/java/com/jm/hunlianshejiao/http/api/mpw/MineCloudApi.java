/*
 * Holds the server addresses the HTTP layer requests for account, area, topic, single-team,
 * friend-team, group, notice, suggestion, report, follow and blacklist paths. Each public static
 * field is built by passing a relative path to getHttpUrl, inherited from BaseCloudApi, so they
 * all share whatever base address that method applies. The values are computed once, in
 * declaration order, when the class is first initialized, and are stored as plain strings from
 * then on.
 */
package com.jm.hunlianshejiao.http.api.mpw;

import com.jm.hunlianshejiao.http.api.BaseCloudApi;

/**
 * Extending BaseCloudApi lets the static initializers call getHttpUrl without a class prefix. None
 * of the fields is final, so an assignment anywhere in the app would change the address that every
 * later reader gets. The stored strings are never recomputed, so a later change to whatever
 * getHttpUrl reads does not reach them. A new endpoint needs only another field built from its
 * relative path, as BLACK_LIST does with getHttpUrl("black/page"). SINGLE_GROUP_MESSAGE and
 * SINGLE_GROUP_MESSAGE_EDIT_MATCHMAKER are built from the same path,
 * single/team/updateRequestSingleTeam, so they hold one address under two names, and editing one
 * leaves the other unchanged.
 */
public class MineCloudApi extends BaseCloudApi {


    //搜索用户
    public static String SEARCH_USER =getHttpUrl("account/expand/MultiTaskSearch");
    //搜索用户详细
    public static String SEARCH_USER_DETAIL =getHttpUrl("account/expand/findSingleDetail");
    //查询收藏状态
    public static String SEARCH_USER_IS_COLLECTION =getHttpUrl("follow/isFollow");
    //用户收藏
    public static String SEARCH_USER_COLLECTION =getHttpUrl("account/expand/findUserBySingle");
    //单身汉收藏列表
    public static String SEARCH_MATCHMAKER_COLLECTION =getHttpUrl("account/expand/findCollect");

    /**
     * Province list address, one of three area/ paths along with GET_CITY_LIST and
     * PROFILE_SET_AMAP_LOCATION. These sit among the account/expand/ profile paths but are built
     * the same way, from a relative path passed to getHttpUrl.
     */
    public static String GET_PROVINCE_LIST =getHttpUrl("area/getByShengList");
    /**
     * City list address under the same area/ prefix as GET_PROVINCE_LIST. The two are separate
     * fields, so changing one path leaves the other untouched.
     */
    public static String GET_CITY_LIST =getHttpUrl("area/getByShiList");

    //个人信息接口
    public static String USER_INFO =getHttpUrl("account/expand/getUserInfo");

    //个人信息编辑
    public static String USER_EDIT =getHttpUrl("account/expand/updateInfo");

    //设置用户头像
    public static String PROFILE_SET_HEADPHOTO =getHttpUrl("account/expand/updateAvatar");

    //设置用户昵称
    public static String PROFILE_SET_NICK =getHttpUrl("account/expand/updateNick");
    //设置用户性别
    public static String PROFILE_SET_SEX =getHttpUrl("account/expand/updateSex");
    //设置用户地区信息
    public static String PROFILE_SET_LOCATION =getHttpUrl("account/expand/updateRegion");

    /**
     * Despite the PROFILE_SET_ prefix it shares with the update fields around it, this field is
     * built from area/getCity rather than an account/expand/ path. It therefore points at the same
     * area/ group as GET_PROVINCE_LIST and GET_CITY_LIST.
     */
    public static String PROFILE_SET_AMAP_LOCATION = getHttpUrl("area/getCity");

    //设置用户生日
    public static String PROFILE_SET_BORN =getHttpUrl("account/expand/updateBirth");

    //完善个人照片
    public static String PROFILE_FULL_PHOTO =getHttpUrl("account/expand/updateImg1");

    //设置身高
    public  static String PROFILE_SET_HEIGHT=getHttpUrl("account/expand/updateHeight");
    //设置学历
    public  static String PROFILE_SET_EDUCATION=getHttpUrl("account/expand/updateEducation");
    //设置行业信息
    public  static String PROFILE_SET_OCCUPATION=getHttpUrl("account/expand/updateOccupation");
    //设置择偶要求
    public static String PROFILE_SET_REQUIRE =getHttpUrl("account/expand/updateRequire");
    //设置年龄
    public static String PROFILE_SET_AGE =getHttpUrl("account/expand/updateAge");

    //设置职业信息
    public  static String PROFIEL_SET_POSITION=getHttpUrl("account/expand/updatePosition");
    //设置公司信息
    public  static String PROFIEL_SET_CORPORATION=getHttpUrl("account/expand/updateCorporation");
    //身份证验证
    public  static String MY_IDCARD=getHttpUrl("account/expand/identityCard");

    //设置身份证信息
    public  static String PROFIEL_SETMY_IDCARD=getHttpUrl("account/expand/updateCard");

    //删除动态
    public static String THEME_DELETE =getHttpUrl("topic/delete");

    //发布主题
    public static String THEME_POST =getHttpUrl("topic/publish");
    //展示我的话题
    public static String THEME_SHOW_MINE = getHttpUrl("topic/pageMy");
    //展示他人的话题
    public static String THEME_SHOW_OHTER=getHttpUrl("topic/topicList");
    //查看详情
    public static String THEME_SHOW_DETAIL=getHttpUrl("topic/detail");



    //单身汉
    //创建单身汉专属群
    public static String SINGLE_GROUP_CREATE = getHttpUrl("single/team/createSingleTeam");

    //邀请进入单身汉团队
    public static String SINGLE_GROUP_INVITE = getHttpUrl("single/team/inviteSingleTeam");

    //解散/移出单身汉群
    public static String SINGLE_GROUP_REMOVE = getHttpUrl("single/team/removeSingleTeam");

    //加入单身汉群
    public static String SINGLE_GROUP_JOIN = getHttpUrl("single/team/joinSingleTeam");

    //退出单身汉群
    public static String SINGLE_GROUP_QUIT = getHttpUrl("single/team/quitSingleTeam");

    //查询单独汉群信息
    public static String SINGLE_GROUP_MINE = getHttpUrl("single/team/findSingleTeamById");

    //查申请(邀请、申请)信息
    public static String SINGLE_GROUP_MESSAGE = getHttpUrl("single/team/updateRequestSingleTeam");

    //普通单身用户审核
    public static String SINGLE_GROUP_MESSAGE_EDIT_SINGLEMAN = getHttpUrl("single/team/updateToauditSingleTeam");
    //媒婆审核
    public static String SINGLE_GROUP_MESSAGE_EDIT_MATCHMAKER = getHttpUrl("single/team/updateRequestSingleTeam");

    //是否被拒绝
    public static String SINGLE_GROUP_MESSAGE_REJECT = getHttpUrl("single/team/findRefuseSingleTeam");

    //单身汉组里用户是否存在
    public static String SINGLE_GROUP_USER_EXIST = getHttpUrl("single/team/isSingleTeamList");

    //单身汉组里用户设置备注
    public static String SINGLE_GROUP_USER_REMARK = getHttpUrl("single/team/updateRemark");

    //相亲动态


    //相亲详情
    public static String RELATIVES_DETAIL =getHttpUrl("team/getFriendById");


    //编辑父母相亲信息
    public static String RELATIVES_EDIT =getHttpUrl("team/updateFriend");

    //删除相亲动态
    public static String RELATIVES_DELETE =getHttpUrl("team/deleteFriendById");

    //保存父母相亲信息
    public static String RELATIVES_ADD =getHttpUrl("team/saveFriend");

    //根据ID查询媒婆信息
    public static String MATCHMAKERS_LIST_FAKE =getHttpUrl("team/findMeipoById");

    //媒婆列表
    public static String MATCHMAKERS_LIST =getHttpUrl("single/team/findMeipoList");



    //相亲团队
    //相亲团队列表
    public static String RELATIVES_LIST =getHttpUrl("team/findTeamListByAccount");

    //退出群
    public static String GROUP_EXIT =getHttpUrl("group/exit");

    //加入群
    public static String GROUP_INVITE =getHttpUrl("group/join");

    //创建群
    public static String GROUP_CREATE =getHttpUrl("group/create");

    //我的群列表
    public static String GROUP_LIST =getHttpUrl("group/list");

    //搜索群成员
    public static String GROUP_MEBER_SEARCH =getHttpUrl("group/search");

    //申请加入群
    public static String GROUP_JOIN =getHttpUrl("group/requestJoin");

    //是否在群组里
    public static String GROUP_ISINGROUP =getHttpUrl("group/isInGroup");

    //获取当前群里的申请，邀请信息
    public static String GROUP_MESSAGE_EDIT =getHttpUrl("group/updateJoinInvite");

    //申请单身汉加入群收藏时查询媒婆
    public static String COLLECTION_MATCHMAKERS =getHttpUrl("group/findBymeipo");

    //退出群解散群时移出群成员
    public static String GROUP_MEBER_REMOVE =getHttpUrl("group/eliminate");

    //解散群
    public static String GROUP_DISMISS =getHttpUrl("group/dismiss");

    //获取群好友
    public static String GROUP_MEBER_GET20 =getHttpUrl("group/get20");


    //我的群列表
    public static String GROUP_MINE =getHttpUrl("group/myGroups");

    //成员个数
    public static String GROUP_MEBER_COUNT =getHttpUrl("group/getCount");

    //查找队友
    public static String GROUP_MEBER_DETAIL =getHttpUrl("group/getUserDetail");


    //二维码加入群
    public static String GROUP_QRCODE_JOIN =getHttpUrl("group/joinByCode");

    //扫描获取二维码获取群信息
    public static String GROUP_QRCODE_Detail =getHttpUrl("group/getGroupByCode");

    //编辑群资料
    public static String GROUP_EDIT =getHttpUrl("group/updateInfo");

    //获取所有成员
    public static String GROUP_MEBER_ALL =getHttpUrl("group/getAll");


    //获取群二维码
    public static String GROUP_QRCODE_GET =getHttpUrl("group/getCode");

    //申请单身汉加入群时单身汉审核
    public static String GROUP_MESSAGE_HOST_EDIT =getHttpUrl("group/updateInGroupRequest");

    //申请单身汉加入群时其他媒婆审核
    public static String GROUP_MESSAGE_HOST_EDIT_OTHER =getHttpUrl("group/groupAdminAudit");

    //获取我加入的媒婆
    public static String GROUP_MEBER_MATCHMAKERS =getHttpUrl("group/groupListByUserId");

    //获取一个群信息
    public static String GROUP_DETAIL =getHttpUrl("group/getGroup");

    //是否是共同群成员
    public static String GROUP_COMMON =getHttpUrl("group/isCommonGroup");

    //系统通知接口
    public static String  SYSTEM_MEASSAGE_GET =getHttpUrl("notice/pageList");
    //设置意见反馈
    public static String SETTING_FEEDBACK=getHttpUrl("suggest/save");
    //设置用户投诉
    public static String SETTING_COMPLAIN =getHttpUrl("report/save");

    //附近地图app首页文字
    public static String APP_TEXT=getHttpUrl("content/get");

    //单身汉收藏列表
    public static String COLLECTION_LIST=getHttpUrl("follow/page");
    //删除黑名单
    public static String BLACK_DELETE =getHttpUrl("black/delete");
    //是否是黑名单
    public static String BLACK_IS =getHttpUrl("black/isBlack");
    //添加到黑名单
    public static String BLACK_SAVA =getHttpUrl("black/save");
    //黑名单列表
    public static String BLACK_LIST =getHttpUrl("black/page");

}
