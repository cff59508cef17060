/*
 * Connects AT_ZhiChiYinHang_Activity to its layout. The constructor finds the title text and the
 * list view, stores them into the activity's fields, and sends a debounced title back click to
 * onclick. unbind clears the fields and the listener once.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_ZhiChiYinHang_Activity_ViewBinding implements Unbinder {
  private AT_ZhiChiYinHang_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_ZhiChiYinHang_Activity_ViewBinding(AT_ZhiChiYinHang_Activity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ZhiChiYinHang_Activity_ViewBinding(final AT_ZhiChiYinHang_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field name if the view is absent or not of the expected type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    // Only the title back view gets a listener, and it is kept so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    AT_ZhiChiYinHang_Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity drops its references to the views after
    // unbinding.
    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
