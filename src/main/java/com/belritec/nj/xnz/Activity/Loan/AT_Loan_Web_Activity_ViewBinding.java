/*
 * Binds the loan web screen's title text and web view into the activity's fields, and routes the
 * back control's clicks to the activity's onclick; unbind reverses both. The one-argument
 * constructor searches from the window's decor view, so it must run after the content view is set,
 * or the required lookups throw.
 */
package com.belritec.nj.xnz.Activity.Loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Loan_Web_Activity_ViewBinding implements Unbinder {
  private AT_Loan_Web_Activity target;

  /**
   * Kept only so unbind can detach this control's click listener.
   */
  private View view2131231236;

  @UiThread
  public AT_Loan_Web_Activity_ViewBinding(AT_Loan_Web_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Loan_Web_Activity_ViewBinding(final AT_Loan_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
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
    AT_Loan_Web_Activity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
