/*
 * Decides on each move whether the parent may take the gesture, based on the drag direction since
 * the finger went down.
 */
package com.belritec.nj.xnz.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.stx.xhb.xbanner.XBanner;

/**
 * A carousel inside a scrolling page: a sideways drag stays with the carousel instead of being
 * taken by the page or its pull-to-refresh.
 */
public class My_XBanner extends XBanner {
    private float downX;
    private float downY;

    public My_XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Decided again on every move: with 30 px sideways and 10 px down since the press, the
            // parent is told not to intercept, and a mostly vertical drag lets it intercept again.
            getParent().requestDisallowInterceptTouchEvent(Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY));
        }
        return super.dispatchTouchEvent(ev);
    }
}
