/*
 * Binds the title text and WebView of an AT_Help_Activity into its fields and sends clicks on the
 * back and bottom controls to onclick. If a required view is missing from the layout, the
 * constructor throws. unbind detaches the listeners and clears the fields, so the activity stops
 * holding the views.
 */
package com.belritec.nj.xnz.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Help_Activity_ViewBinding implements Unbinder {
  private AT_Help_Activity target;

  private View atTitleBackView;

  private View atBottomView;

  @UiThread
  public AT_Help_Activity_ViewBinding(AT_Help_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Help_Activity_ViewBinding(final AT_Help_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_bottom, "method 'onclick'");
    atBottomView = view;
    // Reusing the local variable is harmless because the previous view is already saved in
    // atTitleBackView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Help_Activity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    // The listeners are removed because each one holds the activity as target.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atBottomView.setOnClickListener(null);
    atBottomView = null;
  }
}
