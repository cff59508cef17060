/*
 * Connects the home fragment's fields to views in its inflated layout and sends clicks on seven
 * views to the fragment's single onclick method, then undoes all of it in unbind. The constructor
 * looks up each required id in source and checks the view's type wherever a field receives it. For
 * each clickable view it keeps the View in a private field so unbind can detach the listener
 * later. unbind may run only once: the first call nulls target, so a second call throws
 * IllegalStateException.
 */
package com.belritec.nj.xnz.Fragment.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.View.TextSwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class AT_Home_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until unbind, which uses the
   * null value to detect a repeated call.
   */
  private AT_Home_Fragment target;

  private View titleTextView;

  private View daichaoIsshowView;

  private View warningNoticeView;

  /**
   * This view and the next three are bound for clicks only and have no field on the fragment, so
   * these private references are the only handle unbind has to detach their listeners.
   */
  private View titleRightImgView;

  private View bannerView;

  private View liaojieMyView;

  private View jiekuanzhnanView;

  @UiThread
  public AT_Home_Fragment_ViewBinding(final AT_Home_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the description string is what the error message names.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both a field and a click handler, so the description names both; castView
    // then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.at_home_title_text, "field 'at_home_title_text' and method 'onclick'");
    target.at_home_title_text = Utils.castView(view, R.id.at_home_title_text, "field 'at_home_title_text'", TextView.class);
    titleTextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its
    // re-enable, so a quick double tap reaches onclick once. Every clickable view here forwards to
    // the same method, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_sll = Utils.findRequiredViewAsType(source, R.id.at_home_sll, "field 'at_home_sll'", ScrollView.class);
    target.at_home_textlunbo = Utils.findRequiredViewAsType(source, R.id.at_home_textlunbo, "field 'at_home_textlunbo'", TextSwitchView.class);
    target.at_home_logn_recy = Utils.findRequiredViewAsType(source, R.id.at_home_logn_recy, "field 'at_home_logn_recy'", RecyclerView.class);
    target.at_home_lunbo = Utils.findRequiredViewAsType(source, R.id.at_home_lunbo, "field 'at_home_lunbo'", XBanner.class);
    target.at_home_tuijian = Utils.findRequiredViewAsType(source, R.id.at_home_tuijian, "field 'at_home_tuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_home_daichao_isshow, "field 'at_home_daichao_isshow' and method 'onclick'");
    target.at_home_daichao_isshow = Utils.castView(view, R.id.at_home_daichao_isshow, "field 'at_home_daichao_isshow'", TextView.class);
    daichaoIsshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_warning_notice, "field 'at_home_warning_notice' and method 'onclick'");
    target.at_home_warning_notice = Utils.castView(view, R.id.at_home_warning_notice, "field 'at_home_warning_notice'", TextView.class);
    warningNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_home_warning_layout = Utils.findRequiredViewAsType(source, R.id.at_home_warning_layout, "field 'at_home_warning_layout'", LinearLayout.class);
    target.at_home_warning_imageView = Utils.findRequiredViewAsType(source, R.id.at_home_warning_imageView, "field 'at_home_warning_imageView'", ImageView.class);
    // Only the click is wired here, and the type is never checked because no field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_banner, "method 'onclick'");
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_liaojie_my, "method 'onclick'");
    liaojieMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_jiekuanzhnan, "method 'onclick'");
    jiekuanzhnanView = view;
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
    AT_Home_Fragment target = this.target;
    // target is set to null right after this check, so a second unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy while the
    // fragment instance itself lives on.
    target.smartRefreshLayout = null;
    target.at_home_title_text = null;
    target.at_home_sll = null;
    target.at_home_textlunbo = null;
    target.at_home_logn_recy = null;
    target.at_home_lunbo = null;
    target.at_home_tuijian = null;
    target.at_home_daichao_isshow = null;
    target.at_home_warning_notice = null;
    target.at_home_warning_layout = null;
    target.at_home_warning_imageView = null;

    // Each listener is removed before its holder is dropped, because the anonymous listener holds
    // the fragment and the view would otherwise keep it reachable.
    titleTextView.setOnClickListener(null);
    titleTextView = null;
    daichaoIsshowView.setOnClickListener(null);
    daichaoIsshowView = null;
    warningNoticeView.setOnClickListener(null);
    warningNoticeView = null;
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    liaojieMyView.setOnClickListener(null);
    liaojieMyView = null;
    jiekuanzhnanView.setOnClickListener(null);
    jiekuanzhnanView = null;
  }
}
