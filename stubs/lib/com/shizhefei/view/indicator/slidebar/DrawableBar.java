/*
 * Stand-in for DrawableBar of the ViewPagerIndicator library (com.shizhefei.view.indicator), which
 * is not served: a drawable drawn at the bottom of a FixedIndicatorView under its selected tab, at
 * the drawable's own size (limited to the tab's width and the indicator's height).
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class DrawableBar {
    private final Drawable drawable;

    public DrawableBar(Context context, int drawableId) {
        this.drawable = ContextCompat.getDrawable(context, drawableId);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getWidth(int tabWidth) {
        int w = drawable.getIntrinsicWidth();
        return w <= 0 ? tabWidth : Math.min(w, tabWidth);
    }

    public int getHeight(int tabHeight) {
        int h = drawable.getIntrinsicHeight();
        return h <= 0 ? tabHeight : Math.min(h, tabHeight);
    }
}
