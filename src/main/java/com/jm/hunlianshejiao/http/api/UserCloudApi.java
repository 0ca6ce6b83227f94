package com.jm.hunlianshejiao.http.api;

/**
 * 账号Api
 */

public class UserCloudApi extends BaseCloudApi {
    public static String ACCOUNT_SEND_CODE = getHttpUrl("account/sendCode"); //发送验证码
    public static String ACCOUNT_REGISTER = getHttpUrl("account/register"); //注册
    public static String ACCOUNT_LOGIN = getHttpUrl("account/login"); //登录
    public static String ACCOUNT_BIND_MOBILE_PRE = getHttpUrl("account/bindMobilePre"); //第三方账号绑定已注册手机号
    public static String ACCOUNT_BIND_MOBILE = getHttpUrl("account/bindMobile"); //第三方账号绑定新手机号
    public static String ACCOUNT_FIND_PASSWORD = getHttpUrl("account/findPassword"); //找回密码
    public static String ACCOUNT_UPDATE_PASSWORD = getHttpUrl("account/updatePassword"); //修改密码
    public static String ACCOUNT_VERIFY_PASSWORD = getHttpUrl("account/verifyPassword"); //验证密码
    public static String ACCOUNT_UPDATE_MOBILE = getHttpUrl("account/updateMobile"); //更换手机号
    public static String ACCOUNT_WRITE_OFF = getHttpUrl("account/writeOff"); //注销账号
    public static String ACCOUNT_LOGOUT = getHttpUrl("account/logout"); //退出登录
    public static String ACCOUNT_GET_USER_INFO = getHttpUrl("account/getUserInfo"); //获取个人信息
    public static String VERSION_CHECK = getHttpUrl("version/check"); //检查版本
}
