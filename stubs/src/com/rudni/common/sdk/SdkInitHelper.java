package com.rudni.common.sdk;

import android.app.Application;
import android.util.Log;

/** Plain stand-in for the rudni common SDK's SdkInitHelper (service not rebuilt): logs the call. */
public class SdkInitHelper {

    public static void init(Application app, String key, String secret, String channel, boolean debug) {
        Log.i("SdkInitHelper", "init " + app.getPackageName() + " key=" + key + " channel=" + channel + " debug=" + debug);
    }
}
