/*
 * Binds the views of AT_JieKuan_Activity's layout to the activity's fields and sends clicks on
 * nine of those views to its single onclick method. The constructor finds each view under a root
 * view, casts it to the field's type and stores it on the activity. Views that take clicks are
 * also kept in this object's own fields, so unbind can later remove their listeners. unbind may
 * run only once after binding; it clears the activity's view fields and then detaches every
 * listener.
 */
package com.belritec.nj.xnz.Activity.JieKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_JieKuan_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AT_JieKuan_Activity target;

  /**
   * Each view with a click listener is also kept in a field like this one, so unbind can remove
   * the listener; this one holds at_title_right_img.
   */
  private View view2131231238;

  private View view2131230980;

  private View view2131231236;

  private View view2131231279;

  private View view2131231271;

  private View view2131231273;

  private View view2131231275;

  private View view2131231265;

  private View view2131230772;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the content layout must already be set, or the required lookups fail.
   */
  @UiThread
  public AT_JieKuan_Activity_ViewBinding(AT_JieKuan_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(final AT_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // at_title_right_img is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    view2131231238 = view;
    // Every listener forwards to the same target.onclick, which must tell the views apart by id;
    // the debouncing base class drops a click that follows another one before the main thread has
    // re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.at_jiekuan_money = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_money, "field 'at_jiekuan_money'", EditText.class);
    target.at_jiekuan_zhanghu = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu, "field 'at_jiekuan_zhanghu'", TextView.class);
    target.at_jiekuan_huantv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv, "field 'at_jiekuan_huantv'", TextView.class);
    target.at_jiekuan_huantv1 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_huantv1, "field 'at_jiekuan_huantv1'", TextView.class);
    target.at_jiekuan_buytv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_buytv, "field 'at_jiekuan_buytv'", TextView.class);
    target.at_jiekuan_timetv = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_timetv, "field 'at_jiekuan_timetv'", TextView.class);
    target.at_jiekuan_allmoney = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_allmoney, "field 'at_jiekuan_allmoney'", TextView.class);
    target.at_jiekuan_jh_tv1 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv1, "field 'at_jiekuan_jh_tv1'", TextView.class);
    target.at_jiekuan_jh_tv2 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv2, "field 'at_jiekuan_jh_tv2'", TextView.class);
    target.at_jiekuan_jh_tv3 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv3, "field 'at_jiekuan_jh_tv3'", TextView.class);
    target.at_jiekuan_jh_tv4 = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_jh_tv4, "field 'at_jiekuan_jh_tv4'", TextView.class);
    target.at_jiekuan_zhanghu_no = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_no, "field 'at_jiekuan_zhanghu_no'", TextView.class);
    target.at_jiekuan_zhanghu_img = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_img, "field 'at_jiekuan_zhanghu_img'", ImageView.class);
    target.at_jiekuan_zhanghu_ll = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_ll, "field 'at_jiekuan_zhanghu_ll'", LinearLayout.class);
    target.at_jiekuan_zhanghu_log = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_zhanghu_log, "field 'at_jiekuan_zhanghu_log'", ImageView.class);
    target.at_bangka_chebox = Utils.findRequiredViewAsType(source, R.id.at_bangka_chebox, "field 'at_bangka_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    // Same dual pattern as the title image: stored on the activity as a TextView and kept here for
    // its listener.
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "field 'at_main_huankuan' and method 'onclick'");
    target.at_main_huankuan = Utils.castView(view, R.id.at_main_huankuan, "field 'at_main_huankuan'", TextView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_jiekuan_minmoney = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_minmoney, "field 'at_jiekuan_minmoney'", TextView.class);
    // From here on the views only take clicks and get no field on the activity, so the field in
    // this object is the only reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_time_ll, "method 'onclick'");
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_buy_ll, "method 'onclick'");
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_huan_ll, "method 'onclick'");
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atjiekuan_jihua_ll, "method 'onclick'");
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_xieyi_tv1, "method 'onclick'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_bangka, "method 'onclick'");
    view2131230772 = view;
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
    // Reading target and clearing it before anything else makes a second call throw instead of
    // dereferencing listener fields that are already null.
    AT_JieKuan_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so that it stops referencing the old view tree.
    target.at_title_tv = null;
    target.at_title_right_img = null;
    target.at_jiekuan_money = null;
    target.at_jiekuan_zhanghu = null;
    target.at_jiekuan_huantv = null;
    target.at_jiekuan_huantv1 = null;
    target.at_jiekuan_buytv = null;
    target.at_jiekuan_timetv = null;
    target.at_jiekuan_allmoney = null;
    target.at_jiekuan_jh_tv1 = null;
    target.at_jiekuan_jh_tv2 = null;
    target.at_jiekuan_jh_tv3 = null;
    target.at_jiekuan_jh_tv4 = null;
    target.at_jiekuan_zhanghu_no = null;
    target.at_jiekuan_zhanghu_img = null;
    target.at_jiekuan_zhanghu_ll = null;
    target.at_jiekuan_zhanghu_log = null;
    target.at_bangka_chebox = null;
    target.at_xieyi_rl = null;
    target.at_main_huankuan = null;
    target.at_jiekuan_minmoney = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from these views.
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
