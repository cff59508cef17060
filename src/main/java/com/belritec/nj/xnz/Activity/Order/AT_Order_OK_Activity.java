/*
 * Shows the order-complete screen. It has no bound fields, and initView only styles the status
 * bar. The at_wxok_back and at_wxok_backs buttons and the hardware back key all do the same thing.
 * Each one sets Constant.Mian, Constant.shop_tpye and Constant.shop_SuaXin to 1, then brings
 * MainActivity forward and clears the activities above it. The order button opens
 * AT_Order_Activity instead.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Order_OK_Activity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.at_order_ok;
    }
    /**
     * The bundle is empty, so the screen gets no arguments.
     */
    public static void newInstance(Context context) {
        Bundle bundle=new Bundle();
        Intent intent=new Intent(context,AT_Order_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
    }

    @OnClick({R.id.at_wxok_order,R.id.at_wxok_back,R.id.at_wxok_backs})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_wxok_back:
                LogE.LogE("点击跳转");
                // All three flags are set before MainActivity is started, so they are already in
                // place when the intent is delivered.
                Constant.Mian=1;
                Constant.shop_tpye=1;
                Constant.shop_SuaXin=1;
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP finishes this screen and everything above
                // MainActivity, and hands the intent to the existing MainActivity instead of
                // creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.at_wxok_backs:
                LogE.LogE("点击跳转");
                Constant.Mian=1;
                Constant.shop_tpye=1;
                Constant.shop_SuaXin=1;
                Intent intents = new Intent();
                intents.setClass(this, MainActivity.class);
                intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intents.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intents);
                break;
            case R.id.at_wxok_order:
                // This screen is not finished here, so it stays in the stack below the orders
                // list.
                AT_Order_Activity.newInstance(this);
                break;
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed. Returning true skips the default back
        // handling, which would just finish this screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                KeyEvent.KEYCODE_BACK == keyCode) {
            Constant.Mian=1;
            Constant.shop_tpye=1;
            Constant.shop_SuaXin=1;
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
