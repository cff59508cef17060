/*
 * Connects an AT_BangKa_Activity to the views of its layout. The constructor looks up each
 * required view by resource id, stores it in the activity's fields, and gives seven of those views
 * click listeners that all forward to the activity's one onclick method. unbind later clears both
 * the fields and the listeners. The object must be built on the UI thread after the layout is in
 * place, and unbind may run only once.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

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

public class AT_BangKa_Activity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so it also marks whether the bindings have already been cleared.
   */
  private AT_BangKa_Activity target;

  /**
   * Holds each view that has a listener, so unbind can detach it. This includes the back,
   * agreement-text and supported-banks views, which the activity has no field for.
   */
  private View atBangkaKahaoImgView;
  private View atBangkaPhotoImgView;
  private View atNextView;
  private View atBangkaCodeView;
  private View atTitleBackView;
  private View atXieyiTv1View;
  private View atZhichiYinhangView;

  @UiThread
  public AT_BangKa_Activity_ViewBinding(AT_BangKa_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. If it is not, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_BangKa_Activity_ViewBinding(final AT_BangKa_Activity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same reference is cast
    // into the field and kept for unbinding.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted description names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_bangka_name = Utils.findRequiredViewAsType(source, R.id.at_bangka_name, "field 'at_bangka_name'", TextView.class);
    target.at_bangka_cord = Utils.findRequiredViewAsType(source, R.id.at_bangka_cord, "field 'at_bangka_cord'", TextView.class);
    target.at_bangka_kahao = Utils.findRequiredViewAsType(source, R.id.at_bangka_kahao, "field 'at_bangka_kahao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img' and method 'onclick'");
    target.at_bangka_kahao_img = Utils.castView(view, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img'", ImageView.class);
    atBangkaKahaoImgView = view;
    // Every listener calls the same onclick, so the activity must tell the views apart by the id
    // of p0. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_photo = Utils.findRequiredViewAsType(source, R.id.at_bangka_photo, "field 'at_bangka_photo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img' and method 'onclick'");
    target.at_bangka_photo_img = Utils.castView(view, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img'", ImageView.class);
    atBangkaPhotoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    atNextView = view;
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
    atBangkaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_bangka_yanzhengma = Utils.findRequiredViewAsType(source, R.id.at_bangka_yanzhengma, "field 'at_bangka_yanzhengma'", EditText.class);
    // Only the click method is bound here, not a field. The description therefore mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_xieyi_tv1, "method 'onclick'");
    atXieyiTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_zhichi_yinhang, "method 'onclick'");
    atZhichiYinhangView = view;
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
    AT_BangKa_Activity target = this.target;
    // A second call to unbind throws instead of silently doing nothing, so callers must pair each
    // binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above even though the local copy is
    // still used below.
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding. Code that
    // touches them afterwards gets null.
    target.at_title_tv = null;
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

    // Each anonymous listener captures target, so removing it keeps the views from holding a
    // reference to the activity.
    atBangkaKahaoImgView.setOnClickListener(null);
    atBangkaKahaoImgView = null;
    atBangkaPhotoImgView.setOnClickListener(null);
    atBangkaPhotoImgView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
    atBangkaCodeView.setOnClickListener(null);
    atBangkaCodeView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atXieyiTv1View.setOnClickListener(null);
    atXieyiTv1View = null;
    atZhichiYinhangView.setOnClickListener(null);
    atZhichiYinhangView = null;
  }
}
