/*
 * Lists the user's loans in two tabs: loans still being repaid and loans already settled. initView
 * stores the static handle and then builds the pager. The pager pairs the CONTENT titles with
 * fragmentList by index, so both must stay in the same order. The tab strip's text changes color
 * and size between the selected and unselected states.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Fragment.HuanKuan.AT_My_JieKuan_HuanKuan_Fragment;
import com.belritec.nj.xnz.Fragment.HuanKuan.AT_My_JieKuan_JieQing_Fragment;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class AT_My_JieKuan_Activity extends BaseActivity{
    //我的借款界面

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;


    private IndicatorViewPager indicatorViewPager;
    /**
     * Tab titles, matched by index to fragmentList: index 0 is the repaying tab and index 1 is the
     * settled tab.
     */
    String[] CONTENT =new String[]{"还款中","已结清"};
    List<Fragment> fragmentList=new ArrayList<>();
    HJ_Writer_My_Adapter adapter;
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_My_JieKuan_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan;
    }
    /**
     * Unselected tab text size. The selected size below is 16 × 1.1875 = 19.
     */
    float unSelectSize = 16;
    float selectSize=  unSelectSize*1.1875f;
    /**
     * Static handle set in initView and cleared in onDestroy. The repayment screen finishes this
     * activity through it after a successful repayment.
     */
    public static AT_My_JieKuan_Activity at_my_jieKuan_activity;
    @Override
    public void initView() {
        ImmersionBar.with(AT_My_JieKuan_Activity.this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("我的借款");
        at_my_jieKuan_activity=AT_My_JieKuan_Activity.this;
        initvpfragment();
    }

    /**
     * Appends to fragmentList without clearing it first, so it expects to be called once per
     * activity instance, as initView does.
     */
    public void initvpfragment(){
        fragmentList.add(AT_My_JieKuan_HuanKuan_Fragment.newInstance());//还款中
        fragmentList.add(AT_My_JieKuan_JieQing_Fragment.newInstance());//已结清
        // setSize takes the selected size first: 19 for the active tab and 16 for the other.
        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(AT_My_JieKuan_Activity.this, R.color.c55C8BA), ContextCompat.getColor(AT_My_JieKuan_Activity.this, R.color.c00000060)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild the other one.
        hj_writer_vp.setOffscreenPageLimit(2);
        // Links the tab strip and the pager. Setting the adapter on this wrapper feeds the titles
        // and the fragments to both of them.
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        adapter=new HJ_Writer_My_Adapter(AT_My_JieKuan_Activity.this,getSupportFragmentManager(),CONTENT,fragmentList);
        indicatorViewPager.setAdapter(adapter);//设置viewpager的适配器和 tab 绑定

    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({
            R.id.at_title_back,
    })
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_title_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while the handle still refers to this instance, so the repayment screen
        // never calls finish on an activity that is already destroyed.
        if (at_my_jieKuan_activity == this) {
            at_my_jieKuan_activity = null;
        }
    }
}
