/*
 * Builds form parameters for wallet balance and payment-password requests and posts them through
 * the shared HttpTool's httpLoadPostSaveData. One lazily created instance is reused, bound to the
 * HttpTool passed first. Each method checks the session id first and, when it is null or empty,
 * skips the request with no listener callback.
 */
package com.jm.hunlianshejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.WalletCloudApi;

import java.util.HashMap;
import java.util.Map;

public class WalletHttpTool extends BaseHttpTool {

    private static WalletHttpTool walletHttpTool;

    public static WalletHttpTool getInstance(HttpTool httpTool) {
        // The HttpTool is bound once; a later call with a different HttpTool still returns the
        // first instance.
        if (walletHttpTool == null) {
            walletHttpTool = new WalletHttpTool(httpTool);
        }
        return walletHttpTool;
    }

    private WalletHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 获取余额
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpWallet(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_INFO, mapParam, resultListener);
        }
    }

    /**
     * 获取余额明细
     *
     * @param sessionId
     * @param msgType
     * @param month
     * @param pageNumber
     * @param pageSize
     * @param resultListener
     */
    public void httpWalletDetails(String sessionId, int msgType, String month, int pageNumber, int pageSize,
                                  ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            // msgType, pageNumber and pageSize are ints sent as decimal text, for example page 1
            // with size 20 becomes "1" and "20"; month is passed as given, null included.
            mapParam.put("msgType", String.valueOf(msgType));
            mapParam.put("month", month);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_PAGE_RECORD, mapParam, resultListener);
        }
    }

    /**
     * 设置 更新交易密码
     *
     * @param sessionId
     * @param payPsw
     * @param code           验证码
     * @param resultListener
     */
    public void httpUpdatePayPsw(String sessionId, String payPsw, String code, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            // payPsw and code are stored as given, so nulls become null map values.
            mapParam.put("payPsw", payPsw);
            mapParam.put("code", code);
            httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_UPDATE_PAY_PSW, mapParam, resultListener);
        }
    }

    /**
     * 查询是否已设置交易密码
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpIsSetPayPsw(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            // Only the session id is sent; whether a password exists comes back through
            // resultListener.
            httpTool.httpLoadPostSaveData(WalletCloudApi.BALANCE_IS_SET_PAY_PSW, mapParam, resultListener);
        }
    }
}
