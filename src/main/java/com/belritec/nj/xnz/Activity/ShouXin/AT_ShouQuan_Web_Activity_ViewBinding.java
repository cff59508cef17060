/*
 * Connects AT_ShouQuan_Web_Activity to its layout. The constructor finds the title, web and next
 * views by id, stores them into the activity's fields, and sends clicks on next and title back to
 * its onclick through debouncing listeners. unbind undoes all of this once.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_ShouQuan_Web_Activity_ViewBinding implements Unbinder {
  private AT_ShouQuan_Web_Activity target;

  private View atNextView;

  private View atTitleBackView;

  @UiThread
  public AT_ShouQuan_Web_Activity_ViewBinding(AT_ShouQuan_Web_Activity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ShouQuan_Web_Activity_ViewBinding(final AT_ShouQuan_Web_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of the wrong type. The message names the field that failed.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    // The next button is looked up once and serves both as the bound field and as a click source.
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    // The view is kept so that unbind can remove its listener later.
    atNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    AT_ShouQuan_Web_Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;
    target.at_next = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are already
    // null.
    atNextView.setOnClickListener(null);
    atNextView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
