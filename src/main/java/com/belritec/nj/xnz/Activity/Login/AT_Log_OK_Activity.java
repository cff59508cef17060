/*
 * Login success screen that styles the status bar and sends the user on to MainActivity from
 * either of its two controls. newInstance starts it with an empty extras bundle. intents_main
 * brings back an existing MainActivity by clearing the activities above it, then finishes this
 * screen so back does not return here.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;

/*
登录成功页
* */
public class AT_Log_OK_Activity extends BaseActivity {
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Log_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_log_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
    }

    @OnClick({R.id.at_title_end, R.id.at_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_end:
                intents_main();
                break;
            case R.id.at_login:
                intents_main();
                break;
        }
    }

    public void intents_main() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // setFlags replaces any earlier flags, and addFlags then adds SINGLE_TOP, so a
        // MainActivity already in the task receives the intent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
