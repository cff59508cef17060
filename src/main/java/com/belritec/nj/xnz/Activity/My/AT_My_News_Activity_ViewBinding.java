/*
 * Connects AT_My_News_Activity's title, list, list container and placeholder views to its fields
 * and forwards clicks on the back button to its onclick method. unbind may run once; it clears
 * those fields and detaches the back button's listener.
 */
package com.belritec.nj.xnz.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_My_News_Activity_ViewBinding implements Unbinder {
    private AT_My_News_Activity target;

    private View atTitleBackView;

    @UiThread
    public AT_My_News_Activity_ViewBinding(AT_My_News_Activity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AT_My_News_Activity_ViewBinding(final AT_My_News_Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, if the id is missing or the view is not of
        // the expected type.
        target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
        target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
        target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
        target.at_new_list = Utils.findRequiredViewAsType(source, R.id.at_new_list, "field 'at_new_list'", LinearLayout.class);
        // The back button is wired for clicks only and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
        atTitleBackView = view;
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
        AT_My_News_Activity target = this.target;
        // Calling unbind twice throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.at_title_tv = null;
        target.at_order_jelu_reyc = null;
        target.at_order_nolist = null;
        target.at_new_list = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        atTitleBackView.setOnClickListener(null);
        atTitleBackView = null;
    }
}
