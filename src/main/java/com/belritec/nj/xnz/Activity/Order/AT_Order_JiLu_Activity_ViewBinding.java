/*
 * Connects AT_Order_JiLu_Activity's title, record list, empty-state layout and list container
 * fields to their views, and sends title back clicks to the activity's onclick. unbind nulls those
 * four fields and removes the click listener, and it may be called only once.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Order_JiLu_Activity_ViewBinding implements Unbinder {
  private AT_Order_JiLu_Activity target;

  private View view2131231236;

  @UiThread
  public AT_Order_JiLu_Activity_ViewBinding(AT_Order_JiLu_Activity target) {
    // The decor view is used as the search root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_JiLu_Activity_ViewBinding(final AT_Order_JiLu_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if its view is missing or has a different
    // type, so the layout must contain all four.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
    target.at_new_list = Utils.findRequiredViewAsType(source, R.id.at_new_list, "field 'at_new_list'", LinearLayout.class);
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
    AT_Order_JiLu_Activity target = this.target;
    // The first unbind clears target, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;
    target.at_order_nolist = null;
    target.at_new_list = null;

    // The listener is removed before the view reference is dropped, so the back view stops calling
    // into the activity.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
