/*
 * Connects AT_SouSuo_Activity's four annotated view fields to views in its layout and sends clicks
 * on the back button to onclick. Each lookup requires the view to exist with the expected type and
 * throws if it does not. unbind sets the fields to null and removes the click listener. Calling
 * unbind a second time throws.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_SouSuo_Activity_ViewBinding implements Unbinder {
  private AT_SouSuo_Activity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131231196;

  @UiThread
  public AT_SouSuo_Activity_ViewBinding(AT_SouSuo_Activity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_SouSuo_Activity_ViewBinding(final AT_SouSuo_Activity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_sousuo_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_sousuo_recy, "field 'at_shop_sousuo_recy'", RecyclerView.class);
    target.at_shop_sousuo_edtext = Utils.findRequiredViewAsType(source, R.id.at_shop_sousuo_edtext, "field 'at_shop_sousuo_edtext'", EditText.class);
    target.at_no_list = Utils.findRequiredViewAsType(source, R.id.at_no_list, "field 'at_no_list'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_shop_sousuo_back, "method 'onclick'");
    view2131231196 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // cleared.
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
    AT_SouSuo_Activity target = this.target;
    // Clearing target first makes a second unbind fail rather than act on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.at_shop_sousuo_recy = null;
    target.at_shop_sousuo_edtext = null;
    target.at_no_list = null;

    view2131231196.setOnClickListener(null);
    view2131231196 = null;
  }
}
