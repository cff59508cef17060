/*
 * Binds the set-password activity's title text field to its view and sends clicks on the title
 * back view and the at_more_login_pass view to the activity's onclick. The constructor must run
 * after the activity's content view is set, because it searches the given root for these views.
 * The two clickable views are kept in fields so that unbind can detach their listeners.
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

public class AT_Set_Password_Activity_ViewBinding implements Unbinder {
  private AT_Set_Password_Activity target;

  private View view2131231236;

  private View view2131231016;

  @UiThread
  public AT_Set_Password_Activity_ViewBinding(AT_Set_Password_Activity target) {
    // Searches the window's decor view, so every view of the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Set_Password_Activity_ViewBinding(final AT_Set_Password_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_login_pass, "method 'onclick'");
    view2131231016 = view;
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
    AT_Set_Password_Activity target = this.target;
    // The first unbind sets target to null, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold listeners that call back into the activity.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
  }
}
