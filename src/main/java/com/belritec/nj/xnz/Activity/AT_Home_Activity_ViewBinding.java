/*
 * Connects AT_Home_Activity to its layout. It finds three required TextViews by id and stores them
 * in the activity's fields, and gives two buttons click listeners that forward to the activity's
 * onclick. The one-argument constructor searches from the window's decor view. The two button
 * views are kept only so unbind can detach their listeners; unbind also nulls the activity's
 * fields and may run only once.
 */
package com.belritec.nj.xnz.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Home_Activity_ViewBinding implements Unbinder {
  private AT_Home_Activity target;

  private View view2131230981;

  private View view2131230980;

  @UiThread
  public AT_Home_Activity_ViewBinding(AT_Home_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Activity_ViewBinding(final AT_Home_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_home_money = Utils.findRequiredViewAsType(source, R.id.at_home_money, "field 'at_home_money'", TextView.class);
    target.at_home_moneyall = Utils.findRequiredViewAsType(source, R.id.at_home_moneyall, "field 'at_home_moneyall'", TextView.class);
    // Both buttons share one handler, and onclick tells them apart by view id; the debouncing
    // listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.at_main_jiekuan, "method 'onclick'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "method 'onclick'");
    view2131230980 = view;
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
    AT_Home_Activity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_home_money = null;
    target.at_home_moneyall = null;

    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
  }
}
