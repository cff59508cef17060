/*
 * Connects AT_ShouXin_OK_Activity to its layout by click listeners only. The back and order views
 * forward debounced clicks to onclick, and no view fields are set on the activity. unbind removes
 * both listeners once.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_ShouXin_OK_Activity_ViewBinding implements Unbinder {
  private AT_ShouXin_OK_Activity target;

  private View atWxokBackView;

  private View atWxokOrderView;

  @UiThread
  public AT_ShouXin_OK_Activity_ViewBinding(AT_ShouXin_OK_Activity target) {
    // Uses the window's decor view as the root for finding the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ShouXin_OK_Activity_ViewBinding(final AT_ShouXin_OK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The message says which method needed
    // it.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    atWxokBackView = view;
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
    AT_ShouXin_OK_Activity target = this.target;
    // Calling unbind again throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners and dropping the views stops them from holding the activity after
    // unbinding.
    atWxokBackView.setOnClickListener(null);
    atWxokBackView = null;
    atWxokOrderView.setOnClickListener(null);
    atWxokOrderView = null;
  }
}
