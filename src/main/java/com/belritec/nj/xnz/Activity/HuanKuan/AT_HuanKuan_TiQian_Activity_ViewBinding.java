/*
 * Connects the repayment screen to its layout. The constructor finds the four text views by id and
 * assigns them to the activity's fields. It then attaches debounced click listeners on the back
 * and next views, and both listeners forward to onclick. The two clickable views are kept in
 * fields so that unbind can detach their listeners later.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_HuanKuan_TiQian_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_TiQian_Activity target;

  private View view2131231236;

  private View view2131231053;

  @UiThread
  public AT_HuanKuan_TiQian_Activity_ViewBinding(AT_HuanKuan_TiQian_Activity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_TiQian_Activity_ViewBinding(final AT_HuanKuan_TiQian_Activity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with this quoted description if the id is missing or is not a
    // TextView.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_tiqian_money = Utils.findRequiredViewAsType(source, R.id.at_tiqian_money, "field 'at_tiqian_money'", TextView.class);
    target.at_tiqian_interest = Utils.findRequiredViewAsType(source, R.id.at_tiqian_interest, "field 'at_tiqian_interest'", TextView.class);
    target.at_tiqian_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_tiqian_totalAmount, "field 'at_tiqian_totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131231053 = view;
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
    AT_HuanKuan_TiQian_Activity target = this.target;
    // The target is cleared before anything else, so a second call to unbind throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_tiqian_money = null;
    target.at_tiqian_interest = null;
    target.at_tiqian_totalAmount = null;

    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
