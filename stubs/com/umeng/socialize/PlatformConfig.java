// Stand-in for Umeng share (not rebuilt): the platform keys the app configures.
package com.umeng.socialize;

public final class PlatformConfig {

    private static String weixinAppId;
    private static String wxFileProvider;

    private PlatformConfig() {
    }

    /**
     * The secret is dropped in this stub, while Umeng keeps it with the app id.
     */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }

    public static String getWXFileProvider() {
        return wxFileProvider;
    }
}
