/*
 * Binds the repayment-record fragment's list and its empty-state layout to views found by id in
 * source, and clears both fields in unbind. Neither view gets a click listener, so unbind only
 * nulls the fields. A second unbind throws IllegalStateException, because the first call sets
 * target to null.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_HuanKuanJiLu_Fragment_ViewBinding implements Unbinder {
  private AT_HuanKuanJiLu_Fragment target;

  @UiThread
  public AT_HuanKuanJiLu_Fragment_ViewBinding(AT_HuanKuanJiLu_Fragment target, View source) {
    this.target = target;

    target.at_my_jiekuan_huankuan_recy = Utils.findRequiredViewAsType(source, R.id.at_my_jiekuan_huankuan_recy, "field 'at_my_jiekuan_huankuan_recy'", RecyclerView.class);
    target.at_my_nolist = Utils.findRequiredViewAsType(source, R.id.at_my_nolist, "field 'at_my_nolist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_HuanKuanJiLu_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_my_jiekuan_huankuan_recy = null;
    target.at_my_nolist = null;
  }
}
