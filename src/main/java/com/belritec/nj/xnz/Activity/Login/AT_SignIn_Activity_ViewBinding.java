/*
 * Wires the sign-in screen to its layout. The constructor looks up each required view by id and
 * stores it into the matching field of the activity. It also routes clicks on eight of those views
 * to the activity's single onclick method. The binding lasts until unbind, which clears the
 * activity fields and detaches every listener it attached; unbind may run only once. Views that
 * carry a listener are also kept in this object's own fields, so unbind can reach them even where
 * the activity has no field for them.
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

public class AT_SignIn_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is the sign that the bindings were
   * already cleared.
   */
  private AT_SignIn_Activity target;

  /**
   * This and the following View fields hold the clickable views only so unbind can remove their
   * listeners; each is set once in the constructor.
   */
  private View atLoginView;

  private View atLoginPassView;

  private View atLoginCodeView;

  private View atSignPassClickView;

  private View atTitleBackView;

  private View atSignTextMimaView;

  private View atSignTextYanView;

  private View atSignTextWangjiView;

  @UiThread
  public AT_SignIn_Activity_ViewBinding(AT_SignIn_Activity target) {
    // Searches the whole window from its decor view, so the activity's content layout must already
    // be set, otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_SignIn_Activity_ViewBinding(final AT_SignIn_Activity target, View source) {
    this.target = target;

    View view;
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_login_password_et_pass = Utils.findRequiredViewAsType(source, R.id.at_login_password_et_pass, "field 'at_login_password_et_pass'", EditText.class);
    target.at_phone = Utils.findRequiredViewAsType(source, R.id.at_phone, "field 'at_phone'", TextView.class);
    // Fetched as a plain View first because the same instance is needed both for the typed field
    // and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onclick, which must tell the views apart by
        // their id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login_pass, "field 'at_login_pass' and method 'onclick'");
    target.at_login_pass = Utils.castView(view, R.id.at_login_pass, "field 'at_login_pass'", TextView.class);
    atLoginPassView = view;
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
    // These views are only stored in the activity, with no click handling.
    target.at_phone_time = Utils.findRequiredViewAsType(source, R.id.at_phone_time, "field 'at_phone_time'", TextView.class);
    target.at_sign_mi = Utils.findRequiredViewAsType(source, R.id.at_sign_mi, "field 'at_sign_mi'", LinearLayout.class);
    target.at_sign_yan = Utils.findRequiredViewAsType(source, R.id.at_sign_yan, "field 'at_sign_yan'", LinearLayout.class);
    target.at_sign_chebox = Utils.findRequiredViewAsType(source, R.id.at_sign_chebox, "field 'at_sign_chebox'", CheckBox.class);
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_login_right = Utils.findRequiredViewAsType(source, R.id.at_login_right, "field 'at_login_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_sign_pass_click, "field 'at_sign_pass_click' and method 'onclick'");
    target.at_sign_pass_click = Utils.castView(view, R.id.at_sign_pass_click, "field 'at_sign_pass_click'", ImageView.class);
    atSignPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound for a click only: the activity has no field for this view, so this object's reference
    // is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_text_mima, "method 'onclick'");
    atSignTextMimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_text_yan, "method 'onclick'");
    atSignTextYanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sign_text_wangji, "method 'onclick'");
    atSignTextWangjiView = view;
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
    AT_SignIn_Activity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field set in the constructor, so the activity holds no views after
    // unbinding.
    target.at_login_password_et = null;
    target.at_login_password_et_pass = null;
    target.at_phone = null;
    target.at_login = null;
    target.at_login_pass = null;
    target.at_login_code = null;
    target.at_phone_time = null;
    target.at_sign_mi = null;
    target.at_sign_yan = null;
    target.at_sign_chebox = null;
    target.at_topll = null;
    target.at_login_right = null;
    target.at_sign_pass_click = null;

    // Removing the listeners drops the anonymous handlers, each of which keeps a reference to the
    // activity.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atLoginPassView.setOnClickListener(null);
    atLoginPassView = null;
    atLoginCodeView.setOnClickListener(null);
    atLoginCodeView = null;
    atSignPassClickView.setOnClickListener(null);
    atSignPassClickView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atSignTextMimaView.setOnClickListener(null);
    atSignTextMimaView = null;
    atSignTextYanView.setOnClickListener(null);
    atSignTextYanView = null;
    atSignTextWangjiView.setOnClickListener(null);
    atSignTextWangjiView = null;
  }
}
