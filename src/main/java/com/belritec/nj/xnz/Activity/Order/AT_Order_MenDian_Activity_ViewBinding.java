/*
 * Connects AT_Order_MenDian_Activity's title and store list fields to their views, and sends title
 * back clicks to the activity's onclick. unbind nulls both fields and removes the listener, and it
 * is allowed once.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Order_MenDian_Activity_ViewBinding implements Unbinder {
  private AT_Order_MenDian_Activity target;

  private View view2131231236;

  @UiThread
  public AT_Order_MenDian_Activity_ViewBinding(AT_Order_MenDian_Activity target) {
    // The decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_MenDian_Activity_ViewBinding(final AT_Order_MenDian_Activity target, View source
  ) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field if the view is missing or has a different
    // type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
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
    AT_Order_MenDian_Activity target = this.target;
    // The first unbind clears target, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;

    // The listener is cleared before the reference is dropped, so the back view no longer calls
    // the activity.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
