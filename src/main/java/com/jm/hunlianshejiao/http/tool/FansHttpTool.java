package com.jm.hunlianshejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.FansCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds POST requests for friends, contacts and the contact lists of singles and matchmakers.
 * Without a non-empty sessionId nothing is sent and resultListener is never called.
 */
public class FansHttpTool extends BaseHttpTool {

    private static FansHttpTool fansHttpTool;

    /**
     * Lazily creates one shared instance; only the HttpTool from the first call is kept.
     */
    public static FansHttpTool getInstance(HttpTool httpTool) {
        if (fansHttpTool == null) {
            fansHttpTool = new FansHttpTool(httpTool);
        }
        return fansHttpTool;
    }

    private FansHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 联系人列表（单身的媒婆们）
     */
    public void httpFansList(String sessionId, String keyword, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("keyword", keyword);
            httpTool.httpLoadPost(FansCloudApi.FANS_LIST, mapParam, resultListener);
        }
    }

    /**
     * 媒婆的单身团成员
     */
    public void httpFansListMatchMaker(String sessionId, String userId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("userId", userId);
            httpTool.httpLoadPost(FansCloudApi.FANS_LIST_MATCHMAKER, mapParam, resultListener);
        }
    }

    /**
     * 媒婆的其他联系人
     */
    public void httpFansListMatchMakerMore(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPost(FansCloudApi.FANS_LIST_OLd, mapParam, resultListener);
        }
    }

    /**
     * 获取朋友资料
     */
    public void httpGetById(String sessionId, long id, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("id", String.valueOf(id));
            httpTool.httpLoadPost(FansCloudApi.GET_BY_ID, mapParam, resultListener);
        }
    }

    /**
     * 获取用户资料
     */
    public void httpGetByIdMPwV2(String sessionId, long byAccountId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("byAccountId", String.valueOf(byAccountId));
            httpTool.httpLoadPost(FansCloudApi.GET_BY_ID_MPW, mapParam, resultListener);
        }
    }

    /**
     * 按账号或手机号查找用户
     */
    public void httpGetByNo(String sessionId, String no, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("no", no);
            httpTool.httpLoadPost(FansCloudApi.GET_BY_NO, mapParam, resultListener);
        }
    }

    /**
     * 翻页查找用户
     */
    public void httpPageByNo(String sessionId, String keyword, int pageNumber, int pageSize,
                             ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("keyword", keyword);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoadPost(FansCloudApi.PAGE_BY_NO, mapParam, resultListener);
        }
    }

    /**
     * 按用户id申请加好友
     */
    public void httpAddByUid(String sessionId, long userId, String msg, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("userId", String.valueOf(userId));
            mapParam.put("msg", msg);
            httpTool.httpLoadPost(FansCloudApi.ADD_BY_UID, mapParam, resultListener);
        }
    }

    /**
     * 按手机号申请加好友
     */
    public void httpAddFans(String sessionId, String mobile, String msg, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("mobile", mobile);
            mapParam.put("msg", msg);
            httpTool.httpLoadPost(FansCloudApi.ADD_FANS, mapParam, resultListener);
        }
    }

    /**
     * 删除好友
     */
    public void httpDelFans(String sessionId, long friendUid, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("friendUid", String.valueOf(friendUid));
            httpTool.httpLoadPost(FansCloudApi.DEL_FANS, mapParam, resultListener);
        }
    }

    /**
     * 拉黑或取消拉黑
     */
    public void httpSetBlack(String sessionId, long friendUid, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("friendUid", String.valueOf(friendUid));
            httpTool.httpLoadPost(FansCloudApi.SET_BLACK, mapParam, resultListener);
        }
    }

    /**
     * 设置备注
     */
    public void httpSetRemark(String sessionId, String remark, long userId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("remark", remark);
            mapParam.put("userId", String.valueOf(userId));
            httpTool.httpLoadPost(FansCloudApi.SET_REMARK, mapParam, resultListener);
        }
    }

    /**
     * 新朋友申请数
     */
    public void httpNewFansNum(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPost(FansCloudApi.NEW_FANS_NUM, mapParam, resultListener);
        }
    }

    /**
     * 扫码加入群聊
     */
    public void httpJoinGroup(String sessionId, String code, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("code", code);
            httpTool.httpLoadPost(FansCloudApi.GROUP_JOINBYCODE, mapParam, resultListener);
        }
    }

    /**
     * 按群码获取群信息
     */
    public void httpGetGroupMessage(String sessionId, String code, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("code", code);
            httpTool.httpLoadPost(FansCloudApi.GROUP_GETINFOBYCODE, mapParam, resultListener);
        }
    }

    /**
     * 上传通讯录（JSON数组文本）
     */
    public void httpUploadContacts(String sessionId, String phoneBook, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("phoneBook", phoneBook);
            httpTool.httpLoadPost(FansCloudApi.ACCOUNT_PHONEBOOK, mapParam, resultListener);
        }
    }
}
