/*
 * Holds the single shared config: the debug flag from the build, plus the API root and splash
 * config addresses. Each address is read once from a system property when config is created, with
 * a built-in default.
 */
package com.solsara.app.zzqstrategy.config;

import com.solsara.app.zzqstrategy.AppBuildConfig;

/**
 * 应用配置。A run points the addresses elsewhere with the system properties "app.url" and
 * "app.configUrl".
 */
public class AppConfig {

    public static final AppConfig config = new AppConfig();

    public boolean debug = AppBuildConfig.debug;
    /**
     * 接口根地址，必须以 "/" 结尾
     */
    public String url = System.getProperty("app.url", "http://api.example/");
    /**
     * 闪屏远程配置地址
     */
    public String configUrl = System.getProperty("app.configUrl",
            "https://config.example:12569/getAppConfig.php?appid=APP_ID_PLACEHOLDER");
}
