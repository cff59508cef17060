/*
 * Wires AT_JDD_Message_Activity to its layout through ButterKnife. The constructor looks up each
 * required view under the source root, stores it in the matching target field, and attaches
 * debounced click listeners to the "next" and back views; both forward to target.onclick. unbind()
 * reverses this: it nulls the target fields, removes the two listeners, and throws if called a
 * second time.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_JDD_Message_Activity_ViewBinding implements Unbinder {
  private AT_JDD_Message_Activity target;

  /**
   * The "next" view is kept here as well as in the target field, so unbind can still reach it
   * after the target fields are nulled.
   */
  private View atOrderXqNextView;

  /**
   * The back view has no field on the target, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View atTitleBackView;

  @UiThread
  public AT_JDD_Message_Activity_ViewBinding(AT_JDD_Message_Activity target) {
    // Uses the window's decor view as the lookup root, so every bound id must sit somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JDD_Message_Activity_ViewBinding(final AT_JDD_Message_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in the message, if the id is
    // missing or the view has another type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_title = Utils.findRequiredViewAsType(source, R.id.at_order_title, "field 'at_order_title'", FixedIndicatorView.class);
    target.at_order_vp = Utils.findRequiredViewAsType(source, R.id.at_order_vp, "field 'at_order_vp'", ViewPager.class);
    target.at_jdd_ok1 = Utils.findRequiredViewAsType(source, R.id.at_jdd_ok1, "field 'at_jdd_ok1'", ImageView.class);
    target.at_jdd_ok2 = Utils.findRequiredViewAsType(source, R.id.at_jdd_ok2, "field 'at_jdd_ok2'", ImageView.class);
    target.at_jdd_ok3 = Utils.findRequiredViewAsType(source, R.id.at_jdd_ok3, "field 'at_jdd_ok3'", ImageView.class);
    // The "next" view is fetched once and then cast, because the same view is both stored in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.at_order_xq_next, "field 'at_order_xq_next' and method 'onclick'");
    target.at_order_xq_next = Utils.castView(view, R.id.at_order_xq_next, "field 'at_order_xq_next'", TextView.class);
    atOrderXqNextView = view;
    // The debouncing listener filters rapid repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    AT_JDD_Message_Activity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_title = null;
    target.at_order_vp = null;
    target.at_jdd_ok1 = null;
    target.at_jdd_ok2 = null;
    target.at_jdd_ok3 = null;
    target.at_order_xq_next = null;

    // Removing the listeners stops the anonymous classes from keeping the target reachable through
    // the views.
    atOrderXqNextView.setOnClickListener(null);
    atOrderXqNextView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
