/*
 * Connects three clickable views of an AT_Order_OK_Activity to its single onclick method, so all
 * three taps go through one handler that can tell them apart by view id. The two-argument
 * constructor looks each view up under the given root and attaches a debounced click listener.
 * unbind must be called once, after which the listeners are cleared and the views and target are
 * released.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Order_OK_Activity_ViewBinding implements Unbinder {
  private AT_Order_OK_Activity target;

  private View atWxokBacksView;

  private View atWxokOrderView;

  private View atWxokBackView;

  @UiThread
  public AT_Order_OK_Activity_ViewBinding(AT_Order_OK_Activity target) {
    // Uses the window's decor view as the search root, so the three ids are looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_OK_Activity_ViewBinding(final AT_Order_OK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the text names the onclick method
    // in that error.
    view = Utils.findRequiredView(source, R.id.at_wxok_backs, "method 'onclick'");
    atWxokBacksView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous tap has been handled,
    // so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    atWxokOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    atWxokBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous class's reference to target, so the views no
    // longer hold the activity.
    atWxokBacksView.setOnClickListener(null);
    atWxokBacksView = null;
    atWxokOrderView.setOnClickListener(null);
    atWxokOrderView = null;
    atWxokBackView.setOnClickListener(null);
    atWxokBackView = null;
  }
}
