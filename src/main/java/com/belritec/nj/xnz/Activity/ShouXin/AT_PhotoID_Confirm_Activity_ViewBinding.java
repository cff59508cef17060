/*
 * Connects the activity's fields and click handler to the views of its layout, in the form
 * ButterKnife's generated bindings take. The constructor finds each required view by id and casts
 * it into the matching target field. For the eight clickable views it installs a debouncing
 * listener that forwards to target.onclick, and keeps each such view in a private field. unbind
 * later nulls the target fields and removes those listeners, and it may run only once per binding.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_PhotoID_Confirm_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AT_PhotoID_Confirm_Activity target;

  /**
   * Each view field below holds a clickable view so that unbind can detach its listener; the
   * title-back and next views have no activity field and are held only here.
   */
  private View viewCustnameImg;

  private View viewIdcardImg;

  private View viewAddressImg;

  private View viewIssuedImg;

  private View viewValiddateTv1;

  private View viewValiddateTv2;

  private View viewTitleBack;

  private View viewConfirmNext;

  @UiThread
  public AT_PhotoID_Confirm_Activity_ViewBinding(AT_PhotoID_Confirm_Activity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_PhotoID_Confirm_Activity_ViewBinding(final AT_PhotoID_Confirm_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type, so the layout and the fields must stay in step.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_photo_confirm_custname_et = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_custname_et, "field 'at_photo_confirm_custname_et'", EditText.class);
    // A view that is both a field and a click target is first found untyped and then cast, so the
    // same View can also be stored for unbind.
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_custname_img, "field 'at_photo_confirm_custname_img' and method 'onclick'");
    target.at_photo_confirm_custname_img = Utils.castView(view, R.id.at_photo_confirm_custname_img, "field 'at_photo_confirm_custname_img'", ImageView.class);
    viewCustnameImg = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap on next does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.at_photo_confirm_idcard_et = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_idcard_et, "field 'at_photo_confirm_idcard_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_idcard_img, "field 'at_photo_confirm_idcard_img' and method 'onclick'");
    target.at_photo_confirm_idcard_img = Utils.castView(view, R.id.at_photo_confirm_idcard_img, "field 'at_photo_confirm_idcard_img'", ImageView.class);
    viewIdcardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.at_photo_confirm_address_et = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_address_et, "field 'at_photo_confirm_address_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_address_img, "field 'at_photo_confirm_address_img' and method 'onclick'");
    target.at_photo_confirm_address_img = Utils.castView(view, R.id.at_photo_confirm_address_img, "field 'at_photo_confirm_address_img'", ImageView.class);
    viewAddressImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.at_photo_confirm_issued_et = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_issued_et, "field 'at_photo_confirm_issued_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_issued_img, "field 'at_photo_confirm_issued_img' and method 'onclick'");
    target.at_photo_confirm_issued_img = Utils.castView(view, R.id.at_photo_confirm_issued_img, "field 'at_photo_confirm_issued_img'", ImageView.class);
    viewIssuedImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_validdate_tv1, "field 'at_photo_confirm_validdate_tv1' and method 'onclick'");
    target.at_photo_confirm_validdate_tv1 = Utils.castView(view, R.id.at_photo_confirm_validdate_tv1, "field 'at_photo_confirm_validdate_tv1'", TextView.class);
    viewValiddateTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_validdate_tv2, "field 'at_photo_confirm_validdate_tv2' and method 'onclick'");
    target.at_photo_confirm_validdate_tv2 = Utils.castView(view, R.id.at_photo_confirm_validdate_tv2, "field 'at_photo_confirm_validdate_tv2'", TextView.class);
    viewValiddateTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // No activity field binds this view; its description names only the method.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_next, "method 'onclick'");
    viewConfirmNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_PhotoID_Confirm_Activity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the layout; any code that reads them
    // after unbind gets null.
    target.at_title_tv = null;
    target.at_photo_confirm_custname_et = null;
    target.at_photo_confirm_custname_img = null;
    target.at_photo_confirm_idcard_et = null;
    target.at_photo_confirm_idcard_img = null;
    target.at_photo_confirm_address_et = null;
    target.at_photo_confirm_address_img = null;
    target.at_photo_confirm_issued_et = null;
    target.at_photo_confirm_issued_img = null;
    target.at_photo_confirm_validdate_tv1 = null;
    target.at_photo_confirm_validdate_tv2 = null;

    // Removes each listener before dropping the reference, so a late click can no longer reach the
    // released activity.
    viewCustnameImg.setOnClickListener(null);
    viewCustnameImg = null;
    viewIdcardImg.setOnClickListener(null);
    viewIdcardImg = null;
    viewAddressImg.setOnClickListener(null);
    viewAddressImg = null;
    viewIssuedImg.setOnClickListener(null);
    viewIssuedImg = null;
    viewValiddateTv1.setOnClickListener(null);
    viewValiddateTv1 = null;
    viewValiddateTv2.setOnClickListener(null);
    viewValiddateTv2 = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewConfirmNext.setOnClickListener(null);
    viewConfirmNext = null;
  }
}
