/*
 * Shows a result screen with three buttons. The order button opens AT_Order_Activity. Both back
 * buttons and the hardware back key set three shared flags on Constant to 1, then bring
 * MainActivity to the front. The back buttons and onKeyDown repeat the same steps, so a change to
 * one needs the same change in the other.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.Order.AT_Order_Activity;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

public class AT_WXOK_Activity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.pay_resultwx;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.cffffff)
                .init();


    }

    /**
     * Starts this screen with an empty bundle; the screen reads no extras.
     */
    public static void newInstance(Context context) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_WXOK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    @OnClick({R.id.at_wxok_backs, R.id.at_wxok_order, R.id.at_wxok_back})
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.at_wxok_order:

                // Opens the order list and leaves this screen on the stack.
                AT_Order_Activity.newInstance(AT_WXOK_Activity.this);

                break;


            case R.id.at_wxok_back:
            case R.id.at_wxok_backs:

                LogE.LogE("点击跳转");

                // These are the same flag values onKeyDown sets; keep the two places in step.
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_WXOK_Activity.this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing
                // MainActivity, including this one, and delivers the intent to that instance
                // instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);


                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same route as the back buttons. Returning true stops the default
        // back handling from simply finishing this screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Constant.Mian = 1;
            Constant.shop_tpye = 1;
            Constant.shop_SuaXin = 1;
            Intent intent = new Intent();
            intent.setClass(AT_WXOK_Activity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
