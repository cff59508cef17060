/*
 * Shows a password-settings screen titled "密码设置" (password settings). Its back control closes it,
 * and its one option opens AT_Reset_Password_Activity.
 */
package com.belritec.nj.xnz.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 密码设置页面
 */

public class AT_Set_Password_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    /**
     * Starts this screen with an empty bundle; no extras are read here.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Set_Password_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("密码设置");
    }


    @OnClick({R.id.at_title_back, R.id.at_more_login_pass})
    public void onclick(View view) {
        switch (view.getId()) { //点击操作
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_more_login_pass://重置密码
                // Opens the reset screen without a "phone" extra, so it asks for the old password,
                // and slides it in from the right.
                startActivity(new Intent(AT_Set_Password_Activity.this,AT_Reset_Password_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_set_password;
    }
}
