/*
 * Binds the views of AT_Bang_Card_Activity's layout to its fields and routes clicks on seven views
 * to its single onclick method, in the pattern ButterKnife generates. The constructor looks each
 * view up under the given root and casts the ones that have fields. It also keeps a private
 * reference to each clickable view, which unbind later uses to detach the listeners before it
 * clears the activity's fields. The constructor must run after the activity's layout is set, and
 * unbind may run only once.
 */
package com.belritec.nj.xnz.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Bang_Card_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private AT_Bang_Card_Activity target;

  /**
   * These seven hold the clicked views so unbind can remove their listeners; three of them
   * (titleBackView, xieyiTv1View, zhichiYinhangView) have no matching field on the activity.
   */
  private View bangkaKahaoImgView;
  private View bangkaPhotoImgView;
  private View nextView;
  private View bangkaCodeView;
  private View titleBackView;
  private View xieyiTv1View;
  private View zhichiYinhangView;

  @UiThread
  public AT_Bang_Card_Activity_ViewBinding(AT_Bang_Card_Activity target) {
    // Using the window's decor view as the root lets the lookups find any id in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Bang_Card_Activity_ViewBinding(final AT_Bang_Card_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, if the
    // id is missing from the layout or the view has another type, so a renamed layout id fails at
    // bind time.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_bangka_titile = Utils.findRequiredViewAsType(source, R.id.at_bangka_titile, "field 'at_bangka_titile'", TextView.class);
    target.at_bangka_name = Utils.findRequiredViewAsType(source, R.id.at_bangka_name, "field 'at_bangka_name'", TextView.class);
    target.at_bangka_cord = Utils.findRequiredViewAsType(source, R.id.at_bangka_cord, "field 'at_bangka_cord'", TextView.class);
    target.at_bangka_kahao = Utils.findRequiredViewAsType(source, R.id.at_bangka_kahao, "field 'at_bangka_kahao'", EditText.class);
    // A view with both a field and a click handler is first found as a plain View, then cast for
    // the field, and that same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img' and method 'onclick'");
    target.at_bangka_kahao_img = Utils.castView(view, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img'", ImageView.class);
    bangkaKahaoImgView = view;
    // Every listener forwards to the one onclick method, which must tell the sources apart by view
    // id; DebouncingOnClickListener drops further clicks until its re-enable step has run on the
    // main thread, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_photo = Utils.findRequiredViewAsType(source, R.id.at_bangka_photo, "field 'at_bangka_photo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img' and method 'onclick'");
    target.at_bangka_photo_img = Utils.castView(view, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img'", ImageView.class);
    bangkaPhotoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_chebox = Utils.findRequiredViewAsType(source, R.id.at_bangka_chebox, "field 'at_bangka_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_code, "field 'at_bangka_code' and method 'onclick'");
    target.at_bangka_code = Utils.castView(view, R.id.at_bangka_code, "field 'at_bangka_code'", TextView.class);
    bangkaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_yanzhengma = Utils.findRequiredViewAsType(source, R.id.at_bangka_yanzhengma, "field 'at_bangka_yanzhengma'", EditText.class);
    // The last three views only have a click handler, so they are found but not cast or stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_xieyi_tv1, "method 'onclick'");
    xieyiTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_zhichi_yinhang, "method 'onclick'");
    zhichiYinhangView = view;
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
    // Copying target into a local and nulling the field first makes any second unbind call fail
    // with the exception below.
    AT_Bang_Card_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the activity is null, so activity code that runs after
    // unbind must not touch them.
    target.at_title_tv = null;
    target.at_bangka_titile = null;
    target.at_bangka_name = null;
    target.at_bangka_cord = null;
    target.at_bangka_kahao = null;
    target.at_bangka_kahao_img = null;
    target.at_bangka_photo = null;
    target.at_bangka_photo_img = null;
    target.at_next = null;
    target.at_bangka_chebox = null;
    target.at_xieyi_rl = null;
    target.at_bangka_code = null;
    target.at_bangka_yanzhengma = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture target, no longer link these views back to the activity.
    bangkaKahaoImgView.setOnClickListener(null);
    bangkaKahaoImgView = null;
    bangkaPhotoImgView.setOnClickListener(null);
    bangkaPhotoImgView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    bangkaCodeView.setOnClickListener(null);
    bangkaCodeView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    xieyiTv1View.setOnClickListener(null);
    xieyiTv1View = null;
    zhichiYinhangView.setOnClickListener(null);
    zhichiYinhangView = null;
  }
}
