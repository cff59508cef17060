/*
 * Binds AT_Card_Activity's four view fields from its layout and routes clicks on the header add
 * button and the back button to its onclick method, in the pattern ButterKnife generates. The
 * constructor keeps both clickable views so unbind can detach their listeners. unbind then nulls
 * the activity's fields, and it may run only once.
 */
package com.belritec.nj.xnz.Activity.My;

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

public class AT_Card_Activity_ViewBinding implements Unbinder {
  private AT_Card_Activity target;

  /**
   * Kept only so unbind can remove the listeners; the back button has no field on the activity.
   */
  private View hjTitleWhiteRightView;
  private View titleBackView;

  @UiThread
  public AT_Card_Activity_ViewBinding(AT_Card_Activity target) {
    // The decor view is used as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Card_Activity_ViewBinding(final AT_Card_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Found as a plain View, cast for the field, then given the listener; a missing id or a wrong
    // type throws IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.hj_title_white_right, "field 'hj_title_white_right' and method 'onclick'");
    target.hj_title_white_right = Utils.castView(view, R.id.hj_title_white_right, "field 'hj_title_white_right'", TextView.class);
    hjTitleWhiteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    target.at_card_nolist = Utils.findRequiredViewAsType(source, R.id.at_card_nolist, "field 'at_card_nolist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    titleBackView = view;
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
    AT_Card_Activity target = this.target;
    // A null target marks the binding as already used, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.hj_title_white_right = null;
    target.at_order_jelu_reyc = null;
    target.at_card_nolist = null;

    // Detaching the listeners drops the captured target from these views before the references are
    // cleared.
    hjTitleWhiteRightView.setOnClickListener(null);
    hjTitleWhiteRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
