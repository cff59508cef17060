/*
 * Connects views found by id under a root view to fields of an AT_Order_XiangQing_Activity, and
 * sends clicks on eight of those views to its onclick method. The constructor stores each view in
 * the activity. For each clickable view it also keeps its own reference and sets a listener.
 * unbind later nulls the activity's fields, removes those listeners and drops its references. The
 * constructor needs the activity's layout to be in place already, and unbind may run only once per
 * binding.
 */
package com.belritec.nj.xnz.Activity.Order;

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

public class AT_Order_XiangQing_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private AT_Order_XiangQing_Activity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener. Five of them (back,
   * phone, zk, jilu, adderss) have no field in the activity and are held only here.
   */
  private View titleRightImgView;
  private View mendianRlView;
  private View nextView;
  private View backView;
  private View phoneView;
  private View zkView;
  private View jiluView;
  private View adderssView;

  @UiThread
  public AT_Order_XiangQing_Activity_ViewBinding(AT_Order_XiangQing_Activity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole view tree can be
    // found once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_XiangQing_Activity_ViewBinding(final AT_Order_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has the wrong type, so a layout change shows up at bind time rather than as a later
    // null.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Clickable views are looked up first as plain Views and cast separately, so one reference
    // serves both the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    titleRightImgView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click from
    // any such listener is still pending, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onclick with the clicked view, so the activity has to
        // tell them apart by view id.
        target.onclick(p0);
      }
    });
    target.at_order_xq_item_mame = Utils.findRequiredViewAsType(source, R.id.at_order_xq_item_mame, "field 'at_order_xq_item_mame'", TextView.class);
    target.at_order_xq_shop_mame = Utils.findRequiredViewAsType(source, R.id.at_order_xq_shop_mame, "field 'at_order_xq_shop_mame'", TextView.class);
    target.at_order_xq_money = Utils.findRequiredViewAsType(source, R.id.at_order_xq_money, "field 'at_order_xq_money'", TextView.class);
    target.at_order_xiangqing_time = Utils.findRequiredViewAsType(source, R.id.at_order_xiangqing_time, "field 'at_order_xiangqing_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_order_mendian_rl, "field 'at_order_mendian_rl' and method 'onclick'");
    target.at_order_mendian_rl = Utils.castView(view, R.id.at_order_mendian_rl, "field 'at_order_mendian_rl'", RelativeLayout.class);
    mendianRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_mendian_size = Utils.findRequiredViewAsType(source, R.id.at_order_mendian_size, "field 'at_order_mendian_size'", TextView.class);
    target.at_order_liet_shop_name = Utils.findRequiredViewAsType(source, R.id.at_order_liet_shop_name, "field 'at_order_liet_shop_name'", TextView.class);
    target.at_order_list_shop_adderss = Utils.findRequiredViewAsType(source, R.id.at_order_list_shop_adderss, "field 'at_order_list_shop_adderss'", TextView.class);
    target.at_order_xq_cishu = Utils.findRequiredViewAsType(source, R.id.at_order_xq_cishu, "field 'at_order_xq_cishu'", TextView.class);
    target.at_shop_xiangqing_jieshao_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_jieshao_recy, "field 'at_shop_xiangqing_jieshao_recy'", RecyclerView.class);
    target.at_order_guze_recy = Utils.findRequiredViewAsType(source, R.id.at_order_guze_recy, "field 'at_order_guze_recy'", RecyclerView.class);
    target.at_order_sqzk_text = Utils.findRequiredViewAsType(source, R.id.at_order_sqzk_text, "field 'at_order_sqzk_text'", TextView.class);
    target.at_order_sqzk_img = Utils.findRequiredViewAsType(source, R.id.at_order_sqzk_img, "field 'at_order_sqzk_img'", ImageView.class);
    target.at_order_bottom = Utils.findRequiredViewAsType(source, R.id.at_order_bottom, "field 'at_order_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_order_xq_next, "field 'at_order_xq_next' and method 'onclick'");
    target.at_order_xq_next = Utils.castView(view, R.id.at_order_xq_next, "field 'at_order_xq_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_xq_guoqi = Utils.findRequiredViewAsType(source, R.id.at_order_xq_guoqi, "field 'at_order_xq_guoqi'", ImageView.class);
    target.at_order_xq_shiyong = Utils.findRequiredViewAsType(source, R.id.at_order_xq_shiyong, "field 'at_order_xq_shiyong'", ImageView.class);
    // Bound for the click method only: the activity gets no field, and the view is reachable only
    // through backView.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_xq_phone, "method 'onclick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_sq_zk, "method 'onclick'");
    zkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_jilu, "method 'onclick'");
    jiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_xq_adderss, "method 'onclick'");
    adderssView = view;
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
    AT_Order_XiangQing_Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the guard above still trips on a later
    // call even if a step below throws.
    this.target = null;

    // After this the activity's view fields read null, so activity code that touches them after
    // unbind must expect null.
    target.at_title_tv = null;
    target.at_title_right_img = null;
    target.at_order_xq_item_mame = null;
    target.at_order_xq_shop_mame = null;
    target.at_order_xq_money = null;
    target.at_order_xiangqing_time = null;
    target.at_order_mendian_rl = null;
    target.at_order_mendian_size = null;
    target.at_order_liet_shop_name = null;
    target.at_order_list_shop_adderss = null;
    target.at_order_xq_cishu = null;
    target.at_shop_xiangqing_jieshao_recy = null;
    target.at_order_guze_recy = null;
    target.at_order_sqzk_text = null;
    target.at_order_sqzk_img = null;
    target.at_order_bottom = null;
    target.at_order_xq_next = null;
    target.at_order_xq_guoqi = null;
    target.at_order_xq_shiyong = null;

    // Removing each listener drops the listener objects that hold the activity, so the views no
    // longer keep it reachable.
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    mendianRlView.setOnClickListener(null);
    mendianRlView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    zkView.setOnClickListener(null);
    zkView = null;
    jiluView.setOnClickListener(null);
    jiluView = null;
    adderssView.setOnClickListener(null);
    adderssView = null;
  }
}
