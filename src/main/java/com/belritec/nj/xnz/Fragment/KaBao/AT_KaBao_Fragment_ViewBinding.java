/*
 * Connects the fragment's smartRefreshLayout field to the view with id srl_fresh inside the given
 * root view, and sets the field to null on unbind.
 */
package com.belritec.nj.xnz.Fragment.KaBao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_KaBao_Fragment_ViewBinding implements Unbinder {
  private AT_KaBao_Fragment target;

  @UiThread
  public AT_KaBao_Fragment_ViewBinding(AT_KaBao_Fragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_KaBao_Fragment target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
  }
}
