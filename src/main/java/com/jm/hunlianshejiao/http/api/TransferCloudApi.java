/*
 * Endpoint URLs for one-to-one transfers, receiving them and their details, each fixed by
 * getHttpUrl when the class initializes.
 */
package com.jm.hunlianshejiao.http.api;

/**
 * 转账Api
 */

public class TransferCloudApi extends BaseCloudApi {
    public static String SEND_TO_ONE = getHttpUrl("transfer/sendToOne"); //发送一对一转账
    public static String TRANSFER_RECEIPT= getHttpUrl("transfer/receipt"); //领取转账
    public static String TRANSFER_DETAIL = getHttpUrl("transfer/detail"); //转账/提现 详情
}
