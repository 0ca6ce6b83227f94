/*
 * Endpoint URLs for group chats: creating, joining and leaving groups, group management such as
 * mutes, admins, members and dismissal, and group detail and settings calls. Each field is built
 * through getHttpUrl when the class first initializes, so refreshIP must have set the base address
 * before this class is touched. Later server changes do not reach these fields.
 */
package com.jm.hunlianshejiao.http.api;

/**
 * Group接口
 */

public class GroupCloudApi extends BaseCloudApi {
    public static String GROUP_EXIT = getHttpUrl("group/exit"); //退出群聊
    public static String GROUP_JOIN = getHttpUrl("group/join"); //加入群有列表
    public static String GROUP_CREATE = getHttpUrl("group/create"); //创建群聊
    /**** 群管 */
    public static String GROUP_LIST = getHttpUrl("group/list");
    public static String GROUP_SEARCH= getHttpUrl("group/search");
    public static String GROUP_REMOVEGAG = getHttpUrl("group/removeGag");
    public static String GROUP_LISTGAGUSER = getHttpUrl("group/listGagUser");
    /**
     * Both GROUP_SETGAG and GROUP_ADDGAG exist and map to different paths, "group/setGag" and
     * "group/addGag".
     */
    public static String GROUP_SETGAG = getHttpUrl("group/setGag");
    public static String GROUP_LISTADMIN = getHttpUrl("group/listAdmin");
    public static String GROUP_ADDADMIN = getHttpUrl("group/addAdmin");
    public static String GROUP_REMOVEADMIN = getHttpUrl("group/removeAdmin");
    public static String GROUP_LISTUSERS = getHttpUrl("group/listUsers");
    public static String GROUP_MYGROUPS = getHttpUrl("group/myGroups");
    public static String GROUP_USERS  = getHttpUrl("group/users");
    public static String GROUP_ELIMINATE = getHttpUrl("group/eliminate");
    public static String GROUP_DISMISS = getHttpUrl("group/dismiss");
    public static String GROUP_UPDATEINFO = getHttpUrl("group/updateInfo");
    public static String GROUP_GET20 = getHttpUrl("group/get20");
    /**** 群管 */

    public static String GROUP_GETDETAIL = getHttpUrl("group/getDetail");
    /**
     * Uses the path "group/getGroup", while GROUP_GETDETAIL uses "group/getDetail".
     */
    public static String MPW_GROUP_GETDETAIL = getHttpUrl("group/getGroup");
    public static String GROUP_GETINFO = getHttpUrl("group/getInfo");
    public static String GROUP_SETNICK = getHttpUrl("group/setNick");
    public static String GROUP_SETOPEN = getHttpUrl("group/setOpen");
    public static String GROUP_MOVEADMIN = getHttpUrl("group/moveAdmin");
    public static String GROUP_SENDTOSTRANGER = getHttpUrl("group/sendToStranger");
    public static String GROUP_ADDGAG = getHttpUrl("group/addGag");
    public static String GROUP_GETCODE = getHttpUrl("group/getCode");
}
