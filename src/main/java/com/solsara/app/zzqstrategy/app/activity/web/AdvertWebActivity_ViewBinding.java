/*
 * Connects AdvertWebActivity to its layout. The constructor finds back_iv and web_cwv under the
 * given root view, stores them in the activity's fields and routes clicks on back_iv to
 * onViewClicked. unbind clears those fields and the click listener and drops the reference to the
 * activity.
 */
package com.solsara.app.zzqstrategy.app.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.CustomWebView;

public class AdvertWebActivity_ViewBinding implements Unbinder {
    private AdvertWebActivity target;

    private View clickView;

    @UiThread
    public AdvertWebActivity_ViewBinding(AdvertWebActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertWebActivity_ViewBinding(final AdvertWebActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent; the description string names the field and method in the
        // error message.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // Kept so unbind can remove the listener later.
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webCwv = Utils.findRequiredViewAsType(source, R.id.web_cwv, "field 'webCwv'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertWebActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.webCwv = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
