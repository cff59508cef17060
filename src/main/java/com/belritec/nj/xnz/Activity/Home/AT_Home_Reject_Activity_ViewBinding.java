/*
 * Binds an AT_Home_Reject_Activity to its layout. The constructor finds the RecyclerView by id and
 * stores it in the activity field. It attaches debouncing click listeners to the back view and the
 * right-image view, and both call the activity's single onclick, which tells them apart by id.
 * unbind clears the field, detaches both listeners and throws if called again.
 */
package com.belritec.nj.xnz.Activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Home_Reject_Activity_ViewBinding implements Unbinder {
  private AT_Home_Reject_Activity target;

  private View view7f0901e7;

  private View view7f0901e9;

  @UiThread
  public AT_Home_Reject_Activity_ViewBinding(AT_Home_Reject_Activity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Reject_Activity_ViewBinding(final AT_Home_Reject_Activity target, View source) {
    this.target = target;

    View view;
    target.at_home_reject_recy = Utils.findRequiredViewAsType(source, R.id.at_home_reject_recy, "field 'at_home_reject_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    // Each click view is kept in its own field, view7f0901e7 and view7f0901e9. This lets unbind
    // detach listeners from exactly the views it bound.
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    view7f0901e9 = view;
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
    AT_Home_Reject_Activity target = this.target;
    // target is set to null just below, so this check makes any second unbind fail instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_home_reject_recy = null;

    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
