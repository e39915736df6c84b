package com.rudni.frame;

import android.app.Application;

/** Stand-in for the framework's FrameApplication: keeps the running Application for the framework. */
public class FrameApplication extends Application {

    private static FrameApplication app;

    public static FrameApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
