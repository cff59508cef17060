/*
 * Forwards every scroll change of a NestedScrollView to one optional listener as the current
 * vertical offset.
 */
package com.belritec.nj.xnz.View.ScrillView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that tells a listener how far it is scrolled, so a screen can move its title
 * with the content.
 */
public class AnimationNestedScrollView extends NestedScrollView {
    private OnAnimationScrollChangeListener listener;

    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float dy);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the scroll state is updated. The listener gets getScrollY as a
        // float, which is the absolute offset from the top rather than the change since the last
        // call, whatever the parameter name dy suggests.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(getScrollY());
        }
    }
}
