/*
 * Binds the full-repayment fragment's fee row, three amount text views and the next button, which
 * forwards clicks to the fragment's onclick. The button has no field on the fragment, so its View
 * is kept here for unbind to remove the listener. unbind nulls the four view fields and detaches
 * the listener, and it throws IllegalStateException if called again.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_HuanKuan_All_Fragment_ViewBinding implements Unbinder {
  private AT_HuanKuan_All_Fragment target;

  /**
   * The only handle on the next button, which unbind needs in order to clear the listener.
   */
  private View nextView;

  @UiThread
  public AT_HuanKuan_All_Fragment_ViewBinding(final AT_HuanKuan_All_Fragment target, View source) {
    this.target = target;

    View view;
    target.at_huankuan_all_faxi = Utils.findRequiredViewAsType(source, R.id.at_huankuan_all_faxi, "field 'at_huankuan_all_faxi'", RelativeLayout.class);
    target.at_all_interest = Utils.findRequiredViewAsType(source, R.id.at_all_interest, "field 'at_all_interest'", TextView.class);
    target.at_all_inpenalty = Utils.findRequiredViewAsType(source, R.id.at_all_inpenalty, "field 'at_all_inpenalty'", TextView.class);
    target.at_all_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_all_totalAmount, "field 'at_all_totalAmount'", TextView.class);
    // The type is not checked, because only a click listener is attached to this view.
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    nextView = view;
    // Debounced: further clicks are ignored until the main thread re-enables clicks, so one tap
    // produces one onclick call.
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
    AT_HuanKuan_All_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_huankuan_all_faxi = null;
    target.at_all_interest = null;
    target.at_all_inpenalty = null;
    target.at_all_totalAmount = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
