/*
 * Shows a titled web page inside the app. Callers start it with newInstance, which puts the url
 * and title into intent extras. initView reads them back, sets the title text and loads the page
 * in a WebView with JavaScript enabled. Links followed from the page stay in the same WebView, and
 * the back view in the title bar closes the screen.
 */
package com.belritec.nj.xnz.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Web_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;

    public String url = "";
    public String title = "";

    /**
     * Starts the screen from any Context. The "url" and "title" extras set here are the only input
     * initView reads, so both keys must be filled.
     */
    public static void newInstance(Context mContext, String url,String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(mContext, AT_Web_Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);

    }
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // getExtras() must be non-null here, which holds when the screen is opened through
        // newInstance. A null url becomes the text "null" in loadUrl below because of the "" +
        // concatenation.
        url = getIntent().getExtras().getString("url");
        LogE.LogCs("url   "+url);
        title = getIntent().getExtras().getString("title");
        at_title_tv.setText(""+title);
        at_web.getSettings().setJavaScriptEnabled(true);
        at_web.loadUrl(""+url);
        at_web.setWebViewClient(new WebViewClient() {//链接在当前WebView内打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the url in the same view and returns true, so following a link keeps
                // navigation inside this WebView rather than leaving the choice to the system.
                view.loadUrl(url);
                return true;
            }
            // 证书错误时中止加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });


    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_title_back:
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }
}
