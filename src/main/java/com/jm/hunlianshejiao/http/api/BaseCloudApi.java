/*
 * Holds the server address shared by every request and builds full request and file URLs from it.
 * refreshIP reads the chosen server from SharedPreferences under "serverIP", falling back to the
 * first IP_ARRAY entry, then rebuilds SERVLET_URL and SERVLET_URL_API. getHttpUrl and the file URL
 * methods read that state at call time. Subclasses build their endpoint constants through
 * getHttpUrl while their class initializes, so refreshIP has to run before any subclass is first
 * used.
 */
package com.jm.hunlianshejiao.http.api;

import android.content.Context;

import com.jm.core.common.tools.base.SharedPreferencesTool;

/**
 * 请求Api基类
 */

public class BaseCloudApi {

    private static final boolean RELEASE = false; //是否是正式版
    private static String IP = "";
    //服务器列表
    private static final String [] IP_ARRAY = { "203.0.113.10:8080","203.0.113.11:8088", "dev-tunnel.example" };
    /**
     * Has the same number of entries as IP_ARRAY.
     */
    private static final String [] IP_NAME_ARRAY = { "测试服", "本地服",  "花生壳"};

    private static final String PROJECT_NAME = "mpw";
    //接口入口，全局声明
    private static String SERVLET_URL = "";
    /**
     * Ends with "/api/", so callers of getHttpUrl pass paths with no leading slash, such as
     * "fans/list".
     */
    private static String SERVLET_URL_API = "";



    /**
     * 是否是发布版
     * @return
     */
    public static boolean isRELEASE() {
        return RELEASE;
    }

    /**
     * 获取当前网址
     * @return
     */
    public static String getIP() {
        return IP;
    }

    /**
     * 服务器地址
     * @return
     */
    public static String [] getIpArray() {
        return IP_ARRAY;
    }

    /**
     * 服务器名称
     * @return
     */
    public static String[] getIpNameArray() {
        return IP_NAME_ARRAY;
    }

    /**
     * 拼接文件完整路径（使用当前选择的服务器）
     * @param url
     * @return
     */
    public static String getFileUrl(String url) {
        return "http://" + IP+"/mpw"+ url;
    }

    /**
     * 拼接mpw文件路径（使用当前选择的服务器）
     * @param url
     * @return
     */
    public static String getMpwFileUrl(String url) {
        return "http://" + IP+"/mpw"+ url;
    }

    public static String getMpwFileUrlOld(String url) {
        return "http://203.0.113.3:8080/mpw"+url;
    }

    /**
     * Reads SERVLET_URL_API at call time, and before refreshIP that is empty, so "fans/list" comes
     * back unchanged.
     */
    public static String getHttpUrl(String url) {
        return SERVLET_URL_API + url;
    }




    /**
     * 刷新Servlet地址（全局使用）
     */
    public static void refreshIP(Context mContext) {
        // Stops the IP_ARRAY[0] default below from throwing on an empty list.
        if (IP_ARRAY==null ||  IP_ARRAY.length <= 0) {
            return;
        }
        SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(mContext, "serverIP");
        // A saved choice wins, and on a first launch with nothing saved the first server is used.
        IP = (String) sharedPreferencesTool.getParam("serverIP", IP_ARRAY[0]);
        String ip = IP;

        SERVLET_URL = "http://"+ip+"/"+PROJECT_NAME;
        SERVLET_URL_API = SERVLET_URL + "/api/";
    }
}
