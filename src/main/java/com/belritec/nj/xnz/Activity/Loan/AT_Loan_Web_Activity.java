/*
 * Shows a web page in an in-app WebView and controls how the user leaves it. The title bar's back
 * and the system back both run back(). back() steps through the page history first, and only when
 * none is left does it open AT_Loan_Web_Dialog. The dialog's confirm callback closes the screen.
 */
package com.belritec.nj.xnz.Activity.Loan;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.R;

/**
 * A loan market's (or a channel's download) page, from the extras "url" and "title". Leaving the
 * page's first screen asks through AT_Loan_Web_Dialog first.
 */
public class AT_Loan_Web_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;

    AT_Loan_Web_Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        at_title_tv.setText(title);
        at_web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        at_web.setWebViewClient(new WebViewClient());
        at_web.loadUrl("" + getIntent().getStringExtra("url"));
        dialog = new AT_Loan_Web_Dialog(this, title);
        dialog.setonItemClick(new AT_Loan_Web_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                // The dialog is dismissed before finish() so that it does not outlive its
                // activity.
                dialog.dismiss();
                finish();
            }
        });
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        back();
    }

    @Override
    public void onBackPressed() {
        // Goes through back() so that system back cannot skip the page history or the
        // confirmation.
        back();
    }

    private void back() {
        if (at_web.canGoBack()) {
            at_web.goBack();
        } else {
            dialog.show();
        }
    }
}
