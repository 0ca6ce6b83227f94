/*
 * Endpoint URLs for posts, here called videos: publishing, paging public, fan and personal lists,
 * comments, likes and deletion. Each field is fixed by getHttpUrl when the class initializes.
 */
package com.jm.hunlianshejiao.http.api;

/**
 *  动态
 *
 */

public class WorldApi extends BaseCloudApi {
    public static String VIDEO_COMMENT = getHttpUrl("video/comment"); //动态增加评论
    public static String VIDEO_PAGEALL = getHttpUrl("video/pageAll");//翻页查询公开动态列表
    public static String VIDEO_PAGEMYFANS = getHttpUrl("video/pageMyFans"); //翻页获取粉丝动态列表
    /**
     * The path is spelled "video/pushlish", the same as the field name.
     */
    public static String VIDEO_PUSHLISH = getHttpUrl("video/pushlish"); //发布动态
    public static String VIDEO_COMMENTS = getHttpUrl("video/comments"); //动态列表信息
    public static String VIDEO_ZANCOMMENT = getHttpUrl("video/zanComment"); //评论点赞、取消点赞
    public static String VIDEO_DEL = getHttpUrl("video/del"); //删除动态
    public static String VIDEO_PAGEMY = getHttpUrl("video/pageMy"); //翻页查询自己或别人的动态
    public static String VIDEO_ZAN= getHttpUrl("video/zan");   //动态点赞、取消点赞
    /**
     * Resolved under "report/" instead of "video/", and according to its comment it is for
     * reporting.
     */
    public static String REPORT_ADD= getHttpUrl("report/add");   //举报
}
