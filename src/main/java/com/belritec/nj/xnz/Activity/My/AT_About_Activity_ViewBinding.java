/*
 * Binds the about screen. The constructor stores the title text view into the activity and sends
 * clicks on the back button and both agreement entries to the activity's onclick. Unbind undoes
 * all of it and may run only once.
 */
package com.belritec.nj.xnz.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_About_Activity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind checks it to reject a second call.
   */
  private AT_About_Activity target;

  /**
   * Kept only for unbind, because the activity has no fields for these three clickable views.
   */
  private View atTitleBackView;

  private View atAboutUserView;

  private View atAboutUserysView;

  @UiThread
  public AT_About_Activity_ViewBinding(AT_About_Activity target) {
    // Searches the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_About_Activity_ViewBinding(final AT_About_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // Debounced, so a fast double tap finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_about_user, "method 'onclick'");
    atAboutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_about_userys, "method 'onclick'");
    atAboutUserysView = view;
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
    AT_About_Activity target = this.target;
    // Stops a repeated unbind before it reaches the views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atAboutUserView.setOnClickListener(null);
    atAboutUserView = null;
    atAboutUserysView.setOnClickListener(null);
    atAboutUserysView = null;
  }
}
