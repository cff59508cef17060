/*
 * Helps a screen decide whether a touch landed on one of its input views and whether focus sits in
 * one of its edit fields, and hides the system keyboard for a view.
 */
package com.belritec.nj.xnz.View.Key;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Touch and focus checks a screen uses to close its keyboards when the user touches elsewhere.
 */
public class KeyboardTool {
    /** Whether the touch falls on one of the views. */
    public static boolean isTouchView(View[] views, MotionEvent ev) {
        // One Rect is reused across views. Null, hidden or fully offscreen views are skipped, and
        // the raw touch coordinates are tested against each view's global visible rectangle.
        Rect rect = new Rect();
        for (View view : views) {
            if (view != null && view.isShown() && view.getGlobalVisibleRect(rect)
                    && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the focused view is an edit field among the views. */
    public static boolean isFocusEditText(View focus, View[] views) {
        if (focus instanceof EditText) {
            for (View view : views) {
                // Identity comparison: the focused view must be one of the given instances.
                if (view == focus) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hides the system soft input shown for the view. */
    public static void hideInputForce(Activity activity, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
