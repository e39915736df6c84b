package com.rudni.frame.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.rudni.frame.impl.IRxDelayed;

import java.util.concurrent.TimeUnit;

/** Stand-in for the framework's RxDelayedUtil: runs a callback once after a delay, on the main thread. */
public class RxDelayedUtil {

    private final Activity activity;

    private RxDelayedUtil(Activity activity) {
        this.activity = activity;
    }

    public static RxDelayedUtil create(Activity activity) {
        return new RxDelayedUtil(activity);
    }

    public void start(long delay, TimeUnit unit, IRxDelayed callBack) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isDestroyed()) callBack.onComplete();
        }, unit.toMillis(delay));
    }
}
