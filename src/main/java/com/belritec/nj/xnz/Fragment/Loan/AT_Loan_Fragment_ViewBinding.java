/*
 * Connects AT_Loan_Fragment's view fields and its click handler to views found under the given
 * root, and undoes this on unbind. The constructor looks up five views by id into the fragment's
 * fields and gives two more views a debouncing listener that forwards to onclick. unbind clears
 * those fields and listeners, and works only once.
 */
package com.belritec.nj.xnz.Fragment.Loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Loan_Fragment_ViewBinding implements Unbinder {
  private AT_Loan_Fragment target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View view7f080206;

  private View view7f080070;

  @UiThread
  public AT_Loan_Fragment_ViewBinding(final AT_Loan_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.at_home_title_text = Utils.findRequiredViewAsType(source, R.id.at_home_title_text, "field 'at_home_title_text'", TextView.class);
    target.at_logn_nomore = Utils.findRequiredViewAsType(source, R.id.at_logn_nomore, "field 'at_logn_nomore'", TextView.class);
    target.at_home_sll = Utils.findRequiredViewAsType(source, R.id.at_home_sll, "field 'at_home_sll'", ScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_logn_recy = Utils.findRequiredViewAsType(source, R.id.at_logn_recy, "field 'at_logn_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    view7f080206 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, then calls onclick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_banner, "method 'onclick'");
    view7f080070 = view;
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
    AT_Loan_Fragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_home_title_text = null;
    target.at_logn_nomore = null;
    target.at_home_sll = null;
    target.smartRefreshLayout = null;
    target.at_logn_recy = null;

    view7f080206.setOnClickListener(null);
    view7f080206 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
