/*
 * Connects AT_Shop_FenLei_Activity to its layout: the constructor finds the title text, refresh
 * layout, grid and empty-list view by id and stores them in the activity's fields. It also gives
 * the back view a click listener that calls onclick. unbind clears those fields and the listener,
 * and throws if run a second time.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Shop_FenLei_Activity_ViewBinding implements Unbinder {
  private AT_Shop_FenLei_Activity target;

  private View view7f0902ab;

  @UiThread
  public AT_Shop_FenLei_Activity_ViewBinding(AT_Shop_FenLei_Activity target) {
    // Given only the activity, every lookup searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_FenLei_Activity_ViewBinding(final AT_Shop_FenLei_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_fenlei_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_fenlei_recy, "field 'at_shop_fenlei_recy'", RecyclerView.class);
    target.at_no_list = Utils.findRequiredViewAsType(source, R.id.at_no_list, "field 'at_no_list'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view7f0902ab = view;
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
    AT_Shop_FenLei_Activity target = this.target;
    // target is cleared first to mark the binding as released, so a second unbind throws instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.smartRefreshLayout = null;
    target.at_shop_fenlei_recy = null;
    target.at_no_list = null;

    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
