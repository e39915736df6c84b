package com.rudni.pictureselector;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.rudni.frame.FrameApplication;
import com.rudni.pictureselector.app.bean.LocalMediaBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the rudni picture selector's PictureSelector: reads the files out of the result of
 * an ACTION_GET_CONTENT picker.
 */
public class PictureSelector {

    /** file: URIs give their path; content: URIs are copied into the cache folder first. */
    public static ArrayList<LocalMediaBean> obtainMultipleResult(Intent data) {
        ArrayList<LocalMediaBean> result = new ArrayList<>();
        if (data == null) return result;
        Set<Uri> uris = new LinkedHashSet<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        uris.add(data.getData());
        uris.remove(null);
        for (Uri uri : uris) {
            String path = "content".equals(uri.getScheme()) ? copyToCache(uri) : uri.getPath();
            if (path != null) result.add(new LocalMediaBean(path));
        }
        return result;
    }

    private static String copyToCache(Uri uri) {
        Context context = FrameApplication.getApp();
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }
}
