/*
 * Stand-in for FixedIndicatorView of the ViewPagerIndicator library (com.shizhefei.view.indicator),
 * which is not served: a row of tabs of equal width. A tapped tab is reported to the
 * IndicatorViewPager that binds it; the tabs' text follows the transition listener and the scroll
 * bar is drawn under the selected tab, both following the pager while it is swiped.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {
    interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private OnTransitionTextListener transitionListener;
    private DrawableBar scrollBar;
    private OnItemSelectListener selectListener;
    private int position;
    private float offset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transitionListener = listener;
        onPageScrolled(position, offset);
    }

    public void setScrollBar(DrawableBar bar) {
        this.scrollBar = bar;
        invalidate();
    }

    void setOnItemSelectListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }

    /** Replaces the tabs with these views, each of an equal share of the width. */
    void setTabs(View[] tabs, int selected) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onItemSelected(index);
                    }
                }
            });
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onPageScrolled(selected, 0);
    }

    /** The pager shows page position moved by offset (0..1) toward the next page. */
    void onPageScrolled(int position, float offset) {
        this.position = position;
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            float percent = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            View tab = getChildAt(i);
            tab.setSelected(percent > 0.5f);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(position);
        if (scrollBar == null || tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = getChildAt(position + 1);
        if (next != null) {
            center += (next.getLeft() + next.getWidth() / 2f - center) * offset;
        }
        int w = scrollBar.getWidth(tab.getWidth());
        int h = scrollBar.getHeight(getHeight());
        int left = (int) (center - w / 2f);
        // The bar always sits at the bottom edge here, unlike the library's scroll bars, which
        // also take a gravity such as top or centre.
        scrollBar.getDrawable().setBounds(left, getHeight() - h, left + w, getHeight());
        scrollBar.getDrawable().draw(canvas);
    }
}
