/*
 * Connects the fragment's RecyclerView field to the view with id at_my_jiekuan_huankuan_recy
 * inside the given root view, and clears the field again on unbind.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_My_JieKuan_JinDu_Fragment_ViewBinding implements Unbinder {
  private AT_My_JieKuan_JinDu_Fragment target;

  @UiThread
  public AT_My_JieKuan_JinDu_Fragment_ViewBinding(
    AT_My_JieKuan_JinDu_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a RecyclerView, and the
    // failure message names the field.
    target.at_my_jiekuan_huankuan_recy = Utils.findRequiredViewAsType(source, R.id.at_my_jiekuan_huankuan_recy, "field 'at_my_jiekuan_huankuan_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_My_JieKuan_JinDu_Fragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_my_jiekuan_huankuan_recy = null;
  }
}
