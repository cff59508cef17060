/*
 * Binds AT_Phone_Activity's views and clicks in the ButterKnife pattern. The constructor looks up
 * each required view in the source hierarchy, casts it into the activity's field, and gives the
 * clickable ones a DebouncingOnClickListener that forwards to target.onclick. The four clickable
 * views are kept in view2 to view5 so that unbind can detach their listeners after nulling the
 * activity's fields. Unbinding works only once per binding.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belritec.nj.xnz.R;

public class AT_Phone_Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the already-unbound marker.
     */
    private AT_Phone_Activity target;

    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @UiThread
    public AT_Phone_Activity_ViewBinding(AT_Phone_Activity target) {
        // Uses the window's decor view as the lookup root, so all bound ids must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AT_Phone_Activity_ViewBinding(final AT_Phone_Activity target, View source) {
        this.target = target;

        View view;
        target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
        // The description string names the field and the method, so a missing id reports both in
        // its error.
        view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
        target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.at_phone_time = Utils.findRequiredViewAsType(source, R.id.at_phone_time, "field 'at_phone_time'", TextView.class);
        target.at_xieyi_title = Utils.findRequiredViewAsType(source, R.id.at_xieyi_title, "field 'at_xieyi_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.at_login_chebox, "field 'at_login_chebox' and method 'onclick'");
        target.at_login_chebox = Utils.castView(view, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_phone_clear, "field 'at_phone_clear' and method 'onclick'");
        target.at_phone_clear = Utils.castView(view, R.id.at_phone_clear, "field 'at_phone_clear'", RelativeLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The back button is bound for its click only; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
        view5 = view;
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
        AT_Phone_Activity target = this.target;
        // A second unbind call throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.at_login_phone_et = null;
        target.at_login = null;
        target.at_phone_time = null;
        target.at_xieyi_title = null;
        target.at_login_chebox = null;
        target.at_phone_clear = null;

        // Detaching each listener drops the anonymous listeners' hold on the activity through the
        // captured target.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
