/*
 * Shows an agreement page in a WebView and only lets the user submit it after a five-second
 * countdown on the next button. initView builds the page address from the stored customer name, ID
 * number and today's date, keeps link clicks inside the same WebView, and starts jishi5. The timer
 * posts each tick to the UI thread, which updates the button and sets timeok at zero. A tap on
 * next calls Api_contract once timeok is true. A successful reply opens AT_ShouXin_OK_Activity and
 * closes this screen, and an error reply is shown as a toast.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_ShouQuan_Web_Activity extends BaseActivity {
    @BindView(R.id.at_web)
    WebView at_web;

    @BindView(R.id.at_next)
    TextView at_next;

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * timer1 and timerTask are set to null when the countdown ends, so the null checks in
     * onDestroy skip a second cancel.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Gates the next button: jishi5 sets it false right away in initView, and only the final
     * countdown tick sets it true again.
     */
    boolean timeok = true;
    /**
     * Replaced by each error reply that Api_contract parses.
     */
    ErrorBean errorBean = new ErrorBean();

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_web.getSettings().setJavaScriptEnabled(true);
        // A missing setting falls back to an empty string, so the address is still built, just
        // with blank parameters.
        at_web.loadUrl("https://www.contract-host.example/contract/agreement/CCS_our3.html?customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=身份证&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay());

        at_web.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown over a failed
                // SSL connection.
                handler.cancel();
            }
        }); //在跳转链接时强制在当前webView中加载
        // Confirming the back dialog closes it first and then ends the screen.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        jishi5();

    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shouquan_web;
    }

    /**
     * Only a back key-down is caught: it shows the confirmation dialog and returns true to consume
     * the event, and every other event goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_next:
                // Taps during the countdown do nothing, so the contract cannot be submitted before
                // the five seconds end.
                if (timeok) {
                    Api_contract();
                }
                break;
        }
    }


    /**
     * The task runs with no delay and then every 1000 ms. cnt-- shows the value before
     * decrementing, so the ticks show 5秒, 4秒, 3秒, 2秒 and 1秒. The sixth tick, about five seconds
     * after the start, finds cnt at 0 and unlocks the button.
     */
    public void jishi5() {
        timeok = false;
        timer1 = new Timer();//实例化Timer类
        timerTask = new TimerTask() {
            long cnt = 5;

            @Override
            public void run() {
                // TimerTask runs on a background thread, and views may only be changed on the UI
                // thread, so each tick is posted there.
                runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        // A failure inside a tick is logged and swallowed so it does not crash the
                        // UI thread.
                        try {
                            if (cnt > 0) {
                                at_next.setText(cnt-- + "秒");
                                at_next.setBackground(AT_ShouQuan_Web_Activity.this.getResources().getDrawable(R.drawable.at_cc7e9e5_5dp, null));
                            } else {
                                timeok = true;
                                at_next.setText("下一步");
                                at_next.setBackground(AT_ShouQuan_Web_Activity.this.getResources().getDrawable(R.drawable.at_c55c8ba_5dp, null));
                                // Stopping both the task and the timer ends the ticks. Nulling
                                // them tells onDestroy there is nothing left to cancel.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }

        };
        timer1.schedule(timerTask, 0, 1000);//3.执行
    }

    //结束定时器
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from posting to a destroyed screen if the user
        // leaves before the countdown ends. The button is then reset to its unlocked look.
        super.onDestroy();
        if (null != timerTask) {
            timerTask.cancel();// 将原任务从队列中移除
            timerTask = null;
        }

        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_next.setText("下一步");
        at_next.setBackground(AT_ShouQuan_Web_Activity.this.getResources().getDrawable(R.drawable.at_c55c8ba_5dp, null));
    }


    /**
     * Posts a request whose only parameter is a random key16 value. Every outcome dismisses the
     * loading dialog first. A network failure shows nothing else.
     */
    public void Api_contract() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.loan-host.example/xnzCashLoanApi/customer/contract", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The success path does not read the response body. Any reply that reaches
                // onResponse counts as an accepted contract.
                Intent intent = new Intent(AT_ShouQuan_Web_Activity.this, AT_ShouXin_OK_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                // Finishing here means back on the success screen cannot return to this agreement
                // page.
                finish();
            }

            @Override
            public void Errordata(String er) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error text is parsed as JSON. Appending "" turns a missing message into the
                // text "null" rather than passing null to the toast.
                errorBean = gson.fromJson(er.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }
}
