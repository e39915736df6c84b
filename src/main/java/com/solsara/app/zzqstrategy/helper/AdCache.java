/*
 * Loads the cached splash ad lazily. The first call to either getter runs init, which reads
 * ad.json with Gson and decodes ad.png. Later calls return the held values until init is called
 * again.
 */
package com.solsara.app.zzqstrategy.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.rudni.frame.FrameApplication;
import com.rudni.frame.mvp.bean.BaseBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 闪屏广告缓存：应用文件目录下的 ad/ad.json 与 ad/ad.png，没有时都为 null
 */
public class AdCache {

    /**
     * Set only after both files have been tried, so a missing or unreadable file still counts as
     * loaded and is not retried on every get.
     */
    private static boolean loaded = false;
    private static AdBean adBean;
    private static Bitmap adBitmap;

    /**
     * 从文件重新载入
     */
    public static void init() {
        File dir = new File(FrameApplication.getApp().getFilesDir(), "ad");
        // Cleared before parsing, so a reload with a failed or absent ad.json leaves null rather
        // than the previous ad.
        adBean = null;
        File json = new File(dir, "ad.json");
        if (json.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(json), "utf-8")) {
                adBean = new Gson().fromJson(reader, AdBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File image = new File(dir, "ad.png");
        adBitmap = image.exists() ? BitmapFactory.decodeFile(image.getPath()) : null;
        loaded = true;
    }

    public static AdBean getAdBean() {
        if (!loaded) {
            init();
        }
        return adBean;
    }

    public static Bitmap getAdBitmap() {
        if (!loaded) {
            init();
        }
        return adBitmap;
    }

    public static class AdBean extends BaseBean {
        public DataBean data;

        public static class DataBean {
            public String url;
        }
    }
}
