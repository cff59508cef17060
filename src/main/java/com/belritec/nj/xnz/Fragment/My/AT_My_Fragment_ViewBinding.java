/*
 * Connects AT_My_Fragment to its inflated layout. It looks up seven views by id into the
 * fragment's fields and gives nine views a click listener that forwards to the fragment's onclick.
 * Each clickable view is kept in its own field so that unbind can detach its listener later.
 * unbind reverses both steps and may run only once per binding.
 */
package com.belritec.nj.xnz.Fragment.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_My_Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private AT_My_Fragment target;

  /**
   * Views that hold a listener, kept only so that unbind can remove it.
   */
  private View at_my_userimgView;
  private View at_title_right_imgView;
  private View at_my_orderView;
  private View at_my_helpView;
  private View at_my_aboutView;
  private View at_my_moreView;
  private View at_my_jiluView;
  private View at_my_kefuView;
  private View at_my_userImgView;

  /**
   * Must run on the main thread. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is missing from source, and the quoted text names the field
   * or method that needed it. castView does the same for a view of the wrong type.
   */
  @UiThread
  public AT_My_Fragment_ViewBinding(final AT_My_Fragment target, View source) {
    this.target = target;

    View view;
    // at_my_userimg is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.at_my_userimg, "field 'at_my_userimg' and method 'onclick'");
    target.at_my_userimg = Utils.castView(view, R.id.at_my_userimg, "field 'at_my_userimg'", ImageView.class);
    at_my_userimgView = view;
    // DebouncingOnClickListener ignores clicks on any of these views until the main thread has run
    // the re-enable it posts after the first, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_my_userphone = Utils.findRequiredViewAsType(source, R.id.at_my_userphone, "field 'at_my_userphone'", TextView.class);
    target.at_my_time = Utils.findRequiredViewAsType(source, R.id.at_my_time, "field 'at_my_time'", TextView.class);
    target.at_my_kall = Utils.findRequiredViewAsType(source, R.id.at_my_kall, "field 'at_my_kall'", RelativeLayout.class);
    target.at_my_allmoney = Utils.findRequiredViewAsType(source, R.id.at_my_allmoney, "field 'at_my_allmoney'", TextView.class);
    target.at_my_money = Utils.findRequiredViewAsType(source, R.id.at_my_money, "field 'at_my_money'", TextView.class);
    target.text111 = Utils.findRequiredViewAsType(source, R.id.text111, "field 'text111'", TextView.class);
    // This view has no field on the fragment; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    at_title_right_imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_order, "method 'onclick'");
    at_my_orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_help, "method 'onclick'");
    at_my_helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_about, "method 'onclick'");
    at_my_aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_more, "method 'onclick'");
    at_my_moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_jilu, "method 'onclick'");
    at_my_jiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_kefu, "method 'onclick'");
    at_my_kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_userImg, "method 'onclick'");
    at_my_userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and removes every listener this binding set, so the fragment
   * holds no views after its view is gone. A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_My_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_my_userimg = null;
    target.at_my_userphone = null;
    target.at_my_time = null;
    target.at_my_kall = null;
    target.at_my_allmoney = null;
    target.at_my_money = null;
    target.text111 = null;

    at_my_userimgView.setOnClickListener(null);
    at_my_userimgView = null;
    at_title_right_imgView.setOnClickListener(null);
    at_title_right_imgView = null;
    at_my_orderView.setOnClickListener(null);
    at_my_orderView = null;
    at_my_helpView.setOnClickListener(null);
    at_my_helpView = null;
    at_my_aboutView.setOnClickListener(null);
    at_my_aboutView = null;
    at_my_moreView.setOnClickListener(null);
    at_my_moreView = null;
    at_my_jiluView.setOnClickListener(null);
    at_my_jiluView = null;
    at_my_kefuView.setOnClickListener(null);
    at_my_kefuView = null;
    at_my_userImgView.setOnClickListener(null);
    at_my_userImgView = null;
  }
}
