/*
 * Stand-in for OnTransitionTextListener of the ViewPagerIndicator library
 * (com.shizhefei.view.indicator), which is not served: gives a tab's text the selected or unselected
 * colour and size (sp), blending the two while the pager moves between tabs.
 */
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OnTransitionTextListener {
    private int selectColor = 0xFF000000;
    private int unSelectColor = 0xFF888888;
    private float selectSize = -1;
    private float unSelectSize = -1;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /** The tab's text view: the tab itself, or the first TextView inside it. */
    public TextView getTextView(View tab, int position) {
        if (tab instanceof TextView) {
            return (TextView) tab;
        }
        if (tab instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) tab).getChildCount(); i++) {
                TextView found = getTextView(((ViewGroup) tab).getChildAt(i), position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** percent: 1 for the selected tab, 0 for an unselected one, between while swiping. */
    public void onTransition(View tab, int position, float percent) {
        TextView text = getTextView(tab, position);
        if (text == null) {
            return;
        }
        text.setTextColor(blend(unSelectColor, selectColor, percent));
        if (selectSize > 0 && unSelectSize > 0) {
            text.setTextSize(unSelectSize + (selectSize - unSelectSize) * percent);
        }
    }

    private static int blend(int from, int to, float f) {
        int c = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            c |= Math.round(a + (b - a) * f) << shift;
        }
        return c;
    }
}
