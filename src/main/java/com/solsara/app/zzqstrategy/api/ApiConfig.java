/*
 * Endpoint addresses built by string concatenation from AppConfig.config.url. API paths sit under
 * v1/ and end in "?" so callers can append query parameters; WebUrls holds page addresses placed
 * directly under the base with a fixed appid.
 */
package com.solsara.app.zzqstrategy.api;

import com.solsara.app.zzqstrategy.config.AppConfig;

public class ApiConfig {

    /**
     * Read once when ApiConfig loads, so every constant here keeps that value even if
     * AppConfig.config.url later changes.
     */
    private static final String baseUrl = AppConfig.config.url;
    /**
     * No separator is added, so a base "X/" gives "X/v1/" and the base must end with a slash.
     */
    private static final String apiUrl = baseUrl + "v1/";

    /**
     * 注册设备id
     */
    public static final String regDeviceUrl = apiUrl + "user/reg/devid?";

    /**
     * 意见反馈
     */
    public static final String feedbackUrl = apiUrl + "app/feedback?";

    /**
     * 启动日志
     */
    public static final String launchUrl = apiUrl + "app/launch?";

    /**
     * 数据上传
     */
    public static final String dataUploadUrl = apiUrl + "app/data/upload?";

    /**
     * 资讯流
     */
    public static final String newsFeedUrl = apiUrl + "news/feed?";

    /**
     * 分类列表
     */
    public static final String newsCategoryUrl = apiUrl + "news/category?";

    /**
     * 赞踩
     */
    public static final String newsLikeUrl = apiUrl + "news/like?";

    /**
     * These skip the v1/ prefix and already carry a query parameter.
     */
    public static class WebUrls {

        /**
         * 帮助中心
         */
        public static final String helpUrl = baseUrl + "web/app/help?appid=mbd2khel";

        /**
         * 服务协议
         */
        public static final String agreementUrl = baseUrl + "web/app/agreement?appid=mbd2khel";
    }
}
