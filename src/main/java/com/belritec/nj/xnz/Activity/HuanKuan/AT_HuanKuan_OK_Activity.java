/*
 * Shows the success screen after a repayment request is accepted and decides where the user goes
 * next. The back key and the close and order1 buttons all return to MainActivity, while the order
 * button opens the loan list. Each path finishes this screen.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 还款预提交成功
 */
public class AT_HuanKuan_OK_Activity extends BaseActivity {

    /**
     * Starts the screen with an empty extras bundle; nothing is read from it.
     */
    public static void newInstance(Context mContext) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, AT_HuanKuan_OK_Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan_ok;
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on the press only. CLEAR_TOP with SINGLE_TOP brings an existing
        // MainActivity forward, removing the screens above it, and reuses that instance instead of
        // creating a new one.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            //当被按下的键BACK的keyCode=KEYCODE_BACK，
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                //注意本行的FLAG设置
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                // Returning true stops the default back handling, which would only finish this
                // screen.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_order1, R.id.at_wxok_order})
    public void onclick(View view) {
        switch (view.getId()) {
            // No break: at_wxok_back falls through to the same return-to-main path as
            // at_wxok_order1.
            case R.id.at_wxok_back:

            case R.id.at_wxok_order1:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                //注意本行的FLAG设置
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;

            case R.id.at_wxok_order:
                // Opens the loan list with a slide animation and finishes this screen, so back
                // from the list does not return here.
                startActivity(new Intent(AT_HuanKuan_OK_Activity.this, AT_My_JieKuan_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();
                break;
        }
    }
}
