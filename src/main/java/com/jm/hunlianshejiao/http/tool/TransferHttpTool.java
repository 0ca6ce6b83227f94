/*
 * Builds form parameters for transfer requests and posts them through the shared HttpTool's
 * httpLoadPostSaveData. getInstance lazily creates one instance and keeps the HttpTool from its
 * first call. Every method returns without posting or calling the listener when the session id is
 * empty.
 */
package com.jm.hunlianshejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.TransferCloudApi;

import java.util.HashMap;
import java.util.Map;

public class TransferHttpTool extends BaseHttpTool {

    private static TransferHttpTool transferHttpTool;

    public static TransferHttpTool getInstance(HttpTool httpTool) {
        if (transferHttpTool == null) {
            transferHttpTool = new TransferHttpTool(httpTool);
        }
        return transferHttpTool;
    }

    private TransferHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 转账至个人
     *
     * @param sessionId
     * @param payPwd
     * @param toUserId
     * @param amount
     * @param remark
     * @param resultListener
     */
    public void httpSendToOne(String sessionId, String payPwd, String toUserId, String amount, String remark,
                              ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            // Unlike the red-packet helper, most values go in unchanged, so a null payPwd, amount
            // or remark becomes a null map value; only toUserId is wrapped, which turns null into
            // "null".
            mapParam.put("sessionId", sessionId);
            mapParam.put("payPwd", payPwd);
            mapParam.put("toUserId", String.valueOf(toUserId));
            mapParam.put("amount", amount);
            mapParam.put("remark", remark);
            httpTool.httpLoadPostSaveData(TransferCloudApi.SEND_TO_ONE, mapParam, resultListener);
        }
    }

    /**
     * 转账收款接口
     *
     * @param sessionId
     * @param transferId
     * @param resultListener
     */
    public void httpTransferReceipt(String sessionId, String transferId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            // String.valueOf turns a null transferId into the text "null" instead of a null entry.
            mapParam.put("transferId", String.valueOf(transferId));
            httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_RECEIPT, mapParam, resultListener);
        }
    }

    /**
     * 转账详情
     *
     * @param sessionId
     * @param transferId
     * @param resultListener
     */
    public void httpTransferDetail(String sessionId, String transferId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("transferId", String.valueOf(transferId));
            // The detail query posts the same two parameters as the receipt call, to a different
            // endpoint.
            httpTool.httpLoadPostSaveData(TransferCloudApi.TRANSFER_DETAIL, mapParam, resultListener);
        }
    }
}
