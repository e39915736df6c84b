/*
 * Wires HomeFragment's views on construction. It finds tablayout and viewpager by id and casts
 * them, and sends clicks on setting_iv to onViewClicked. unbind clears the fields and the listener
 * and may run only once.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.tablayout.DynamicPagerIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View settingIvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", DynamicPagerIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
    settingIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable step, so a rapid double tap reaches onViewClicked once.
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
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;

    settingIvView.setOnClickListener(null);
    settingIvView = null;
  }
}
