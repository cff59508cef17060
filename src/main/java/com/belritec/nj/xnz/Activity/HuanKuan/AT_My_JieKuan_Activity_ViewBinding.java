/*
 * Connects the loan list screen to its layout. The constructor assigns the title text, the tab
 * indicator and the pager to the activity's fields. It also attaches a debounced click listener on
 * the back view that forwards to onclick. unbind reverses all of this.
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

public class AT_My_JieKuan_Activity_ViewBinding implements Unbinder {
  private AT_My_JieKuan_Activity target;

  private View view2131231236;

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(AT_My_JieKuan_Activity target) {
    // Searches the whole window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(final AT_My_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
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
    AT_My_JieKuan_Activity target = this.target;
    // The target is cleared first, so calling unbind twice throws instead of releasing views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;

    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
