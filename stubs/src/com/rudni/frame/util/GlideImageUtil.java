package com.rudni.frame.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.Locale;

/** Stand-in for the framework's GlideImageUtil: loads images, sizes and clears Glide's caches. */
public class GlideImageUtil {

    public static void showImage(Context ctx, Object model, ImageView iv, RequestOptions options) {
        Glide.with(ctx).load(model).apply(options).into(iv);
    }

    /** Glide 磁盘缓存大小, 如 "2.3MB" */
    public static String getCacheSize(Context ctx) {
        double size = 0;
        File[] files = new File(ctx.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            size += files[i].length();
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        for (; size >= 1024 && unit < 3; unit++) {
            size /= 1024;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /** 主线程调用: 清内存缓存, 子线程清磁盘缓存 */
    public static void clearImageAllCache(Context ctx) {
        Glide glide = Glide.get(ctx);
        glide.clearMemory();
        new Thread(glide::clearDiskCache).start();
    }
}
