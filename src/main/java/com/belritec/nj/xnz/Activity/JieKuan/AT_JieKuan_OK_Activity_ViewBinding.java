/*
 * Connects three buttons of AT_JieKuan_OK_Activity's layout to its onclick method and removes
 * those listeners on unbind. Each view is required, so a layout missing one makes the constructor
 * throw. unbind may run only once, because it clears target first and throws if target is already
 * null.
 */
package com.belritec.nj.xnz.Activity.JieKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_JieKuan_OK_Activity_ViewBinding implements Unbinder {
  private AT_JieKuan_OK_Activity target;

  /**
   * Kept only so unbind can clear the listener; these views are not stored on the activity.
   */
  private View view2131231257;

  private View view2131231260;

  private View view2131231259;

  @UiThread
  public AT_JieKuan_OK_Activity_ViewBinding(AT_JieKuan_OK_Activity target) {
    // Searches the activity window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_OK_Activity_ViewBinding(final AT_JieKuan_OK_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    view2131231257 = view;
    // Each debounced listener calls the same onclick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order1, "method 'onclick'");
    view2131231260 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_JieKuan_OK_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
  }
}
