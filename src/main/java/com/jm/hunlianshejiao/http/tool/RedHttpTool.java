/*
 * Builds form parameters for red-packet requests and posts them to the RedCloudApi endpoints
 * through the shared HttpTool. getInstance creates a single instance lazily and reuses it. Each
 * request method first runs checkSessionIdNull, and only a non-empty session id leads to a post.
 * The ResultListener is handed straight to httpLoadPost, so results arrive there rather than as a
 * return value.
 */
package com.jm.hunlianshejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.RedCloudApi;

import java.util.HashMap;
import java.util.Map;

public class RedHttpTool extends BaseHttpTool {

    /**
     * Set on the first getInstance call and never cleared here.
     */
    private static RedHttpTool redHttpTool;

    /**
     * Only the HttpTool passed on the first call is used; later calls return the same instance and
     * ignore their argument.
     */
    public static RedHttpTool getInstance(HttpTool httpTool) {
        if (redHttpTool == null) {
            redHttpTool = new RedHttpTool(httpTool);
        }
        return redHttpTool;
    }

    private RedHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 发红包至个人
     *
     * @param sessionId
     * @param toUserId
     * @param amount
     * @param remark
     * @param payPwd
     */
    public void httpRedSendToOne(String sessionId, String toUserId, String amount, String remark, String payPwd,
                                 ResultListener resultListener) {
        // With an empty or null session id the method returns without posting and without calling
        // resultListener, so the caller gets no callback at all.
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            // String.valueOf on a null argument yields the text "null", so a missing toUserId,
            // amount, remark or payPwd is sent as that word rather than dropped.
            mapParam.put("sessionId", String.valueOf(sessionId));
            mapParam.put("toUserId", String.valueOf(toUserId));
            mapParam.put("amount", String.valueOf(amount));
            mapParam.put("remark", String.valueOf(remark));
            mapParam.put("payPwd", String.valueOf(payPwd));
            // Goes through httpLoadPost, while the transfer and wallet helpers use
            // httpLoadPostSaveData.
            httpTool.httpLoadPost(RedCloudApi.RED_SENDTOONE, mapParam, resultListener);
        }
    }

    /**
     * 收个人红包
     *
     * @param sessionId
     * @param redId
     * @param resultListener
     */
    public void httpRedReceiptOne(String sessionId, String redId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", String.valueOf(sessionId));
            mapParam.put("redId", String.valueOf(redId));
            // Same two parameters as the group receipt, preview and detail calls; only the
            // endpoint differs.
            httpTool.httpLoadPost(RedCloudApi.RED_RECEIPTONE, mapParam, resultListener);
        }
    }

    /**
     * 发红包至群
     *
     * @param sessionId
     * @param groupId
     * @param amount
     * @param mode
     * @param num
     * @param payPwd
     * @param remark
     * @param resultListener
     */
    public void httpRedSendToGroup(String sessionId, String groupId, String amount, int mode, int num,
                                   String payPwd, String remark, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", String.valueOf(sessionId));
            mapParam.put("groupId", String.valueOf(groupId));
            mapParam.put("amount", String.valueOf(amount));
            // The int mode and num are sent as decimal text, for example num 5 becomes "5".
            mapParam.put("mode", String.valueOf(mode));
            mapParam.put("num", String.valueOf(num));
            mapParam.put("payPwd", String.valueOf(payPwd));
            mapParam.put("remark", String.valueOf(remark));
            httpTool.httpLoadPost(RedCloudApi.RED_SENDTOGROUP, mapParam, resultListener);
        }
    }

    /**
     * 每次收群红包
     *
     * @param sessionId
     * @param redId
     * @param resultListener
     */
    public void httpRedReceiptFromGroup(String sessionId, String redId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", String.valueOf(sessionId));
            mapParam.put("redId", String.valueOf(redId));
            httpTool.httpLoadPost(RedCloudApi.RED_RECEIPTFROMGROUP, mapParam, resultListener);
        }
    }

    /**
     * 预览红包
     *
     * @param sessionId
     * @param redId
     * @param resultListener
     */
    public void httpRedPrereadRed(String sessionId, String redId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", String.valueOf(sessionId));
            mapParam.put("redId", String.valueOf(redId));
            // Preview posts the same sessionId and redId pair, this time to RED_PREREADRED.
            httpTool.httpLoadPost(RedCloudApi.RED_PREREADRED, mapParam, resultListener);
        }
    }

    /**
     * 红包详情
     *
     * @param sessionId
     * @param redId
     * @param resultListener
     */
    public void httpRedDetail(String sessionId, String redId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", String.valueOf(sessionId));
            mapParam.put("redId", String.valueOf(redId));
            httpTool.httpLoadPost(RedCloudApi.RED_DETAIL, mapParam, resultListener);
        }
    }
}
