/*
 * Connects the activity's fields and click handler to views in its layout. The constructor looks
 * up each required view by id inside the given root, which defaults to the window's decor view,
 * and stores it on the target. It also attaches debouncing click listeners to the repay and back
 * views, both forwarding to target.onclick. unbind undoes this exactly once: it clears the target
 * fields, detaches both listeners and refuses a second call.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_My_JieKuan_XiangQing_Activity_ViewBinding implements Unbinder {
  private AT_My_JieKuan_XiangQing_Activity target;

  /**
   * Holds the at_next view so unbind can remove its click listener.
   */
  private View view7f0900a4;

  /**
   * Holds the back view, which has no field on the target, only a listener.
   */
  private View view7f090438;

  @UiThread
  public AT_My_JieKuan_XiangQing_Activity_ViewBinding(AT_My_JieKuan_XiangQing_Activity target) {
    // Uses the whole window as the search root, so every id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_XiangQing_Activity_ViewBinding(final AT_My_JieKuan_XiangQing_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_jiekuan_xiangqing_tile = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_tile, "field 'at_jiekuan_xiangqing_tile'", TextView.class);
    target.at_jiekuan_xiangqing_moeny = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_moeny, "field 'at_jiekuan_xiangqing_moeny'", TextView.class);
    target.at_jiekuan_xiangqing_lx = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_lx, "field 'at_jiekuan_xiangqing_lx'", TextView.class);
    target.at_jiekuan_xiangqing_fx = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_xiangqing_fx, "field 'at_jiekuan_xiangqing_fx'", TextView.class);
    // One lookup serves both the at_next field and its click listener.
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title33, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.atyinying = Utils.findRequiredViewAsType(source, R.id.atyinying, "field 'atyinying'", RelativeLayout.class);
    // The back view is fetched only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view7f090438 = view;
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
    AT_My_JieKuan_XiangQing_Activity target = this.target;
    // target is nulled just below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_jiekuan_xiangqing_tile = null;
    target.at_jiekuan_xiangqing_moeny = null;
    target.at_jiekuan_xiangqing_lx = null;
    target.at_jiekuan_xiangqing_fx = null;
    target.at_next = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;
    target.bottom = null;
    target.atyinying = null;

    // Listeners are detached before the references are dropped, so later taps no longer reach the
    // cleared target.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
  }
}
