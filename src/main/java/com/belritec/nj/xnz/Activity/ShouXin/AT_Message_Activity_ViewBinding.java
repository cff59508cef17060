/*
 * Connects an activity's layout to its view fields and its click handler, and later undoes that.
 * Construction looks up ten views by resource id and stores them in the activity's fields. It then
 * finds six clickable views and gives each a debouncing listener that calls the activity's onclick
 * with the clicked view, keeping the view so its listener can be removed. unbind clears the
 * activity's fields and those listeners, and may run only once per binding.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Message_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind finds null
   * and throws.
   */
  private AT_Message_Activity target;

  /**
   * Each clickable view is stored here only so unbind can remove its listener without another
   * lookup.
   */
  private View view2131231236;

  private View view2131231005;

  private View view2131231002;

  private View view2131230992;

  private View view2131230990;

  private View view2131231053;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the lookups below fail.
   */
  @UiThread
  public AT_Message_Activity_ViewBinding(AT_Message_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Message_Activity_ViewBinding(final AT_Message_Activity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, using the quoted
    // description, if the id is absent under source or the view has another type.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_message_work = Utils.findRequiredViewAsType(source, R.id.at_message_work, "field 'at_message_work'", TextView.class);
    target.atmessage_work_name = Utils.findRequiredViewAsType(source, R.id.atmessage_work_name, "field 'atmessage_work_name'", EditText.class);
    target.at_message_work_address = Utils.findRequiredViewAsType(source, R.id.at_message_work_address, "field 'at_message_work_address'", TextView.class);
    target.at_message_work_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_work_alladd, "field 'at_message_work_alladd'", EditText.class);
    target.at_message_home_address = Utils.findRequiredViewAsType(source, R.id.at_message_home_address, "field 'at_message_home_address'", TextView.class);
    target.at_message_home_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_home_alladd, "field 'at_message_home_alladd'", EditText.class);
    target.at_message_lxr_name = Utils.findRequiredViewAsType(source, R.id.at_message_lxr_name, "field 'at_message_lxr_name'", EditText.class);
    target.at_message_gx = Utils.findRequiredViewAsType(source, R.id.at_message_gx, "field 'at_message_gx'", TextView.class);
    target.at_message_photo = Utils.findRequiredViewAsType(source, R.id.at_message_photo, "field 'at_message_photo'", EditText.class);
    // These six views get no field in the activity, only a listener, so they are looked up as
    // plain View without a cast.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
    // Every listener calls the same onclick; the clicked view passed as p0 is the only thing that
    // tells the six apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_work_click, "method 'onclick'");
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_work_address_rl, "method 'onclick'");
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_home_address_rl, "method 'onclick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_gx_rl, "method 'onclick'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131231053 = view;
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
    // Reads into a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    AT_Message_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.at_title_tv = null;
    target.at_message_work = null;
    target.atmessage_work_name = null;
    target.at_message_work_address = null;
    target.at_message_work_alladd = null;
    target.at_message_home_address = null;
    target.at_message_home_alladd = null;
    target.at_message_lxr_name = null;
    target.at_message_gx = null;
    target.at_message_photo = null;

    // Removing each listener drops the view's reference back to the activity that the listener
    // captured.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
