/*
 * Binds the fields of AT_Reset_Password_Activity to views found under a root view and routes
 * clicks on six views to its onclick method; unbind() reverses both. The constructor must run
 * after the activity's layout is set, because every lookup is required and throws when a view is
 * missing or has another type. Each clickable view is kept in its own field so unbind() can remove
 * its listener later.
 */
package com.belritec.nj.xnz.Activity.My;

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

/**
 * Holds the activity until unbind() clears it; a null target marks a binding that is already
 * undone.
 */
public class AT_Reset_Password_Activity_ViewBinding implements Unbinder {
  private AT_Reset_Password_Activity target;

  /**
   * The six view fields hold the views that got click listeners, including the back and
   * forgotten-password views, which have no field on the activity.
   */
  private View view2131231094;

  private View view2131231098;

  private View view2131231102;

  private View view2131231246;

  private View view2131231236;

  private View view2131231255;

  @UiThread
  public AT_Reset_Password_Activity_ViewBinding(AT_Reset_Password_Activity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Reset_Password_Activity_ViewBinding(final AT_Reset_Password_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_password_et1 = Utils.findRequiredViewAsType(source, R.id.at_password_et1, "field 'at_password_et1'", EditText.class);
    target.at_password_et1_right = Utils.findRequiredViewAsType(source, R.id.at_password_et1_right, "field 'at_password_et1_right'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // then given a listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.at_password_et1_click, "field 'at_password_et1_click' and method 'onclick'");
    target.at_password_et1_click = Utils.castView(view, R.id.at_password_et1_click, "field 'at_password_et1_click'", ImageView.class);
    view2131231094 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so rapid repeated taps run onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_password_et1_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et1_chebox, "field 'at_password_et1_chebox'", CheckBox.class);
    target.at_password_et2 = Utils.findRequiredViewAsType(source, R.id.at_password_et2, "field 'at_password_et2'", EditText.class);
    target.at_password_et2_right = Utils.findRequiredViewAsType(source, R.id.at_password_et2_right, "field 'at_password_et2_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_password_et2_click, "field 'at_password_et2_click' and method 'onclick'");
    target.at_password_et2_click = Utils.castView(view, R.id.at_password_et2_click, "field 'at_password_et2_click'", ImageView.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_password_et2_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et2_chebox, "field 'at_password_et2_chebox'", CheckBox.class);
    target.at_password_et3 = Utils.findRequiredViewAsType(source, R.id.at_password_et3, "field 'at_password_et3'", EditText.class);
    target.at_password_et3_right = Utils.findRequiredViewAsType(source, R.id.at_password_et3_right, "field 'at_password_et3_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_password_et3_click, "field 'at_password_et3_click' and method 'onclick'");
    target.at_password_et3_click = Utils.castView(view, R.id.at_password_et3_click, "field 'at_password_et3_click'", ImageView.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_password_et3_chebox = Utils.findRequiredViewAsType(source, R.id.at_password_et3_chebox, "field 'at_password_et3_chebox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.at_tuichu, "field 'at_tuichu' and method 'onclick'");
    target.at_tuichu = Utils.castView(view, R.id.at_tuichu, "field 'at_tuichu'", TextView.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_topll = Utils.findRequiredViewAsType(source, R.id.at_topll, "field 'at_topll'", LinearLayout.class);
    target.at_top_ll = Utils.findRequiredViewAsType(source, R.id.at_top_ll, "field 'at_top_ll'", ImageView.class);
    // The back and forgotten-password views are looked up only for their click listeners.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wangjimima, "method 'onclick'");
    view2131231255 = view;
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
    AT_Reset_Password_Activity target = this.target;
    // A second unbind() fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the bound views.
    target.at_password_et1 = null;
    target.at_password_et1_right = null;
    target.at_password_et1_click = null;
    target.at_password_et1_chebox = null;
    target.at_password_et2 = null;
    target.at_password_et2_right = null;
    target.at_password_et2_click = null;
    target.at_password_et2_chebox = null;
    target.at_password_et3 = null;
    target.at_password_et3_right = null;
    target.at_password_et3_click = null;
    target.at_password_et3_chebox = null;
    target.at_tuichu = null;
    target.at_topll = null;
    target.at_top_ll = null;

    // Removing the listeners drops each anonymous listener's reference to target before the stored
    // views are cleared.
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
