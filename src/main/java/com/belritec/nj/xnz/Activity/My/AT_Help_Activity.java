/*
 * Shows a help page inside a WebView under a titled bar. getLayoutId supplies the layout and
 * initView fills the bound views. Clicks on the back and bottom controls arrive at onclick, which
 * either closes the screen or shows gzh_dialog.
 */
package com.belritec.nj.xnz.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Help_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;

    /**
     * Starts the screen from any Context. The Bundle is empty, so no extras are passed.
     */
    public static void newInstance(Context context) {
        Bundle args = new Bundle();
        Intent intent = new Intent(context, AT_Help_Activity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_help;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_my_help);
        at_web.loadUrl("https://api.example/otherpage/#/pages/index/help");
        at_web.getSettings().setJavaScriptEnabled(true);
        // Loading the URL in the same view and returning true keeps each followed link inside this
        // WebView.
        at_web.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_bottom})
    public void onclick(View view) {
        // Both registered ids share this handler. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_bottom:
                gzh_dialog.show();
                break;

        }
    }
}
