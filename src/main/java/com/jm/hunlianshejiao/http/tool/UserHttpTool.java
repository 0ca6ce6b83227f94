package com.jm.hunlianshejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.UserCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds requests for the account: codes, sign-up, login, passwords, mobile, logout. The calls made
 * before login send no sessionId; the others send nothing without a non-empty one.
 */
public class UserHttpTool extends BaseHttpTool {

    private static UserHttpTool userHttpTool;

    /**
     * Lazily creates one shared instance; only the HttpTool from the first call is kept.
     */
    public static UserHttpTool getInstance(HttpTool httpTool) {
        if (userHttpTool == null) {
            userHttpTool = new UserHttpTool(httpTool);
        }
        return userHttpTool;
    }

    private UserHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 发送验证码（type：1注册 2找回密码 3绑定手机 4更换手机 5交易密码）
     */
    public void httpSendCode(String mobile, int type, ResultListener resultListener) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("mobile", mobile);
        mapParam.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_SEND_CODE, mapParam, resultListener);
    }

    /**
     * 注册（type：1单身 2媒婆）
     */
    public void httpRegister(String mobile, String password, String code, int type, ResultListener resultListener) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("mobile", mobile);
        mapParam.put("password", password);
        mapParam.put("code", code);
        mapParam.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_REGISTER, mapParam, resultListener);
    }

    /**
     * 登录
     */
    public void httpLogin(String mobile, String password, ResultListener resultListener) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("mobile", mobile);
        mapParam.put("password", password);
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_LOGIN, mapParam, resultListener);
    }

    /**
     * 第三方账号绑定手机号（code 10：手机号未注册）
     */
    public void httpBindMobilePre(String ids, String mobile, String code, String password, int type,
                                  ResultListener resultListener) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("ids", ids);
        mapParam.put("mobile", mobile);
        mapParam.put("code", code);
        mapParam.put("password", password);
        mapParam.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_BIND_MOBILE_PRE, mapParam, resultListener);
    }

    /**
     * 第三方账号绑定新手机号并注册
     */
    public void httpBindMobile(String password, String ids, String mobile, String code, int type,
                               ResultListener resultListener) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("password", password);
        mapParam.put("ids", ids);
        mapParam.put("mobile", mobile);
        mapParam.put("code", code);
        mapParam.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_BIND_MOBILE, mapParam, resultListener);
    }

    /**
     * 找回密码
     */
    public void httpFindPassword(String mobile, String password, String code, ResultListener resultListener) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("mobile", mobile);
        mapParam.put("password", password);
        mapParam.put("code", code);
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_FIND_PASSWORD, mapParam, resultListener);
    }

    /**
     * 修改密码
     */
    public void httpUpdatePassword(String sessionId, String oldPassword, String password,
                                   ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("oldPassword", oldPassword);
            mapParam.put("password", password);
            httpTool.httpLoadPost(UserCloudApi.ACCOUNT_UPDATE_PASSWORD, mapParam, resultListener);
        }
    }

    /**
     * 验证密码
     */
    public void httpAccountVerifyPassword(String sessionId, String password, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("password", password);
            httpTool.httpLoadPost(UserCloudApi.ACCOUNT_VERIFY_PASSWORD, mapParam, resultListener);
        }
    }

    /**
     * 更换手机号
     */
    public void httpUpdateMobile(String sessionId, String mobile, String code, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("mobile", mobile);
            mapParam.put("code", code);
            httpTool.httpLoadPost(UserCloudApi.ACCOUNT_UPDATE_MOBILE, mapParam, resultListener);
        }
    }

    /**
     * 注销账号
     */
    public void httpAccountWriteAccount(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPost(UserCloudApi.ACCOUNT_WRITE_OFF, mapParam, resultListener);
        }
    }

    /**
     * 退出登录
     */
    public void httpLogout(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPost(UserCloudApi.ACCOUNT_LOGOUT, mapParam, resultListener);
        }
    }

    /**
     * 获取个人信息
     */
    public void httpGetUserInfo(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPost(UserCloudApi.ACCOUNT_GET_USER_INFO, mapParam, resultListener);
        }
    }

    /**
     * 检查版本
     */
    public void httpCheckVersion(int versionCode, ResultListener resultListener) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("versionCode", String.valueOf(versionCode));
        httpTool.httpLoadPost(UserCloudApi.VERSION_CHECK, mapParam, resultListener);
    }
}
