package com.rudni.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rudni.frame.FrameApplication;

/** Stand-in for the framework's SPInfoUtil: the user token in SharedPreferences. */
public class SPInfoUtil {

    private static SharedPreferences sp() {
        return FrameApplication.getApp().getSharedPreferences("frame_info", Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static String getToken() {
        return sp().getString("token", "");
    }
}
