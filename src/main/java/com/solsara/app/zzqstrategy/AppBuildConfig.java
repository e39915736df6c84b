/*
 * Compile-time constants for the release build (debug off, version 1.0.0 as code 100000, flavor
 * DEFAULT) and the app ids, keys and secrets for WeChat, QQ and Weibo, plus the Weibo redirect
 * address.
 */
package com.solsara.app.zzqstrategy;

public final class AppBuildConfig {

  /**
   * Java inlines these static final values into the classes that use them, so a change needs those
   * classes recompiled.
   */
  public static final boolean debug = false;
  public static final String applicationId = "com.solsara.app.zzqstrategy";
  public static final String buildType = "release";
  public static final String flavor = "DEFAULT";
  public static final int versionCode = 100000;
  public static final String versionName = "1.0.0";

  public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
  public static final String wechatAppSecret = "YOUR_WECHAT_APP_SECRET";
  public static final String qqAppId = "YOUR_QQ_APP_ID";
  public static final String qqAppKey = "YOUR_QQ_APP_KEY";
  public static final String weiboAppId = "YOUR_WEIBO_APP_ID";
  public static final String weiboAppSecret = "YOUR_WEIBO_APP_SECRET";
  public static final String weiboRedirectUrl = "http://sns.whalecloud.com/sina2/callback";
}
