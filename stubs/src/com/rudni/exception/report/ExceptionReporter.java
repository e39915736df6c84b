package com.rudni.exception.report;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the rudni crash-report service (not rebuilt): the error is logged. */
public class ExceptionReporter {

    public static void report(Context context, Throwable throwable) {
        Log.e("ExceptionReporter", "reported", throwable);
    }
}
