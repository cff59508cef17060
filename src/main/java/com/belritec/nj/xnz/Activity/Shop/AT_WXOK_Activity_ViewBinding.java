/*
 * Routes clicks on three views of AT_WXOK_Activity's layout to its onclick method; no fields are
 * bound. Each view must exist, or the lookup throws. Each view is kept so that unbind can remove
 * its listener. A second unbind throws.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_WXOK_Activity_ViewBinding implements Unbinder {
  private AT_WXOK_Activity target;

  private View view2131231258;

  private View view2131231259;

  private View view2131231257;

  /**
   * Uses the window's decor view as the root for the three lookups.
   */
  @UiThread
  public AT_WXOK_Activity_ViewBinding(AT_WXOK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_WXOK_Activity_ViewBinding(final AT_WXOK_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.at_wxok_backs, "method 'onclick'");
    view2131231258 = view;
    // Each listener is a debouncing one, so a repeat click arriving before the previous one has
    // cleared is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_WXOK_Activity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each button's listener is removed and its reference dropped, so the activity is no longer
    // reachable through these views.
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
  }
}
