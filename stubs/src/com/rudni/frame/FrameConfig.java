/*
 * Each builder method writes a static field and returns this for chaining, so the last call wins
 * for every reader.
 */
package com.rudni.frame;

import com.rudni.frame.impl.ITokenError;

/** Stand-in for the framework's FrameConfig: a builder that stores the settings the framework reads. */
public class FrameConfig {

    public static String appFolderName;
    public static long connTimeout = 10;//秒
    public static long readTimeout = 10;
    public static long writeTimeout = 10;
    public static int swipeRefreshColor;//颜色资源, 0 = 默认
    public static boolean immersionBarEnabled;
    public static boolean debug;
    public static ITokenError tokenError;

    public FrameConfig appFolderName(String name) {
        appFolderName = name;
        return this;
    }

    public FrameConfig okhttpConnTimeout(long seconds) {
        connTimeout = seconds;
        return this;
    }

    public FrameConfig okhttpReadTimeout(long seconds) {
        readTimeout = seconds;
        return this;
    }

    public FrameConfig okhttpWriteTimeout(long seconds) {
        writeTimeout = seconds;
        return this;
    }

    public FrameConfig swipeRefreshColor(int colorRes) {
        swipeRefreshColor = colorRes;
        return this;
    }

    public FrameConfig immersionBarEnabled(boolean enabled) {
        immersionBarEnabled = enabled;
        return this;
    }

    public FrameConfig debug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    public FrameConfig ITokenError(ITokenError error) {
        tokenError = error;
        return this;
    }
}
