/*
 * Connects the item detail screen to its layout for the ButterKnife library. The constructor fills
 * ten view fields on the activity. It also gives the back and buy views debouncing listeners that
 * call the activity's onclick. unbind nulls those fields, detaches both listeners and marks the
 * binding as cleared.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Shop_XiangQing_Activity_ViewBinding implements Unbinder {
  private AT_Shop_XiangQing_Activity target;

  /**
   * Both click views are kept so unbind can remove the listeners set on them.
   */
  private View view2131231236;

  private View view2131231146;

  @UiThread
  public AT_Shop_XiangQing_Activity_ViewBinding(AT_Shop_XiangQing_Activity target) {
    // Searches from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_XiangQing_Activity_ViewBinding(final AT_Shop_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops one of these ids fails here.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_shop_list1_name = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_name, "field 'at_shop_list1_name'", TextView.class);
    target.at_shop_list1_shop_name = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_shop_name, "field 'at_shop_list1_shop_name'", TextView.class);
    target.at_shop_list1_money = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_money, "field 'at_shop_list1_money'", TextView.class);
    target.at_shop_list1_tag1 = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_tag1, "field 'at_shop_list1_tag1'", TextView.class);
    target.at_shop_xq_money = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_money, "field 'at_shop_xq_money'", TextView.class);
    target.at_shop_xq_zhe = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_zhe, "field 'at_shop_xq_zhe'", TextView.class);
    target.at_shop_xq_allmoney = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_allmoney, "field 'at_shop_xq_allmoney'", TextView.class);
    target.at_shop_xiangqing_jieshao_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_jieshao_recy, "field 'at_shop_xiangqing_jieshao_recy'", RecyclerView.class);
    target.at_shop_xiangqing_xuzhi_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_xuzhi_recy, "field 'at_shop_xiangqing_xuzhi_recy'", RecyclerView.class);
    // The back and buy views are bound only for clicks. Both route to onclick, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sho_xq_buying, "method 'onclick'");
    view2131231146 = view;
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
    AT_Shop_XiangQing_Activity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_shop_list1_name = null;
    target.at_shop_list1_shop_name = null;
    target.at_shop_list1_money = null;
    target.at_shop_list1_tag1 = null;
    target.at_shop_xq_money = null;
    target.at_shop_xq_zhe = null;
    target.at_shop_xq_allmoney = null;
    target.at_shop_xiangqing_jieshao_recy = null;
    target.at_shop_xiangqing_xuzhi_recy = null;

    // Detaching the listeners leaves the views with no reference to the activity.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
  }
}
