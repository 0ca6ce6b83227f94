/*
 * Endpoint URLs for topics and their likes, comments, talks, messages and wall images, along with
 * follow and account search settings. Each field is computed once through getHttpUrl during class
 * initialization, so it carries the base address that refreshIP set before then. The fields are
 * not final and can be reassigned.
 */
package com.jm.hunlianshejiao.http.api;

/**
 * 获取话题信息
 */

public class TopicCloudApi extends BaseCloudApi {
    public static String TOPIC_PAGE = getHttpUrl("topic/page"); //普通话题列表
    public static String TOPIC_HOT = getHttpUrl("topic/hotList"); //热门话题列表
    public static String SET_WALL_IMG = getHttpUrl("topic/setWallImg"); //设置个人微话题背景
    public static String GET_WALL_IMG = getHttpUrl("topic/getWallImg"); //获取个人微话题背景
    public static String TOPIC_DELETE = getHttpUrl("topic/delete"); //删除话题
    public static String TOPIC_DETAIL = getHttpUrl("topic/detail"); //话题详情
    public static String TOPIC_PUBLISH = getHttpUrl("topic/publish"); //发布话题
    public static String TOPIC_PAGE_MY = getHttpUrl("topic/pageMy"); //翻页获取自己或别人的话题
    public static String TOPIC_ZAN = getHttpUrl("topic/zan"); //对话题点赞、取消点赞
    public static String TOPIC_ZANS = getHttpUrl("topic/zans"); //话题点赞信息列表
    public static String TOPIC_READ_NUM = getHttpUrl("topic/readNum"); //话题阅读次数
    public static String TOPIC_MSGS = getHttpUrl("topic/msgs"); //获取未读消息
    public static String TOPIC_DEL_MSGS = getHttpUrl("topic/delmsgs"); //删除消息
    public static String TOPIC_PAGE_ONES = getHttpUrl("topic/pageOnes"); //翻页查询个人话题
    /**
     * The three SET_OPEN_* calls set separate permissions: viewing others, viewing oneself and
     * viewing topics.
     */
    public static String SET_OPEN_OTHERS = getHttpUrl("topic/setOpenOthers"); //设置查看别人的权限
    public static String SET_OPEN_ME = getHttpUrl("topic/setOpenMe"); //设置查看自己权限
    public static String SET_OPEN_TOPIC = getHttpUrl("topic/setOpenTopic"); //设置查看话题权限
    public static String PAGE_COMMENT = getHttpUrl("topic/pageComment"); //翻页获取评论列表
    public static String TOPIC_TALK = getHttpUrl("topic/talk"); //说说
    public static String TALK_BY_COMMENT = getHttpUrl("topic/talkByComment"); //通过评论Id说说
    public static String TOPIC_DEL_TALKS = getHttpUrl("topic/delTalks"); //删除说说
    /**
     * The TOPIC_ prefix aside, these follow calls resolve under "focus/", not "topic/".
     */
    public static String TOPIC_ADDONE = getHttpUrl("focus/addOne"); //关注
    public static String TOPIC_DELFOCUS = getHttpUrl("focus/delFocus"); //取消关注
    public static String FOCUS_SUMFOCUS = getHttpUrl("focus/sumFocus"); //查询个人关注赞数量
    public static String FOCUS_LISTMYFOCUS = getHttpUrl("focus/listMyFocus"); //个人关注列表
    public static String FOCUS_LISTFOCUSME = getHttpUrl("focus/listFocusMe"); //个人被关注列表
    /**
     * Resolved under "account/expand/"; according to its comment it sets whether the user can be
     * found by search.
     */
    public static String ACCOUNT_EXPAND_SETNO = getHttpUrl("account/expand/setNo"); //设置可被搜索
}
