package com.rudni.immersionbar.lib;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

/** Stand-in for the rudni immersion bar library: each call takes effect on the window at once. */
public class ImmersionBarHelper {
    private final Activity activity;

    private ImmersionBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBarHelper with(Activity activity) {
        return new ImmersionBarHelper(activity);
    }

    /** The content is laid out under a transparent status bar. */
    public ImmersionBarHelper transparentStatusBar() {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return setColor(Color.TRANSPARENT);
    }

    public ImmersionBarHelper statusBarColor(int colorRes) {
        return setColor(ContextCompat.getColor(activity, colorRes));
    }

    /** The view, over a transparent bar, takes the status bar's height. */
    public ImmersionBarHelper statusBarView(int viewId) {
        View view = activity.findViewById(viewId);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (view != null && id > 0) {
            view.getLayoutParams().height = activity.getResources().getDimensionPixelSize(id);
            view.requestLayout();
        }
        return transparentStatusBar();
    }

    private ImmersionBarHelper setColor(int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        return this;
    }
}
