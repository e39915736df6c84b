package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for JPush's JPushInterface: the push service is not rebuilt, calls are logged. */
public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }
}
