/*
 * Connects the shop item screen to its layout for the ButterKnife library. The constructor finds
 * each view by id under a root view, stores it in the matching field of the activity, and gives
 * five clickable views a debouncing listener that calls the activity's onclick. unbind reverses
 * this. It clears the activity's fields, detaches every listener it added, and then marks the
 * binding as cleared.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.View.My_XBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Shop_Item_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings are already cleared, so a second
   * unbind throws.
   */
  private AT_Shop_Item_Activity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove the listener set on it.
   */
  private View view2131231162;

  private View view2131231163;

  private View view2131231236;

  private View view2131231167;

  private View view2131231192;

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(AT_Shop_Item_Activity target) {
    // Uses the activity window's decor view as the search root, so the activity's content must
    // already be inflated, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(final AT_Shop_Item_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description names the field in that error message.
    target.at_shop_item_web = Utils.findRequiredViewAsType(source, R.id.at_shop_item_web, "field 'at_shop_item_web'", WebView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_item_name = Utils.findRequiredViewAsType(source, R.id.at_shop_item_name, "field 'at_shop_item_name'", TextView.class);
    target.at_shop_item_xiaoliang = Utils.findRequiredViewAsType(source, R.id.at_shop_item_xiaoliang, "field 'at_shop_item_xiaoliang'", TextView.class);
    target.at_shop_item_time = Utils.findRequiredViewAsType(source, R.id.at_shop_item_time, "field 'at_shop_item_time'", TextView.class);
    // This view is both a field and a click target. It is looked up once, cast for the field, and
    // the same reference is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.at_shop_item_address, "field 'at_shop_item_address' and method 'onclick'");
    target.at_shop_item_address = Utils.castView(view, R.id.at_shop_item_address, "field 'at_shop_item_address'", TextView.class);
    view2131231162 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onclick, which has to tell the views apart by id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize' and method 'onclick'");
    target.at_shop_item_listsize = Utils.castView(view, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize'", TextView.class);
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_shop_item_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_item_recy, "field 'at_shop_item_recy'", RecyclerView.class);
    target.at_shop_heng_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_heng_recy, "field 'at_shop_heng_recy'", RecyclerView.class);
    target.at_shop_itme_banner = Utils.findRequiredViewAsType(source, R.id.at_shop_itme_banner, "field 'at_shop_itme_banner'", My_XBanner.class);
    // The back, time and phone views are bound only for clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_item_timecilick, "method 'onclick'");
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_phone, "method 'onclick'");
    view2131231192 = view;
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
    AT_Shop_Item_Activity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the guard above.
    this.target = null;

    target.at_shop_item_web = null;
    target.smartRefreshLayout = null;
    target.at_shop_item_name = null;
    target.at_shop_item_xiaoliang = null;
    target.at_shop_item_time = null;
    target.at_shop_item_address = null;
    target.at_shop_item_listsize = null;
    target.at_shop_item_recy = null;
    target.at_shop_heng_recy = null;
    target.at_shop_itme_banner = null;

    // Removing each listener means the views no longer keep the anonymous listeners, and through
    // them the activity, reachable.
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
  }
}
