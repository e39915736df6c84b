/*
 * Small helpers. The channel is read from StartApplication. The picture picker asks the system for
 * any image type with multi-select allowed, and the fragment's onActivityResult must match request
 * code 88.
 */
package com.solsara.app.zzqstrategy.util;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.solsara.app.zzqstrategy.StartApplication;

public class AppUtil {

    /**
     * 当前渠道
     */
    public static String getChannel() {
        return StartApplication.currentChannel;
    }

    /**
     * 选择图片，结果回到 fragment 的 onActivityResult（requestCode 88）
     */
    public static void openPictureSelector(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(intent, 88);
    }
}
