/*
 * Connects AT_HuanKuan_Activity to its layout. The constructor looks up the five views the
 * activity uses and routes taps on the back and next buttons to its onclick, and unbind later
 * clears all of it.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_HuanKuan_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_Activity target;

  private View atTitleBackView;
  private View atNextView;

  @UiThread
  public AT_HuanKuan_Activity_ViewBinding(AT_HuanKuan_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_Activity_ViewBinding(final AT_HuanKuan_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at bind time rather than later.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_huankuan_principal = Utils.findRequiredViewAsType(source, R.id.at_huankuan_principal, "field 'at_huankuan_principal'", TextView.class);
    target.at_huankuan_text = Utils.findRequiredViewAsType(source, R.id.at_huankuan_text, "field 'at_huankuan_text'", TextView.class);
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener drops taps that follow the first too quickly, so a quick double
    // press on next is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    atNextView = view;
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
    AT_HuanKuan_Activity target = this.target;
    // A second unbind throws; target is cleared first so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_huankuan_principal = null;
    target.at_huankuan_text = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;

    // Removing the listeners means the views no longer hold the activity.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}
