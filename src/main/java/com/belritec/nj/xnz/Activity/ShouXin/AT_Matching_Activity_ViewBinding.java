/*
 * Binds AT_Matching_Activity's GIF image, wait block and message text from the layout through
 * ButterKnife. It also attaches a debounced listener to the "back to main" view that forwards
 * clicks to onclick. unbind() nulls the three fields, removes that listener, and throws if called
 * a second time.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Matching_Activity_ViewBinding implements Unbinder {
  private AT_Matching_Activity target;

  /**
   * The activity has no field for this view, so the binding keeps it in order to remove the
   * listener later.
   */
  private View atJumpMainView;

  @UiThread
  public AT_Matching_Activity_ViewBinding(AT_Matching_Activity target) {
    // Looks views up under the window's decor view, so the ids must come from the activity's own
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Matching_Activity_ViewBinding(final AT_Matching_Activity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is absent or the view is not the expected type.
    target.at_top_gif = Utils.findRequiredViewAsType(source, R.id.at_top_gif, "field 'at_top_gif'", ImageView.class);
    target.at_matching_ll3 = Utils.findRequiredViewAsType(source, R.id.at_matching_ll3, "field 'at_matching_ll3'", LinearLayout.class);
    target.at_matching_text = Utils.findRequiredViewAsType(source, R.id.at_matching_text, "field 'at_matching_text'", TextView.class);
    // Fetched without a cast, since the view is only used to host the click listener.
    view = Utils.findRequiredView(source, R.id.at_jump_main, "method 'onclick'");
    atJumpMainView = view;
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
    AT_Matching_Activity target = this.target;
    // Prevents a second unbind from acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_top_gif = null;
    target.at_matching_ll3 = null;
    target.at_matching_text = null;

    // Dropping the listener keeps the anonymous class from holding the activity through the view.
    atJumpMainView.setOnClickListener(null);
    atJumpMainView = null;
  }
}
