/*
 * Shows a confirmation screen titled with the at_faceid_ok string, with a single button that
 * returns to MainActivity. initView styles the status bar and sets the title on the view bound by
 * AT_OK_Activity_ViewBinding.
 */
package com.belritec.nj.xnz.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_OK_Activity extends BaseActivity {

    /**
     * Starts this screen with an empty extras Bundle.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @Override
    public int getLayoutId() {
        return R.layout.at_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff)
                .init();

        at_title_tv.setText(R.string.at_faceid_ok);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.at_main)
    public void onclick(View view) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes the
        // screens above it; finish() also closes this one, so back does not return here.
        switch (view.getId()) {
            case R.id.at_main:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

}
