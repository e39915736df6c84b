/*
 * Wires FeedbackFragment to its layout. Each field is found by id in source, and Utils throws if a
 * required view is absent or has the wrong type. Clicks on the add and submit views go to
 * onViewClicked through debouncing listeners. The target and both clickable views are kept so
 * unbind can null the fields and detach the listeners. unbind may run only once.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.CustomShapeTextView;
import com.rudni.widget.CustomShapeView;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View addPicView;

  private View submitView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for both clickable views: cast into the field, stored, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.addPic_csv, "field 'addPicCsv' and method 'onViewClicked'");
    target.addPicCsv = Utils.castView(view, R.id.addPic_csv, "field 'addPicCsv'", CustomShapeView.class);
    addPicView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on submit does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadListLl = Utils.findRequiredViewAsType(source, R.id.uploadList_ll, "field 'uploadListLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_cstv, "field 'submitCstv' and method 'onViewClicked'");
    target.submitCstv = Utils.castView(view, R.id.submit_cstv, "field 'submitCstv'", CustomShapeTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPicCsv = null;
    target.uploadListLl = null;
    target.submitCstv = null;
    target.contentEt = null;
    target.contactEt = null;

    // The listeners are detached so the views no longer reach the fragment through the anonymous
    // classes.
    addPicView.setOnClickListener(null);
    addPicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
