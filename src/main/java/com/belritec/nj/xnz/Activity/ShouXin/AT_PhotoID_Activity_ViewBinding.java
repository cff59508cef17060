/*
 * Binds the layout of an identity-photo activity to its view fields and routes eight clickable
 * views to the activity's onclick. The constructor takes a root view, or the window's decor view
 * by default, looks up each view by resource id and writes it into a field of the activity. Views
 * that are both fields and click targets are found once, cast, stored and given a debouncing
 * listener; the bare title-back view gets only a listener. unbind reverses all of this once,
 * nulling fields and detaching listeners so nothing keeps the activity reachable.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_PhotoID_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already gone.
   */
  private AT_PhotoID_Activity target;

  /**
   * These hold the eight clickable views only so that unbind can detach their listeners.
   */
  private View view2131231137;

  private View view2131231133;

  private View view2131231134;

  private View view2131231129;

  private View view2131231111;

  private View view2131231109;

  private View view2131231127;

  private View view2131231236;

  /**
   * Uses the decor view as the search root, so the layout has to be in place before this is
   * called.
   */
  @UiThread
  public AT_PhotoID_Activity_ViewBinding(AT_PhotoID_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_PhotoID_Activity_ViewBinding(final AT_PhotoID_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes ButterKnife throw IllegalStateException
    // naming the quoted field.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_photoid_sfz_img1 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img1, "field 'at_photoid_sfz_img1'", ImageView.class);
    target.at_photoid_sfz_img2 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img2, "field 'at_photoid_sfz_img2'", ImageView.class);
    target.at_photo_img1 = Utils.findRequiredViewAsType(source, R.id.at_photo_img1, "field 'at_photo_img1'", RelativeLayout.class);
    target.at_photo_sfz_zheng_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_zheng_img, "field 'at_photo_sfz_zheng_img'", ImageView.class);
    target.at_photo_img2 = Utils.findRequiredViewAsType(source, R.id.at_photo_img2, "field 'at_photo_img2'", RelativeLayout.class);
    target.at_photo_sfz_fan_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_fan_img, "field 'at_photo_sfz_fan_img'", ImageView.class);
    // The view is found once and used twice, as a field and as a click target, so both roles are
    // named in one description for the error message.
    view = Utils.findRequiredView(source, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao' and method 'onclick'");
    // castView checks the found view against TextView and throws if it is some other type; the
    // uncast view is kept below for unbinding.
    target.at_photoid_tijiao = Utils.castView(view, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao'", TextView.class);
    view2131231137 = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled after
    // the first one, so one quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_1, "field 'at_photoid_sfz_1' and method 'onclick'");
    target.at_photoid_sfz_1 = Utils.castView(view, R.id.at_photoid_sfz_1, "field 'at_photoid_sfz_1'", RelativeLayout.class);
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_2, "field 'at_photoid_sfz_2' and method 'onclick'");
    target.at_photoid_sfz_2 = Utils.castView(view, R.id.at_photoid_sfz_2, "field 'at_photoid_sfz_2'", RelativeLayout.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Each edit text has a matching image view bound right after it; only the image view is
    // clickable.
    target.at_photo_name_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_name_edtext, "field 'at_photo_name_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_name_img, "field 'at_photo_name_img' and method 'onclick'");
    target.at_photo_name_img = Utils.castView(view, R.id.at_photo_name_img, "field 'at_photo_name_img'", ImageView.class);
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_coard_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_coard_edtext, "field 'at_photo_coard_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_coard_img, "field 'at_photo_coard_img' and method 'onclick'");
    target.at_photo_coard_img = Utils.castView(view, R.id.at_photo_coard_img, "field 'at_photo_coard_img'", ImageView.class);
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_addss_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_addss_edtext, "field 'at_photo_addss_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_addss_img, "field 'at_photo_addss_img' and method 'onclick'");
    target.at_photo_addss_img = Utils.castView(view, R.id.at_photo_addss_img, "field 'at_photo_addss_img'", ImageView.class);
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_jg_edtext = Utils.findRequiredViewAsType(source, R.id.at_photo_jg_edtext, "field 'at_photo_jg_edtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_jg_img, "field 'at_photo_jg_img' and method 'onclick'");
    target.at_photo_jg_img = Utils.castView(view, R.id.at_photo_jg_img, "field 'at_photo_jg_img'", ImageView.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These four views are only stored, with no listener, so unbind merely nulls them.
    target.at_photo_confirm_validdate_tv1 = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_validdate_tv1, "field 'at_photo_confirm_validdate_tv1'", TextView.class);
    target.at_photo_confirm_validdate_tv2 = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_validdate_tv2, "field 'at_photo_confirm_validdate_tv2'", TextView.class);
    target.at_photo_zheng_text1 = Utils.findRequiredViewAsType(source, R.id.at_photo_zheng_text1, "field 'at_photo_zheng_text1'", LinearLayout.class);
    target.at_photo_fan_text1 = Utils.findRequiredViewAsType(source, R.id.at_photo_fan_text1, "field 'at_photo_fan_text1'", LinearLayout.class);
    // at_title_back has no field in this activity; it is found as a plain View solely to receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231236 = view;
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
    // A local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null.
    AT_PhotoID_Activity target = this.target;
    // A second unbind on the same binding lands here and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two bound fields are nulled, including those that also had listeners, so the
    // activity keeps no views after unbinding.
    target.at_title_tv = null;
    target.at_photoid_sfz_img1 = null;
    target.at_photoid_sfz_img2 = null;
    target.at_photo_img1 = null;
    target.at_photo_sfz_zheng_img = null;
    target.at_photo_img2 = null;
    target.at_photo_sfz_fan_img = null;
    target.at_photoid_tijiao = null;
    target.at_photoid_sfz_1 = null;
    target.at_photoid_sfz_2 = null;
    target.at_photo_name_edtext = null;
    target.at_photo_name_img = null;
    target.at_photo_coard_edtext = null;
    target.at_photo_coard_img = null;
    target.at_photo_addss_edtext = null;
    target.at_photo_addss_img = null;
    target.at_photo_jg_edtext = null;
    target.at_photo_jg_img = null;
    target.at_photo_confirm_validdate_tv1 = null;
    target.at_photo_confirm_validdate_tv2 = null;
    target.at_photo_zheng_text1 = null;
    target.at_photo_fan_text1 = null;

    // Each clickable view's listener is removed and the stored view dropped; the views' listeners
    // held the captured activity until this point.
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
