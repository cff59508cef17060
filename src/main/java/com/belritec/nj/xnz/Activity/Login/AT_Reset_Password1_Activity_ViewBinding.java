/*
 * Binds the first password-recovery screen's views to the activity's fields and sends their taps
 * to its onclick method, following the ButterKnife binding contract. Each id is looked up in a
 * root view and cast to its field's type. Three clickable views are also kept here so that unbind
 * can remove their listeners. unbind then clears the fields, and a second call throws.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Reset_Password1_Activity_ViewBinding implements Unbinder {
  private AT_Reset_Password1_Activity target;

  private View atLoginView;
  private View atLoginCodeView;
  private View atTitleBackView;

  @UiThread
  public AT_Reset_Password1_Activity_ViewBinding(AT_Reset_Password1_Activity target) {
    // Searches the window's decor view, so the activity's layout must already be set and must
    // contain every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Reset_Password1_Activity_ViewBinding(final AT_Reset_Password1_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    // Both this listener and the code listener forward to the same onclick, which switches on the
    // view id. The debouncing listener drops repeated taps that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    atLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone_time = Utils.findRequiredViewAsType(source, R.id.at_phone_time, "field 'at_phone_time'", TextView.class);
    target.at_sign_yan = Utils.findRequiredViewAsType(source, R.id.at_sign_yan, "field 'at_sign_yan'", LinearLayout.class);
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    // at_title_back is bound only to the method. It has no field, so this stored View is its only
    // reference here.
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
    AT_Reset_Password1_Activity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_login_password_et = null;
    target.at_phone = null;
    target.at_login = null;
    target.at_login_code = null;
    target.at_phone_time = null;
    target.at_sign_yan = null;
    target.at_topll = null;

    // Removing the listeners drops the anonymous listeners, which each reference the activity.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atLoginCodeView.setOnClickListener(null);
    atLoginCodeView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
