/*
 * Connects AT_Order_Activity's title text, tab indicator and ViewPager fields to their views, and
 * sends clicks on the title back view to the activity's onclick. unbind reverses this: it nulls
 * those fields and removes the click listener, and it can be called only once.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_Order_Activity_ViewBinding implements Unbinder {
  private AT_Order_Activity target;

  private View view2131231236;

  @UiThread
  public AT_Order_Activity_ViewBinding(AT_Order_Activity target) {
    // The window's decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_Activity_ViewBinding(final AT_Order_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the view is missing or has a
    // different type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_title = Utils.findRequiredViewAsType(source, R.id.at_order_title, "field 'at_order_title'", FixedIndicatorView.class);
    target.at_order_vp = Utils.findRequiredViewAsType(source, R.id.at_order_vp, "field 'at_order_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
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
    AT_Order_Activity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_title = null;
    target.at_order_vp = null;

    // The listener is cleared before the reference is dropped, so the back view no longer points
    // back at the activity.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
