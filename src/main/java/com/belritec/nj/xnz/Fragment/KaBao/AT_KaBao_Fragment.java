/*
 * Hosts a pull-to-refresh layout with a placeholder refresh action and keeps the status bar white
 * with dark text. Status bar styling runs in initView and runs again each time the fragment is
 * shown after being hidden. The refresh layout is configured in lazyLoad, after the base class's
 * own lazyLoad has run.
 */
package com.belritec.nj.xnz.Fragment.KaBao;

import android.os.Bundle;

import butterknife.BindView;

import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AT_KaBao_Fragment extends BaseFragment {

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;

    public static AT_KaBao_Fragment newInstance() {
        return new AT_KaBao_Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_kabao;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The Material header with its wave effect is the pull-down indicator, and load-more is
        // turned off so only pull-down works.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Nothing is reloaded here: the spinner just ends after a 2000 ms delay and the
                // pull is logged.
                smartRefreshLayout.finishRefresh(2000);
                LogE.LogE("下拉刷新");
            }
        });

    }

    @Override
    protected void initView(Bundle args) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not run initView again, so the same status bar setup is
        // repeated whenever the fragment becomes visible.
        if (!hidden) {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.cffffff).init();
        }

    }
}
