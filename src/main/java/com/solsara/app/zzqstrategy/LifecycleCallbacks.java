/*
 * Counts the activities that are between onActivityStarted and onActivityStopped. Each time that
 * count rises from zero it increments the shared StartApplication.sessionCounter, so one session
 * covers any number of activities visible at once.
 */
package com.solsara.app.zzqstrategy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities. A start while none is started begins a new session.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private int startedCount = 0;

    @Override
    public void onActivityStarted(Activity activity) {
        // Only a start from zero opens a session. Starting A and then B gives one session;
        // stopping both and then starting A gives a second.
        if (startedCount == 0) {
            StartApplication.sessionCounter++;
        }
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
