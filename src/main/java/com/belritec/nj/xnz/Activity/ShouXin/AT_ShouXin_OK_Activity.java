/*
 * Confirms that the agreement was submitted. The back key and both buttons all return to
 * MainActivity and close this screen. None of them return to the agreement page, which finished
 * itself before opening this one.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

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

public class AT_ShouXin_OK_Activity extends BaseActivity {

    /**
     * Starts the screen with an empty bundle, so it receives no extras.
     */
    public static void newInstance(Context context) {
        Bundle b = new Bundle();
        Intent intent = new Intent(context, AT_ShouXin_OK_Activity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();

    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shouxin_ok;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down goes to MainActivity instead of the previous screen, and returns true to
        // consume the event. Other keys get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {

            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP removes the activities above
            // an existing MainActivity in the task. That instance then receives the intent instead
            // of a new one being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//这里与你跳转的需求有关
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//这里与你跳转的需求有关
            startActivity(intent);
            finish();

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_order})
    public void onclick(View view) {
        // Both ids fall through to the same branch, so the two buttons behave the same.
        switch (view.getId()) {
            case R.id.at_wxok_back:
            case R.id.at_wxok_order:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//这里与你跳转的需求有关
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//这里与你跳转的需求有关
                startActivity(intent);
                finish();
                break;
        }
    }
}
