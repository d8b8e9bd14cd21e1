package com.prirazo.mlpark.global;

/**
 * Mutable statics shared by the screens and the request code.
 */
public class Constants {
    //上次按返回键的时间，两次返回之间不超过1.5秒则退出
    public static long mExitTime = 0;
    //城市编码，随请求发给服务器
    public static String citycode = "530827";
}
