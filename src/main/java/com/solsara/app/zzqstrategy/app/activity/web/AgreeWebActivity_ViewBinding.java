/*
 * Binds AgreeWebActivity's webCwv field to the web_cwv view under the given root, or under the
 * window's decor view in the one-argument constructor. unbind clears the field and drops the
 * activity.
 */
package com.solsara.app.zzqstrategy.app.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.CustomWebView;

public class AgreeWebActivity_ViewBinding implements Unbinder {
    private AgreeWebActivity target;

    @UiThread
    public AgreeWebActivity_ViewBinding(AgreeWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreeWebActivity_ViewBinding(AgreeWebActivity target, View source) {
        this.target = target;

        // Throws if web_cwv is missing or is not a CustomWebView.
        target.webCwv = Utils.findRequiredViewAsType(source, R.id.web_cwv, "field 'webCwv'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreeWebActivity target = this.target;
        // Unbinding twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webCwv = null;
    }
}
