package com.rudni.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the rudni util library's IntentBuilder: starts an activity from another. */
public class IntentBuilder {

    public static class ActivityIntentBuilder {
        private final Activity activity;
        private Class<?> cls;
        private Bundle bundle;
        private boolean finish;
        private boolean animated = true;

        public ActivityIntentBuilder(Activity activity) {
            this.activity = activity;
        }

        public ActivityIntentBuilder setClass(Class<?> cls) {
            this.cls = cls;
            return this;
        }

        public ActivityIntentBuilder setBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        /** true: the current activity finishes once the new one is started */
        public ActivityIntentBuilder setFinish(boolean finish) {
            this.finish = finish;
            return this;
        }

        public ActivityIntentBuilder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, cls);
            if (bundle != null) intent.putExtras(bundle);
            activity.startActivity(intent);
            if (!animated) activity.overridePendingTransition(0, 0);
            if (finish) activity.finish();
        }
    }
}
