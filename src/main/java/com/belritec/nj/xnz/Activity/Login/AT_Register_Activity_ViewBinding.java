/*
 * Wires the register screen's views into the activity's fields and routes their taps to its
 * onclick method, following the ButterKnife binding contract. The constructors look up each id in
 * a root view, cast it to the field's type and store it on the target. Four clickable views are
 * also kept in this object so that unbind can detach their listeners later. unbind clears the
 * target's fields and those listeners, after which this binding can't be unbound again.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Register_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AT_Register_Activity target;

  /**
   * These views are held only so that unbind can remove the click listeners the constructor
   * attached.
   */
  private View atLoginCodeView;
  private View atLoginView;
  private View atSignPassClick2View;
  /**
   * at_title_back has no field on the activity, so this is the only reference to it here.
   */
  private View atTitleBackView;

  @UiThread
  public AT_Register_Activity_ViewBinding(AT_Register_Activity target) {
    // Uses the window's decor view as the search root, so every id must already be in the layout
    // the activity has set; binding before the content view exists would fail the required
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Register_Activity_ViewBinding(final AT_Register_Activity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing from source, and the description string
    // names the field or method in that error message.
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    atLoginCodeView = view;
    // All four listeners forward to the same target.onclick, which must tell the tapped view apart
    // by its id. The debouncing listener drops repeated taps that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    target.at_xieyi_tv = Utils.findRequiredViewAsType(source, R.id.at_xieyi_tv, "field 'at_xieyi_tv'", TextView.class);
    target.at_login_password_et_pass2 = Utils.findRequiredViewAsType(source, R.id.at_login_password_et_pass2, "field 'at_login_password_et_pass2'", EditText.class);
    target.at_login_right2 = Utils.findRequiredViewAsType(source, R.id.at_login_right2, "field 'at_login_right2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_sign_pass_click2, "field 'at_sign_pass_click2' and method 'onclick'");
    target.at_sign_pass_click2 = Utils.castView(view, R.id.at_sign_pass_click2, "field 'at_sign_pass_click2'", ImageView.class);
    atSignPassClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_sign_chebox2 = Utils.findRequiredViewAsType(source, R.id.at_sign_chebox2, "field 'at_sign_chebox2'", CheckBox.class);
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    // Bound only to the click method, so no field is assigned and only the View is stored for
    // unbinding.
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
    AT_Register_Activity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_login_password_et = null;
    target.at_login_code = null;
    target.at_login = null;
    target.at_phone = null;
    target.at_login_chebox = null;
    target.at_xieyi_rl = null;
    target.at_xieyi_tv = null;
    target.at_login_password_et_pass2 = null;
    target.at_login_right2 = null;
    target.at_sign_pass_click2 = null;
    target.at_sign_chebox2 = null;
    target.at_topll = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which each
    // reference the activity.
    atLoginCodeView.setOnClickListener(null);
    atLoginCodeView = null;
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atSignPassClick2View.setOnClickListener(null);
    atSignPassClick2View = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
