/*
 * Binds SettingActivity's five setting rows. Each IconTextView is looked up in the decor view,
 * stored in the matching field, and given a listener that forwards clicks to onViewClicked, which
 * tells the rows apart by id. Every row is both a field and a click target, so a view reference is
 * kept for each one for unbind. The listeners drop rapid repeat taps, so a double tap opens one
 * screen or dialog. unbind nulls the fields, detaches every listener, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.IconTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View mineCollectView;
  private View helpFeedbackView;
  private View versionUpView;
  private View clearCacheView;
  private View agreementView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window's decor view as the root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and castView fails if the
    // view found is not an IconTextView.
    view = Utils.findRequiredView(source, R.id.mineCollect_itv, "field 'mineCollectItv' and method 'onViewClicked'");
    target.mineCollectItv = Utils.castView(view, R.id.mineCollect_itv, "field 'mineCollectItv'", IconTextView.class);
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpFeedback_itv, "field 'helpFeedbackItv' and method 'onViewClicked'");
    target.helpFeedbackItv = Utils.castView(view, R.id.helpFeedback_itv, "field 'helpFeedbackItv'", IconTextView.class);
    helpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionUp_itv, "field 'versionUpItv' and method 'onViewClicked'");
    target.versionUpItv = Utils.castView(view, R.id.versionUp_itv, "field 'versionUpItv'", IconTextView.class);
    versionUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache_itv, "field 'clearCacheItv' and method 'onViewClicked'");
    target.clearCacheItv = Utils.castView(view, R.id.clearCache_itv, "field 'clearCacheItv'", IconTextView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_itv, "field 'agreementItv' and method 'onViewClicked'");
    target.agreementItv = Utils.castView(view, R.id.agreement_itv, "field 'agreementItv'", IconTextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target serves as the bound flag: null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectItv = null;
    target.helpFeedbackItv = null;
    target.versionUpItv = null;
    target.clearCacheItv = null;
    target.agreementItv = null;

    // Listeners are removed as well as references, so the row views no longer call back into the
    // activity.
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    helpFeedbackView.setOnClickListener(null);
    helpFeedbackView = null;
    versionUpView.setOnClickListener(null);
    versionUpView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
