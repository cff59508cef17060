/*
 * Shows a result screen whose back key and two buttons return to MainActivity, while a third
 * button opens AT_My_JieKuan_Activity. Returning uses CLEAR_TOP with SINGLE_TOP, so an existing
 * MainActivity is brought forward and the screens above it are removed. Every path out finishes
 * this screen, so it is not left in the back stack.
 */
package com.belritec.nj.xnz.Activity.JieKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_JieKuan_OK_Activity extends BaseActivity {
    /**
     * Starts this screen with an empty bundle, so it receives no extras.
     */
    public static void newInstance(Context context)
    {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_JieKuan_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        // Gives the status bar a white background with dark icons and lets the layout adjust when
        // the soft keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true).
                statusBarDarkFont(true,0.2f).
                fitsSystemWindows(true).
                statusBarColor(R.color.cffffff).init();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the exit buttons rather than just popping this screen; returning
        // true stops the default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent();
            intent.setClass(AT_JieKuan_OK_Activity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_order1, R.id.at_wxok_order})
    public void onclick(View view){
        switch (view.getId() ) {
            // Both ids fall through to the same return-to-MainActivity path as the back key.
            case R.id.at_wxok_back:
            case R.id.at_wxok_order1:
                Intent intent = new Intent();
                intent.setClass(AT_JieKuan_OK_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.at_wxok_order:
//                笔笔还款
                startActivity(new Intent(this, AT_My_JieKuan_Activity.class));
                // Called right after startActivity so that the slide animation applies to this
                // transition.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan_ok;
    }

}
