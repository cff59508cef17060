/*
 * Connects the settings screen's views to AT_More_Activity: the constructor looks up required
 * views by id, assigns six of them to the activity's fields, and gives nine clickable views a
 * listener that forwards to the activity's onclick method. The nine clickable views are also kept
 * in this object's own fields so that unbind can later detach their listeners. unbind must run at
 * most once after construction; it clears the activity's fields, drops the listeners and forgets
 * the activity.
 */
package com.belritec.nj.xnz.Activity.My;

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

public class AT_More_Activity_ViewBinding implements Unbinder {
    private AT_More_Activity target;

    /**
     * Held only so unbind can remove the click listener installed on each view; the activity never
     * sees these references.
     */
    private View atMoreKaView;
    private View atTitleBackView;
    private View atMoerVersionView;
    private View atMoreFankuiView;
    private View atTuichuView;
    private View atMoreUserView;
    private View atMoreMimaView;
    private View atMoreClearView;
    private View atMoreAccountOutView;

    @UiThread
    public AT_More_Activity_ViewBinding(AT_More_Activity target) {
        // Uses the window's decor view as the search root, so the activity's content layout must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AT_More_Activity_ViewBinding(final AT_More_Activity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is not in the layout or the view is
        // not the given type, with the quoted text naming the field in the error.
        target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
        target.at_version_dian = Utils.findRequiredView(source, R.id.at_version_dian, "field 'at_version_dian'");
        target.at_version = Utils.findRequiredViewAsType(source, R.id.at_version, "field 'at_version'", TextView.class);
        target.at_user_img = Utils.findRequiredViewAsType(source, R.id.at_user_img, "field 'at_user_img'", ImageView.class);
        // at_more_ka is both a field and a click target, so it is found once as a plain View and
        // then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.at_more_ka, "field 'at_more_ka' and method 'onclick'");
        target.at_more_ka = Utils.castView(view, R.id.at_more_ka, "field 'at_more_ka'", RelativeLayout.class);
        atMoreKaView = view;
        // Every listener here calls the same onclick, so the activity must tell the nine sources
        // apart by view id; the debouncing base class drops repeat clicks that arrive before it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_huancun = Utils.findRequiredViewAsType(source, R.id.at_huancun, "field 'at_huancun'", TextView.class);
        // This view and the ones after it are wired only for clicks and are never assigned to a
        // field of the activity.
        view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
        atTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_moer_version, "method 'onclick'");
        atMoerVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_more_fankui, "method 'onclick'");
        atMoreFankuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_tuichu, "method 'onclick'");
        atTuichuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_more_user, "method 'onclick'");
        atMoreUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_more_mima, "method 'onclick'");
        atMoreMimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_more_clear, "method 'onclick'");
        atMoreClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_more_account_out, "method 'onclick'");
        atMoreAccountOutView = view;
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
        AT_More_Activity target = this.target;
        // A second unbind finds target null and throws; the field is cleared before any other work
        // so a repeat call cannot redo it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.at_title_tv = null;
        target.at_version_dian = null;
        target.at_version = null;
        target.at_user_img = null;
        target.at_more_ka = null;
        target.at_huancun = null;

        // Listeners are detached so the views no longer hold anonymous objects that reference the
        // activity.
        atMoreKaView.setOnClickListener(null);
        atMoreKaView = null;
        atTitleBackView.setOnClickListener(null);
        atTitleBackView = null;
        atMoerVersionView.setOnClickListener(null);
        atMoerVersionView = null;
        atMoreFankuiView.setOnClickListener(null);
        atMoreFankuiView = null;
        atTuichuView.setOnClickListener(null);
        atTuichuView = null;
        atMoreUserView.setOnClickListener(null);
        atMoreUserView = null;
        atMoreMimaView.setOnClickListener(null);
        atMoreMimaView = null;
        atMoreClearView.setOnClickListener(null);
        atMoreClearView = null;
        atMoreAccountOutView.setOnClickListener(null);
        atMoreAccountOutView = null;
    }
}
