/*
 * Shows the about screen: a title bar whose back button closes it, and two entries that each open
 * the web page screen with an agreement page. Clicks reach onclick through the binding class,
 * which also fills in the title text view.
 */
package com.belritec.nj.xnz.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_About_Activity extends BaseActivity {

    /**
     * Starts the screen from any context; the bundle is empty, so the screen needs no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_About_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @Override
    public int getLayoutId() {
        return R.layout.at_about;
    }

    @Override
    public void initView() {
        // Gives the white status bar dark icons, keeps the content laid out below it and lets the
        // layout adjust for the soft keyboard.
        ImmersionBar.with(this).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_my_about);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_about_user, R.id.at_about_userys})
    public void onclick(View view) {
        Intent intent;
        // Ids not listed below do nothing.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_about_user:
                // The web screen receives the page address under the key "url" and the heading
                // under the key "title".
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.rental-app.example/contract/agreement/serviceAgreement.html");
                bundle.putString("title", "示例用户服务协议");
                intent = new Intent(this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Called right after startActivity so the new screen slides in from the right
                // while this one leaves to the left.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_about_userys:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://api.rental-app.example/contract/agreement/privacyPolicy.html");
                bundle1.putString("title", "示例用户隐私保护政策");
                intent = new Intent(this, AT_Web_Activity.class);
                intent.putExtras(bundle1);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }

}
