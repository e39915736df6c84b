/*
 * Shows a short toast using the application context, so no activity reference is needed.
 */
package com.solsara.app.zzqstrategy.util;

import android.widget.Toast;

import com.rudni.frame.FrameApplication;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(FrameApplication.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
