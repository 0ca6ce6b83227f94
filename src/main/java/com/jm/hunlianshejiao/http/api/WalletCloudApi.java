/*
 * Endpoint URLs for wallet info, paged balance records and the payment password, each computed
 * once through getHttpUrl when the class initializes.
 */
package com.jm.hunlianshejiao.http.api;

/**
 *  钱包接口
 *
 */

public class WalletCloudApi extends BaseCloudApi {
    public static String BALANCE_INFO = getHttpUrl("balance/info"); //获取钱包相关内容
    public static String BALANCE_PAGE_RECORD= getHttpUrl("balance/pageRecord");//翻页获取流水记录
    public static String BALANCE_UPDATE_PAY_PSW = getHttpUrl("balance/updatePayPsw"); //更新支付密码
    public static String BALANCE_IS_SET_PAY_PSW = getHttpUrl("balance/isSetPayPsw"); //是否设置了支付密码
}
