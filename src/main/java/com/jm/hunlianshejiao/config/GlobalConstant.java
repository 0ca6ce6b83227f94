/*
 * Groups three string constants that other code refers to by name; the class has no behavior of
 * its own.
 */
package com.jm.hunlianshejiao.config;

/**
 * 静态常量类
 */
public class GlobalConstant {

    // startView表示中转页，advertisingView表示广告页
    public static final String START_VIEW = "startView";
    public static final String ADVERTISING_VIEW = "advertisingView";

    // 服务器IP地址
    public static final String SERVER_IP = "serverIP";

}
