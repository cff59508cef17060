/*
 * Looks up seven views of AT_FaceID_Activity inside a given root, stores them in the activity's
 * fields, and sends clicks on the login button and the title back button to the activity's single
 * onclick method. unbind reverses this by clearing those fields, detaching both listeners and
 * dropping the target. Construction binds once, and a second unbind throws, so each instance
 * supports exactly one bind and one unbind.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_FaceID_Activity_ViewBinding implements Unbinder {
  private AT_FaceID_Activity target;

  private View atLoginView;

  private View atTitleBackView;

  @UiThread
  public AT_FaceID_Activity_ViewBinding(AT_FaceID_Activity target) {
    // With no root given, the window's decor view is searched, so every id in the activity's
    // content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FaceID_Activity_ViewBinding(final AT_FaceID_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_face_name = Utils.findRequiredViewAsType(source, R.id.at_face_name, "field 'at_face_name'", TextView.class);
    target.at_xieyi_tv = Utils.findRequiredViewAsType(source, R.id.at_xieyi_tv, "field 'at_xieyi_tv'", TextView.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    // One lookup serves as both a field and a click target, so the view is fetched untyped and
    // then cast. A missing id throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    // The raw view is kept here because unbind must detach the listener even after the activity
    // field has been nulled.
    atLoginView = view;
    // The debouncing listener drops a second click that arrives before the next frame, so a double
    // tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_faceimg = Utils.findRequiredViewAsType(source, R.id.at_faceimg, "field 'at_faceimg'", ImageView.class);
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
    AT_FaceID_Activity target = this.target;
    // The target is taken and nulled first, so a repeated unbind fails fast instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_face_name = null;
    target.at_xieyi_tv = null;
    target.at_login_chebox = null;
    target.at_xieyi_rl = null;
    target.at_login = null;
    target.at_faceimg = null;

    // Clearing the listeners stops the views' anonymous listeners from keeping the activity
    // reachable.
    atLoginView.setOnClickListener(null);
    atLoginView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
