/*
 * Connects MineCollectActivity to its layout. It finds the title button and the operation bar in
 * the window's decor view, stores them in the activity's fields, and sends clicks on the title
 * button and the delete button to onViewClicked. The listeners ignore rapid repeat clicks. A
 * required view missing from the layout makes the constructor fail. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  private View otherTvView;
  private View deleteView;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.other_tv, "field 'otherTv' and method 'onViewClicked'");
    target.otherTv = Utils.castView(view, R.id.other_tv, "field 'otherTv'", TextView.class);
    otherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operationLl = Utils.findRequiredViewAsType(source, R.id.operation_ll, "field 'operationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_cstv, "method 'onViewClicked'");
    deleteView = view;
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
    MineCollectActivity target = this.target;
    // target doubles as the bound flag; it is nulled at once so that a repeated unbind is detected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherTv = null;
    target.operationLl = null;

    otherTvView.setOnClickListener(null);
    otherTvView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
