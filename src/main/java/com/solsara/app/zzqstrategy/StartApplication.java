/*
 * Application startup: onCreate starts JPush, then initSdks registers lifecycle callbacks, builds
 * the framework configuration, starts SdkInitHelper and records the channel, in that order. The
 * framework's token-error callback shares the static tokenErrorHandled flag with the rest of the
 * app, and currentChannel is a static other code can read.
 */
package com.solsara.app.zzqstrategy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.solsara.app.zzqstrategy.config.AppConfig;
import com.rudni.common.sdk.SdkInitHelper;
import com.rudni.frame.FrameApplication;
import com.rudni.frame.FrameConfig;
import com.rudni.frame.impl.ITokenError;
import com.rudni.frame.request.RxAPIManager;
import com.rudni.frame.util.SPInfoUtil;

public class StartApplication extends FrameApplication {

    /**
     * Stays empty until logChannel runs at the end of onCreate.
     */
    public static String currentChannel = "";
    public static int sessionCounter = 0;
    /**
     * Reset when a new token is stored, so only the first token error for each token cancels
     * requests and clears the stored token.
     */
    public static boolean tokenErrorHandled = false;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化极光推送
        JPushInterface.init(this);
        // JPush debug mode is set to true here whatever AppConfig.config.debug says.
        JPushInterface.setDebugMode(true);
        //初始化sdk
        initSdks();
    }

    /**
     * 初始化各sdk
     */
    private void initSdks() {
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());//注册生命周期回调
        initFrameConfig();//初始化框架
        // The debug flag comes from AppConfig.config, the same value given to FrameConfig.debug,
        // and the channel argument matches the one logChannel records.
        SdkInitHelper.init(getApp(),"YOUR_SDK_APP_KEY","YOUR_SDK_SECRET", "DEFAULT", AppConfig.config.debug);
        logChannel();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 框架的配置
     */
    public static void initFrameConfig(){
        // The chain applies settings to the FrameConfig as it goes, and no reference to it is
        // kept; timeouts are in seconds, so 30 means half a minute each for connect, read and
        // write.
        new FrameConfig()
                .appFolderName("zzqstrategy")//文件管理的根目录名称
                .okhttpConnTimeout(30)//设置网络连接超时(秒)
                .okhttpReadTimeout(30)//设置网络读取超时(秒)
                .okhttpWriteTimeout(30)//设置网络写入超时(秒)
                .swipeRefreshColor(R.color.theme_color)
                .immersionBarEnabled(true) //是否沉浸状态栏
                .debug(AppConfig.config.debug)
                .ITokenError(new ITokenError() {
                    @Override
                    public void onCallBack(Activity activity, int code, Object obj) {
                        // token 失效只处理一次：取消该页面的请求并清空 token
                        if (!tokenErrorHandled) {
                            tokenErrorHandled = true;
                            // Cancels the pending requests that RxAPIManager holds for the
                            // activity that got the error.
                            RxAPIManager.getManager().cancel(activity);
                            // Storing an empty string is how the token is cleared.
                            SPInfoUtil.setToken("");
                        }
                    }
                });
    }

    private void logChannel() {
        // The channel is a fixed value, the same as the flavor in AppBuildConfig.
        currentChannel = "DEFAULT";
        Log.i("CURRENT_CHANNEL", currentChannel);
    }
}
