/*
 * Connects an AT_Web_Activity to its layout views. The constructor looks up the title TextView and
 * the WebView by id and stores them in the activity's fields. It also sends clicks on the
 * title-bar back view to the activity's onclick through a debouncing listener. unbind undoes all
 * of this and can succeed only once per binding.
 */
package com.belritec.nj.xnz.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Web_Activity_ViewBinding implements Unbinder {
  private AT_Web_Activity target;

  private View view7f0901e7;

  @UiThread
  public AT_Web_Activity_ViewBinding(AT_Web_Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Web_Activity_ViewBinding(final AT_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    // Keeping the view in view7f0901e7 lets unbind remove the listener from the same view it was
    // attached to.
    view7f0901e7 = view;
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
    AT_Web_Activity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
  }
}
