package com.jm.hunlianshejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.GroupCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds requests for group chats; head images go as multipart uploads. Without a non-empty
 * sessionId nothing is sent and resultListener is never called.
 */
public class GroupHttpTool extends BaseHttpTool {

    private static GroupHttpTool groupHttpTool;

    /**
     * Lazily creates one shared instance; only the HttpTool from the first call is kept.
     */
    public static GroupHttpTool getInstance(HttpTool httpTool) {
        if (groupHttpTool == null) {
            groupHttpTool = new GroupHttpTool(httpTool);
        }
        return groupHttpTool;
    }

    private GroupHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 退出群聊
     */
    public void httpExitGroup(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_EXIT, mapParam, resultListener);
        }
    }

    /**
     * 邀请好友入群
     */
    public void httpInvitationJoinGroup(String sessionId, long groupId, String remark, String ids,
                                        ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("remark", remark);
            mapParam.put("ids", ids);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_JOIN, mapParam, resultListener);
        }
    }

    /**
     * 创建群聊
     */
    public void httpCreateGroup(String sessionId, String name, String ids, File image, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            Map<String, File> fileMap = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("name", name);
            mapParam.put("ids", ids);
            if (image != null) {
                fileMap.put("image", image);
            }
            httpTool.httpLoadFile(GroupCloudApi.GROUP_CREATE, mapParam, fileMap, resultListener);
        }
    }

    /**
     * 我所在的群列表
     */
    public void httpGroupList(String sessionId, String keyword, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("keyword", keyword);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_LIST, mapParam, resultListener);
        }
    }

    /**
     * 搜索群成员
     */
    public void httpSearchGroupUsers(String sessionId, long groupId, String keyword, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("keyword", keyword);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_SEARCH, mapParam, resultListener);
        }
    }

    /**
     * 解除禁言
     */
    public void httpRemoveBannedToPost(String sessionId, long groupId, String ids, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("ids", ids);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_REMOVEGAG, mapParam, resultListener);
        }
    }

    /**
     * 禁言成员列表
     */
    public void httpGetBannedToPostUsers(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_LISTGAGUSER, mapParam, resultListener);
        }
    }

    /**
     * 全群禁言
     */
    public void httpSetBannedToPost(String sessionId, long groupId, int gagType, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("gagType", String.valueOf(gagType));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_SETGAG, mapParam, resultListener);
        }
    }

    /**
     * 管理员列表
     */
    public void httpAdminList(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_LISTADMIN, mapParam, resultListener);
        }
    }

    /**
     * 添加管理员
     */
    public void httpAddAdmin(String sessionId, long groupId, String ids, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("ids", ids);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_ADDADMIN, mapParam, resultListener);
        }
    }

    /**
     * 移除管理员
     */
    public void httpRemoveAdmin(String sessionId, long groupId, String ids, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("ids", ids);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_REMOVEADMIN, mapParam, resultListener);
        }
    }

    /**
     * 不在群里的好友
     */
    public void httpSearchNotGroupFirend(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_LISTUSERS, mapParam, resultListener);
        }
    }

    /**
     * 我的群
     */
    public void httpMyGroupList(String sessionId, String keyword, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("keyword", keyword);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_MYGROUPS, mapParam, resultListener);
        }
    }

    /**
     * 翻页获取群成员
     */
    public void httpGroupUsers(String sessionId, long groupId, String keyword, int pageNumber, int pageSize,
                               ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("keyword", keyword);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_USERS, mapParam, resultListener);
        }
    }

    /**
     * 移除群成员
     */
    public void httpRemoveGroupUsers(String sessionId, long groupId, String ids, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("ids", ids);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_ELIMINATE, mapParam, resultListener);
        }
    }

    /**
     * 解散群
     */
    public void httpDissolveGroup(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_DISMISS, mapParam, resultListener);
        }
    }

    /**
     * 修改群名称、公告、头像
     */
    public void httpUpDateGroupMessage(String sessionId, long groupId, String name, String notice, File image,
                                       ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            Map<String, File> fileMap = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("name", name);
            mapParam.put("notice", notice);
            if (image != null) {
                fileMap.put("image", image);
            }
            httpTool.httpLoadFile(GroupCloudApi.GROUP_UPDATEINFO, mapParam, fileMap, resultListener);
        }
    }

    /**
     * 前20个群成员
     */
    public void httpGet20GroupUsers(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_GET20, mapParam, resultListener);
        }
    }

    /**
     * 群详情
     */
    public void httpGetMpwGroupDetails(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.MPW_GROUP_GETDETAIL, mapParam, resultListener);
        }
    }

    /**
     * 群详情（非群成员）
     */
    public void httpGetOthrGroupDetails(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_GETDETAIL, mapParam, resultListener);
        }
    }

    /**
     * 设置我的群昵称
     */
    public void httpSetGroupUserNick(String sessionId, long groupId, String nick, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("nick", nick);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_SETNICK, mapParam, resultListener);
        }
    }

    /**
     * 开启或关闭入群审核
     */
    public void httpSetGroupIsOpen(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_SETOPEN, mapParam, resultListener);
        }
    }

    /**
     * 转让群主
     */
    public void httpTransferGroupManagerial(String sessionId, long groupId, long byUserId,
                                            ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("byUserId", String.valueOf(byUserId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_MOVEADMIN, mapParam, resultListener);
        }
    }

    /**
     * 与群成员私聊
     */
    public void httpStrangerChat(String sessionId, long groupId, long byUserId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("byUserId", String.valueOf(byUserId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_SENDTOSTRANGER, mapParam, resultListener);
        }
    }

    /**
     * 禁言群成员
     */
    public void httpAddBannedToPost(String sessionId, long groupId, long byUserId, long banWay, String remark,
                                    ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("byUserId", String.valueOf(byUserId));
            mapParam.put("banWay", String.valueOf(banWay));
            mapParam.put("remark", remark);
            httpTool.httpLoadPost(GroupCloudApi.GROUP_ADDGAG, mapParam, resultListener);
        }
    }

    /**
     * 群二维码
     */
    public void httpGetGroupQRCode(String sessionId, long groupId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("groupId", String.valueOf(groupId));
            httpTool.httpLoadPost(GroupCloudApi.GROUP_GETCODE, mapParam, resultListener);
        }
    }
}
