/*
 * Sets up the shared title bar found by title_tv and back_iv in the current layout. Each
 * initTitleBar overload first calls the simpler one and then adds one more change: the background,
 * then the back icon.
 */
package com.solsara.app.zzqstrategy.util;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsara.app.zzqstrategy.R;

/**
 * 标题栏（title_tv、back_iv）
 */
public class TitleBarUtil {

    public static void initTitle(Activity activity, String title) {
        initTitleWithBack(activity, title, true);
    }

    /**
     * backFinish 为 false 时返回键由页面自己处理
     */
    public static void initTitleWithBack(final Activity activity, String title, boolean backFinish) {
        ((TextView) activity.findViewById(R.id.title_tv)).setText(title);
        // Without backFinish no listener is set here, so back_iv does nothing until the page
        // attaches its own.
        if (backFinish) {
            activity.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    public static void initTitleBar(Activity activity, String title, int bgColorRes) {
        initTitle(activity, title);
        // The background goes on title_tv's parent, so title_tv must sit directly inside the bar
        // view.
        View titleTv = activity.findViewById(R.id.title_tv);
        ((View) titleTv.getParent()).setBackgroundColor(ContextCompat.getColor(activity, bgColorRes));
    }

    public static void initTitleBar(Activity activity, String title, int bgColorRes, int backIconRes) {
        initTitleBar(activity, title, bgColorRes);
        ((ImageView) activity.findViewById(R.id.back_iv)).setImageResource(backIconRes);
    }
}
