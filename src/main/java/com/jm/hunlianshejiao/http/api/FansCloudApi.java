/*
 * Endpoint URLs for the fan list, friend requests, the blacklist, remarks and a few group and
 * account calls. Each field is set once through getHttpUrl when the class first initializes, so it
 * holds whatever base address refreshIP had set by then. The fields are public, static and not
 * final, so any caller can reassign them.
 */
package com.jm.hunlianshejiao.http.api;

/**
 * 请求Api类
 */

public class FansCloudApi extends BaseCloudApi {
    /**
     * Both this field and FANS_LIST are labelled as the fan list but point at different paths, and
     * only FANS_LIST uses the single/team route.
     */
    public static String FANS_LIST_OLd = getHttpUrl("fans/list"); //获取粉丝列表
    public static String FANS_LIST = getHttpUrl("single/team/findMyMeipoList"); //获取粉丝列表
    public static String FANS_LIST_MATCHMAKER = getHttpUrl("single/team/findSingleTeamById"); //获取红娘的资料跟客人列表
    public static String DEL_FANS = getHttpUrl("fans/delFans"); //删除粉丝
    public static String GET_BY_NO = getHttpUrl("fans/getByNo"); //获取单个粉丝资料
    public static String PAGE_BY_NO = getHttpUrl("fans/pageByNo"); //翻页获取粉丝
    public static String ADD_FANS = getHttpUrl("fans/addFans"); //允许加分粉丝
    public static String ADD_BY_UID = getHttpUrl("fans/addByUId"); //用用户uid允许加分粉丝
    public static String PAGE_NEWS = getHttpUrl("fans/pageNews"); //翻页获取新朋友列表
    public static String EXAMINE_NEWS = getHttpUrl("fans/examineNews"); //审核新朋友列表
    public static String DELETE_NEWS = getHttpUrl("fans/deleteNews"); //删除申请历史
    public static String NEW_FANS_NUM = getHttpUrl("fans/newFansNum"); //获取新朋友的审核数
    public static String SET_BLACK = getHttpUrl("fans/setBlack"); //设置拉黑
    public static String SET_REMARK = getHttpUrl("fans/setRemark"); //设置备注
    public static String LIST_BLACK = getHttpUrl("fans/listBlack"); //获取拉黑列表
    public static String GET_BY_ID = getHttpUrl("fans/getByFaId"); //获取朋友资料
    /**
     * Resolved under account/expand rather than fans, unlike GET_BY_ID.
     */
    public static String GET_BY_ID_MPW = getHttpUrl("account/expand/findSingleDetail"); //获取用户资料
    /**
     * These two group calls live here, not in GroupCloudApi, and they take a code instead of a
     * group id.
     */
    public static String GROUP_JOINBYCODE = getHttpUrl("group/joinByCode");
    public static String GROUP_GETINFOBYCODE = getHttpUrl("group/getInfoByCode");
    public static String ACCOUNT_PHONEBOOK = getHttpUrl("account/phoneBook");
}
