/*
 * Feeds a shizhefei IndicatorViewPager. getCount comes from titles, each tab is an hj_writer_tab
 * view showing titles[position], and each page is the fragment at the same index of fragments.
 * Both lists are kept as given, so fragments needs at least as many entries as titles has.
 */
package com.belritec.nj.xnz.Adapter.HuanKuan;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritec.nj.xnz.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * Tabs over a ViewPager: titles[i] is the tab of fragments.get(i), so both lists go in the same
 * order.
 */
public class HJ_Writer_My_Adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context context;
    private final String[] titles;
    private final List<Fragment> fragments;

    public HJ_Writer_My_Adapter(Context context, FragmentManager fragmentManager, String[] titles, List<Fragment> fragments) {
        super(fragmentManager);
        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused and only its text changes. The layout's root must be a
        // TextView for the cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hj_writer_tab, container, false);
        }
        ((TextView) convertView).setText(titles[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
