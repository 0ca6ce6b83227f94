/*
 * Endpoint URLs for red packets: sending one-to-one and group packets, receiving them, previewing
 * and details. Each one is fixed by getHttpUrl when the class initializes.
 */
package com.jm.hunlianshejiao.http.api;

/**
 * 红包Api
 */

public class RedCloudApi extends BaseCloudApi {
    public static String RED_SENDTOONE = getHttpUrl("red/sendToOne"); //发送一对一红包
    public static String RED_RECEIPTONE = getHttpUrl("red/receiptOne"); //一对一收红包
    public static String RED_SENDTOGROUP= getHttpUrl("red/sendToGroup"); //发送群红包
    public static String RED_RECEIPTFROMGROUP= getHttpUrl("red/receiptFromGroup"); //领取群红包
    public static String RED_PREREADRED = getHttpUrl("red/prereadRed"); //预览红包
    public static String RED_DETAIL = getHttpUrl("red/detail"); //红包详情
}
