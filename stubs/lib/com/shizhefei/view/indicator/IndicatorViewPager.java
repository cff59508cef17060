/*
 * Stand-in for IndicatorViewPager of the ViewPagerIndicator library (com.shizhefei.view.indicator),
 * which is not served: binds a FixedIndicatorView to a ViewPager. Its adapter gives each tab's view
 * and each page's fragment; tapping a tab shows that page, and swiping the pager moves the tabs'
 * selection and bar along.
 */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {
    private final FixedIndicatorView indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(FixedIndicatorView indicator, final ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new FixedIndicatorView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                viewPager.setCurrentItem(position, true);
            }
        });
        // A swipe moves the tabs along with the pages; a tap or a call selects at once.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean dragging;

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (dragging) {
                    IndicatorViewPager.this.indicator.onPageScrolled(position, offset);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    dragging = false;
                    IndicatorViewPager.this.indicator.onPageScrolled(viewPager.getCurrentItem(), 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!dragging) {
                    IndicatorViewPager.this.indicator.onPageScrolled(position, 0);
                }
            }
        });
    }

    /** Gives the pager the adapter's fragments and the indicator one tab per page. */
    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter.pagerAdapter);
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            // convertView is always null here, so each call must build a new tab view, whereas the
            // library can hand an earlier view back for reuse.
            tabs[i] = adapter.getViewForTab(i, null, indicator);
        }
        indicator.setTabs(tabs, viewPager.getCurrentItem());
    }

    public static abstract class IndicatorFragmentPagerAdapter {
        final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
