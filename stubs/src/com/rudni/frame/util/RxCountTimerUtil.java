package com.rudni.frame.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.rudni.frame.impl.IRxCountTimer;

import java.util.concurrent.TimeUnit;

/** Stand-in for the framework's RxCountTimerUtil: counts n down to 0 (a step each unit) on the main thread. */
public class RxCountTimerUtil {

    private final Activity activity;

    private RxCountTimerUtil(Activity activity) {
        this.activity = activity;
    }

    public static RxCountTimerUtil create(Activity activity) {
        return new RxCountTimerUtil(activity);
    }

    public void start(long count, TimeUnit unit, IRxCountTimer callBack) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (long i = 0; i <= count; i++) {
            long left = count - i;
            Runnable tick = () -> {
                if (activity.isDestroyed()) return;//页面销毁后停止
                callBack.timerStart(left);
                if (left == 0) callBack.timerEnd();
            };
            if (i == 0) tick.run();//第一次立即
            else handler.postDelayed(tick, unit.toMillis(i));
        }
    }
}
