/*
 * Wires the splash screen's views into SplashActivity. The constructor finds the countdown text,
 * the skip text and the splash image under the given root view, stores them on the activity's
 * fields, and sends clicks on the skip text and the image to the activity's onViewClicked. unbind
 * undoes this once: it clears the activity's fields and removes both listeners, so the views no
 * longer point back to the activity.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.CustomShapeTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View skipTvView;

  private View splashIvView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.countTimerTv = Utils.findRequiredViewAsType(source, R.id.countTimer_tv, "field 'countTimerTv'", CustomShapeTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skipTv' and method 'onViewClicked'");
    target.skipTv = Utils.castView(view, R.id.skip_tv, "field 'skipTv'", CustomShapeTextView.class);
    // Kept here so unbind can remove the listener, because the activity's own field is cleared
    // before that happens.
    skipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_iv, "field 'splashIv' and method 'onViewClicked'");
    target.splashIv = Utils.castView(view, R.id.splash_iv, "field 'splashIv'", ImageView.class);
    splashIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTimerTv = null;
    target.skipTv = null;
    target.splashIv = null;

    skipTvView.setOnClickListener(null);
    skipTvView = null;
    splashIvView.setOnClickListener(null);
    splashIvView = null;
  }
}
