/*
 * Connects AT_Confirm_Order_Activity to its layout: the constructor finds six views by id under a
 * root view and stores them in the activity's fields. It then gives the back and buy views click
 * listeners that both call the activity's onclick with the clicked view. unbind reverses this,
 * clearing those fields and both listeners, and can run only once per binding.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Confirm_Order_Activity_ViewBinding implements Unbinder {
  private AT_Confirm_Order_Activity target;

  private View view7f0902ab;

  private View view7f0902d2;

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(AT_Confirm_Order_Activity target) {
    // Given only the activity, the window's decor view is the root, so every lookup searches the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(final AT_Confirm_Order_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_confirm_img = Utils.findRequiredViewAsType(source, R.id.at_confirm_img, "field 'at_confirm_img'", ImageView.class);
    target.at_item_name = Utils.findRequiredViewAsType(source, R.id.at_item_name, "field 'at_item_name'", TextView.class);
    target.at_shop_name = Utils.findRequiredViewAsType(source, R.id.at_shop_name, "field 'at_shop_name'", TextView.class);
    target.at_confirm_allmoney = Utils.findRequiredViewAsType(source, R.id.at_confirm_allmoney, "field 'at_confirm_allmoney'", TextView.class);
    target.at_confirm_money = Utils.findRequiredViewAsType(source, R.id.at_confirm_money, "field 'at_confirm_money'", TextView.class);
    // Back and buy pass the clicked view to the same onclick, so any difference between the two
    // actions lies in how onclick treats that view.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view7f0902ab = view;
    // A debouncing listener is used, so a rapid second tap is dropped instead of calling onclick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_confirm_buy, "method 'onclick'");
    view7f0902d2 = view;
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
    AT_Confirm_Order_Activity target = this.target;
    // The null target marks a binding already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_confirm_img = null;
    target.at_item_name = null;
    target.at_shop_name = null;
    target.at_confirm_allmoney = null;
    target.at_confirm_money = null;

    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
  }
}
