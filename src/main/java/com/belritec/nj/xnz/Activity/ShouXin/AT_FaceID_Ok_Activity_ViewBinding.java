/*
 * Binds AT_FaceID_Ok_Activity to its layout by finding four views inside a root view and storing
 * them in the activity's fields. It also routes clicks from three views, the login button, the
 * title back button and the agreement link, to the activity's onclick, which tells them apart by
 * id. unbind nulls those fields, removes all three listeners and drops the target. It throws if
 * called a second time.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_FaceID_Ok_Activity_ViewBinding implements Unbinder {
  private AT_FaceID_Ok_Activity target;

  private View atLoginView;

  private View atTitleBackView;

  private View atFaceidOkXieyiView;

  @UiThread
  public AT_FaceID_Ok_Activity_ViewBinding(AT_FaceID_Ok_Activity target) {
    // The decor view is used as the search root when the caller supplies none, covering the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FaceID_Ok_Activity_ViewBinding(final AT_FaceID_Ok_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    // Login is both a stored field and a click source, so it is found untyped once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    atLoginView = view;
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
    // The agreement link is bound for clicks only, with no activity field, so only this class
    // holds it. That reference is what unbind later uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.at_faceid_ok_xieyi, "method 'onclick'");
    atFaceidOkXieyiView = view;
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
    AT_FaceID_Ok_Activity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of calling methods
    // on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_login_chebox = null;
    target.at_xieyi_rl = null;
    target.at_login = null;

    // The listeners are detached so none of the three views still points back to the activity
    // after unbinding.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atFaceidOkXieyiView.setOnClickListener(null);
    atFaceidOkXieyiView = null;
  }
}
