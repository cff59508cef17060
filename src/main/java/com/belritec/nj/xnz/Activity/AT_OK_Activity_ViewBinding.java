/*
 * Connects AT_OK_Activity to its layout. It finds the required title TextView and the at_main
 * button, and makes the button forward debounced clicks to the activity's onclick. unbind detaches
 * the listener, nulls the field and throws if called twice.
 */
package com.belritec.nj.xnz.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_OK_Activity_ViewBinding implements Unbinder {
  private AT_OK_Activity target;

  private View view2131230978;

  @UiThread
  public AT_OK_Activity_ViewBinding(AT_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_OK_Activity_ViewBinding(final AT_OK_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The button view is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.at_main, "method 'onclick'");
    view2131230978 = view;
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
    AT_OK_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    view2131230978.setOnClickListener(null);
    view2131230978 = null;
  }
}
