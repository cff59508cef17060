/*
 * Binds the views of AT_Shops_Fragment by id into its fields and sends clicks on three views to
 * its onclick method. For at_shop_city, at_shop_sousuo and at_shop_kf, the constructor also keeps
 * the view in a private field and installs a DebouncingOnClickListener that passes the clicked
 * view to target.onclick, so onclick can tell the three apart. unbind nulls the bound fields, then
 * removes the three listeners through the kept views and drops those references. It may run only
 * once.
 */
package com.belritec.nj.xnz.Fragment.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.View.ScrillView.AnimationNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class AT_Shops_Fragment_ViewBinding implements Unbinder {
  private AT_Shops_Fragment target;

  private View view2131231150;

  private View view2131231195;

  private View view2131231174;

  @UiThread
  public AT_Shops_Fragment_ViewBinding(final AT_Shops_Fragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found once, cast separately to
    // TextView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.at_shop_city, "field 'at_shop_city' and method 'onclick'");
    target.at_shop_city = Utils.castView(view, R.id.at_shop_city, "field 'at_shop_city'", TextView.class);
    view2131231150 = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_homebanner = Utils.findRequiredViewAsType(source, R.id.at_homebanner, "field 'at_homebanner'", XBanner.class);
    target.at_shop_banner2 = Utils.findRequiredViewAsType(source, R.id.at_shop_banner2, "field 'at_shop_banner2'", XBanner.class);
    target.at_home_caidan_recy = Utils.findRequiredViewAsType(source, R.id.at_home_caidan_recy, "field 'at_home_caidan_recy'", RecyclerView.class);
    target.at_scroll = Utils.findRequiredViewAsType(source, R.id.at_scroll, "field 'at_scroll'", AnimationNestedScrollView.class);
    target.at_home_fujin_recy = Utils.findRequiredViewAsType(source, R.id.at_home_fujin_recy, "field 'at_home_fujin_recy'", RecyclerView.class);
    target.at_shop_qita_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_qita_recy, "field 'at_shop_qita_recy'", RecyclerView.class);
    target.at_shop_text1 = Utils.findRequiredViewAsType(source, R.id.at_shop_text1, "field 'at_shop_text1'", TextView.class);
    target.at_shop_text2 = Utils.findRequiredViewAsType(source, R.id.at_shop_text2, "field 'at_shop_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_shop_sousuo, "field 'at_shop_sousuo' and method 'onclick'");
    target.at_shop_sousuo = Utils.castView(view, R.id.at_shop_sousuo, "field 'at_shop_sousuo'", RelativeLayout.class);
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_text = Utils.findRequiredViewAsType(source, R.id.at_text, "field 'at_text'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // at_shop_kf has no field in the fragment and is bound only for its click, so this reference
    // exists only to remove the listener later.
    view = Utils.findRequiredView(source, R.id.at_shop_kf, "method 'onclick'");
    view2131231174 = view;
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
    AT_Shops_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.at_shop_city = null;
    target.smartRefreshLayout = null;
    target.at_homebanner = null;
    target.at_shop_banner2 = null;
    target.at_home_caidan_recy = null;
    target.at_scroll = null;
    target.at_home_fujin_recy = null;
    target.at_shop_qita_recy = null;
    target.at_shop_text1 = null;
    target.at_shop_text2 = null;
    target.at_shop_sousuo = null;
    target.at_text = null;
    target.img = null;

    // Listeners are removed through the kept views because the fragment's fields were just nulled,
    // and at_shop_kf never had a field.
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
  }
}
