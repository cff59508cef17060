/*
 * Wires the views of an AT_FanKui_Activity layout into the activity's fields and sends clicks on
 * two of them to its onclick method. The constructor looks up each view under one root view, and
 * unbind undoes that work. The two must be called in that order, and unbind only once.
 */
package com.belritec.nj.xnz.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_FanKui_Activity_ViewBinding implements Unbinder {
  private AT_FanKui_Activity target;

  private View atMyFankuiView;

  private View atTitleBackView;

  @UiThread
  public AT_FanKui_Activity_ViewBinding(AT_FanKui_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FanKui_Activity_ViewBinding(final AT_FanKui_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // This view is stored in a field and also gets a click listener. It is fetched untyped, then
    // cast, and kept in atMyFankuiView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.at_my_fankui, "field 'at_my_fankui' and method 'onclick'");
    target.at_my_fankui = Utils.castView(view, R.id.at_my_fankui, "field 'at_my_fankui'", TextView.class);
    atMyFankuiView = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'messageTextView'", EditText.class);
    // The back control is only listened to, never stored on the target, so just the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    AT_FanKui_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_my_fankui = null;
    target.tvNumber = null;
    target.messageTextView = null;

    atMyFankuiView.setOnClickListener(null);
    atMyFankuiView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
