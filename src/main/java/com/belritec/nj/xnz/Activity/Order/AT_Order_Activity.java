/*
 * Shows the user's orders in three tabs: all, usable and used. Each tab is an AT_Order_Fragment
 * built with a status argument ("", "00" or "11"), and IndicatorViewPager links a ViewPager to a
 * FixedIndicatorView tab strip. initView styles the status bar, sets the title and builds the
 * pager. The title back button and the hardware back key do the same thing: they do not simply
 * finish, but set Constant.Mian and Constant.login_my to 1 and bring MainActivity forward.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Fragment.Order.AT_Order_Fragment;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class AT_Order_Activity extends BaseActivity {

    @BindView(R.id.at_order_title)
    FixedIndicatorView at_order_title;
    @BindView(R.id.at_order_vp)
    ViewPager at_order_vp;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    private IndicatorViewPager indicatorViewPager;
    /**
     * These are the tab titles. Their order must match the order of the fragments added in
     * initvpfragment, because the adapter receives both lists and the tabs line up with the pages.
     */
    String[] CONTENT = new String[] {"全部","可使用","已使用"};
    HJ_Writer_My_Adapter adapter;
    List<Fragment >fragmentList=new ArrayList<>();
    float unSelectSize = 16;
    /**
     * The selected tab's text size is 16 × 1.1875 = 19, and unselected tabs stay at 16.
     */
    float selectSize = unSelectSize * 1.1875f;
    /**
     * Starts this screen from any context. The bundle is empty, so the screen receives no
     * arguments.
     */
    public static void newInstance(Context context) {
        Bundle bundle=new Bundle();
        Intent intent=new Intent(context,AT_Order_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_order_title);
        initvpfragment();
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {

        // Only the back button is handled here, so any other id does nothing.
        switch (view.getId()) {
            case R.id.at_title_back:
                // Both flags are set before MainActivity is started, so they are already in place
                // when the intent arrives.
                Constant.Mian=1;
                Constant.login_my=1;
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // CLEAR_TOP finishes every activity above an existing MainActivity, including this
                // one. With SINGLE_TOP, that MainActivity instance gets the intent through
                // onNewIntent instead of being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is redirected. Returning true skips the default back
        // handling, which would otherwise just finish this screen; all other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                KeyEvent.KEYCODE_BACK == keyCode) {
            Constant.Mian=1;
            Constant.login_my=1;
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void initvpfragment() {
        // The three fragments are added in the same order as CONTENT: all, usable, used.
        fragmentList.add(AT_Order_Fragment.newInstance(""));
        fragmentList.add(AT_Order_Fragment.newInstance("00"));
        fragmentList.add(AT_Order_Fragment.newInstance("11"));
        // The tab text changes color and size between the selected state (c55C8BA, size 19) and
        // the unselected state (c00000060, size 16).
        at_order_title.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this,R.color.c55C8BA), ContextCompat.getColor(this,R.color.c00000060))
                .setSize(selectSize, unSelectSize));
        at_order_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // The limit of 3 is larger than the page count, so all three pages are kept alive and
        // switching tabs does not rebuild them.
        at_order_vp.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(at_order_title, at_order_vp);
        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);
    }
}
