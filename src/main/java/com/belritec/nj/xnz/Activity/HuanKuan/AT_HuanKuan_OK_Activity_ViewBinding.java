/*
 * Connects AT_HuanKuan_OK_Activity's three buttons to its onclick method and undoes that in
 * unbind. No view fields are set, since the activity binds none; onclick tells the buttons apart
 * by view id.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_HuanKuan_OK_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_OK_Activity target;

  private View atWxokBackView;
  private View atWxokOrder1View;
  private View atWxokOrderView;

  @UiThread
  public AT_HuanKuan_OK_Activity_ViewBinding(AT_HuanKuan_OK_Activity target) {
    // Searches from the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_OK_Activity_ViewBinding(final AT_HuanKuan_OK_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, so a missing button fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    atWxokBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order1, "method 'onclick'");
    atWxokOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    atWxokOrderView = view;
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
    // Unlike the other binding, the field is cleared directly; the check makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops the views' references to the activity.
    atWxokBackView.setOnClickListener(null);
    atWxokBackView = null;
    atWxokOrder1View.setOnClickListener(null);
    atWxokOrder1View = null;
    atWxokOrderView.setOnClickListener(null);
    atWxokOrderView = null;
  }
}
