/*
 * Detects the soft keyboard by comparing the root view's height with the window's visible frame on
 * every layout pass. It reports only when the open or closed state flips.
 */
package com.belritec.nj.xnz.View;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes: the window's visible area shrinks by more than a
 * keyboard's height.
 */
public class KeyBoardShowListener {
    private final Activity activity;
    private boolean showing;

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public KeyBoardShowListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The form the screens call: the listener and the activity this listener was made for.
     */
    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View root = this.activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                // Example: at density 3 the threshold is 300 px, so a 1920 px root with a 1100 px
                // visible frame hides 820 px and counts as open.
                int hidden = root.getRootView().getHeight() - visible.height();
                boolean now = hidden > 100 * root.getResources().getDisplayMetrics().density;
                // showing starts false, so a first layout with the keyboard closed reports
                // nothing.
                if (now != showing) {
                    showing = now;
                    listener.onVisibilityChanged(now);
                }
            }
        });
    }
}
