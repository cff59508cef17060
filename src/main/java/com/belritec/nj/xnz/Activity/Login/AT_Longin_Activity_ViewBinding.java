/*
 * Finds the login form's title, phone and code inputs, code button, consent checkbox and login
 * button, and stores them in the activity's fields. It also routes clicks on five controls to the
 * activity's onclick. Views that need both a field and a click handler are looked up once, then
 * cast to their field type. unbind nulls every field and listener, so the activity must not touch
 * these fields after it runs.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Longin_Activity_ViewBinding implements Unbinder {
  private AT_Longin_Activity target;

  /**
   * One reference per clicked control, kept only so unbind can remove its listener; the code and
   * login views are held here as well as in the activity's fields.
   */
  private View view2131230966;

  private View view2131230964;

  private View view2131231236;

  private View view2131230963;

  private View view2131231307;

  @UiThread
  public AT_Longin_Activity_ViewBinding(AT_Longin_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Longin_Activity_ViewBinding(final AT_Longin_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is not in the
    // layout, and a view of the wrong type also throws.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    // Checks that the view found above is a TextView; the same view then receives the click
    // listener.
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_log_tv, "method 'onclick'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_intent1, "method 'onclick'");
    view2131231307 = view;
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
    AT_Longin_Activity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of reaching
    // the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_login_phone_et = null;
    target.at_login_code = null;
    target.at_login_password_et = null;
    target.at_login_chebox = null;
    target.at_login = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
  }
}
