/*
 * Shows a waiting screen while a funding channel is matched. initView starts a GIF, sends one
 * match request and starts a one-second countdown of waitTime seconds. The request callbacks
 * either route onward through AT_Next_ChannelNo or another screen, open one of two dialogs, or
 * retry. Each callback also sets Is_OK, which decides what the screen shows when the countdown
 * ends. Each dialog starts its own shorter countdown that closes the dialog and the activity.
 * onPause and onResume toggle Pause, which ends the retry loop while the screen is in the
 * background, and onDestroy cancels whichever timers are still running.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.Home.AT_Home_Reject_Activity;
import com.belritec.nj.xnz.Activity.Loan.AT_Loan_Web_Activity;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Matching_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Next_ChannelNo;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.CENTER_Dialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Matching_Activity extends BaseActivity {

    @BindView(R.id.at_top_gif)
    ImageView at_top_gif;

    @Override
    public void initView() {

        // Holds the current instance in a static field so other classes can reach it; each call to
        // initView overwrites it.
        at_matching_activity = this;

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // Replaces the default of 15 with the configured value. parseLong throws
        // NumberFormatException if Constant.waitTime is not a plain integer.
        waitTime = Long.parseLong(Constant.waitTime);

        // The request starts before the countdown, so its result may arrive before or after the
        // countdown ends; Is_OK carries the result across.
        Api_mateMoneyChannel();

        Glide.with(this).load(R.drawable.at_matching_gif).into(at_top_gif);

        jishi15();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down just finishes this screen and consumes the event; every other key goes
        // to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    //非首页直接finish
                    finish();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    CENTER_Dialog center_dialog;

    private TimerTask timerTask;
    private Timer timer1;
    public long waitTime=15;
    /**
     * Set true by any callback branch that navigated away or opened a dialog. Set false on
     * failure, on retry, or on an unhandled code.
     */
    public boolean Is_OK=false;
    boolean timeok=true;
    /**
     * Created up front so the field is never null before the first response replaces it.
     */
    AT_Matching_Entry at_matching_entry=new AT_Matching_Entry();

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_jump_main})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_jump_main:

                    finish();

                break;
            default:
                break;
        }
    }

    /**
     * Ticks start at once and repeat every second. cnt is read when the task is built, so it
     * starts from the current waitTime. With waitTime 15, the ticks at 0 through 14 s bring cnt
     * from 15 down to 0, and the tick at 15 s takes the else branch.
     */
    public void jishi15() {
        timeok=false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = waitTime;

            @Override
            public void run() {
                // Timer callbacks run on a background thread, so each tick is posted to the UI
                // thread before it touches any view.
                runOnUiThread(new Runnable() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {
                        try {
                            if (cnt > 0) {
                                cnt--;
                            } else {
                                LogE.LogCs("15秒时间到");

                                // On success the wait block is hidden and a "still matching"
                                // message is shown; otherwise the block appears with a message to
                                // return home and wait for an SMS.
                                if (Is_OK){
                                    at_matching_ll3.setVisibility(View.GONE);
                                    at_matching_text.setText("系统正在动态为您匹配产品，请稍后");
                                }else {
                                    at_matching_ll3.setVisibility(View.VISIBLE);
                                    at_matching_text.setText("您可返回首页继续等待\n匹配完成后将发送短信通知");
                                }

                                timeok = true;
                                // Both the task and the timer are cancelled so the timer thread
                                // ends. Nulling them lets onDestroy skip work that is already
                                // done.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask=null;
                                timer1=null;

                            }
                        } catch (Exception e) {
                            // Any exception during a tick is logged rather than thrown out of the
                            // UI-thread runnable.
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }

    public void Api_mateMoneyChannel(){
        HashMap <String,String> map = new HashMap<>();
        // The request carries a single parameter whose value comes from Utils.getRandomValue().
        map.put("key16", Utils.getRandomValue());

        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/certifysecond/mateMoneyChannel",map,new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // A transport failure is not retried. Is_OK stays false, so when the countdown
                // ends the wait block is shown.
                Is_OK=false;
            }
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("资金渠道匹配规则2.0"+response);
                Gson gson = new Gson();
                // The whole body is parsed, and getData() is dereferenced below without a null
                // check.
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);

                // A next value of "none" is routed on only when Home_loanMarket is set; without it
                // the 4008 dialog is shown. Any other next value is always routed on, and the
                // screen finishes.
                if (at_matching_entry.getData().getNext().equals("none")){
                    if (Constant.Home_loanMarket){
                        // Prefixing "" turns a null getter result into the string "null" rather
                        // than passing null on.
                        AT_Next_ChannelNo.Next(AT_Matching_Activity.this,""+at_matching_entry.getData().getNext(),""+at_matching_entry.getData().getChannelNo(),
                                ""+at_matching_entry.getData().getDownload());
                        finish();
                    }else{
                        Dialog_4008();
                    }
                }else {
                    AT_Next_ChannelNo.Next(AT_Matching_Activity.this,""+at_matching_entry.getData().getNext(),""+at_matching_entry.getData().getChannelNo(),
                            ""+at_matching_entry.getData().getDownload());
                    finish();
                }

                // Set after routing, so a countdown that ends later shows the "still matching"
                // text instead of the wait block.
                Is_OK=true;//匹配成功
            }
            @Override
            public void Errordata(String response) {
                DismissLoadDialog();

                LogE.LogE("请求失败: "+response);

                Gson gson = new Gson();
                // Error bodies are parsed into the inherited errorBean, and its code is compared
                // as a string.
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);

                if (errorBean.getCode().equals("4008")){
                    // With Home_loanMarket set, the flow opens the reject screen with a slide
                    // animation and closes this one; otherwise it shows the 4008 dialog.
                    if (Constant.Home_loanMarket){
                        //4008=拒绝,走拒绝页面
                        Intent intent=new Intent(AT_Matching_Activity.this, AT_Home_Reject_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                        finish();
                    }else{
                        Dialog_4008();
                    }
                    Is_OK=true;

                }else if (errorBean.getCode().equals("4102")){
                    // This code simply closes the screen.
                    finish();
                    Is_OK=true;
                }else if (errorBean.getCode().equals("9008")){
                    Dialog_9008();
                    Is_OK=true;
                }else if (errorBean.getCode().equals("9999")){
                    // The request is sent again at once while the screen is in the foreground,
                    // forming a loop. Once Pause is true the loop ends, and onResume only clears
                    // the flag, so it does not restart by itself.
                    if (!Pause){
                        Api_mateMoneyChannel();//持续请求
                    }
                          Is_OK=false;

                }else if (errorBean.getCode().equals("4010")){
                    // The same error body is parsed again as a match entry to read data.download.
                    // That value is opened in AT_Loan_Web_Activity through the "url" and "title"
                    // extras.
                    at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("url",""+at_matching_entry.getData().getDownload());
                    bundle.putString("title","下载");
                    Intent intent=new Intent(AT_Matching_Activity.this,AT_Loan_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    Is_OK=true;

                }else{
                    // For any other code the screen stays open, and Is_OK false makes the
                    // countdown show the wait block.
                    Is_OK=false;
                }

            }
        });
    }

    //    终审4008的
    public void Dialog_4008(){
        // A screen already left shows no dialog.
        if (isFinishing()) {
            return;
        }
        // Inflates a fresh layout each time. Its button dismisses the dialog and finishes the
        // activity, and outside touches cannot cancel it.
        View dialogView = View.inflate(this, R.layout.at_matching_4008, null);
        TextView at_text = dialogView.findViewById(R.id.at_text);

        TextView at_bay_btn1 = dialogView.findViewById(R.id.at_bay_btn1);
        at_bay_btn1 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });

        center_dialog = new CENTER_Dialog(AT_Matching_Activity.this);
        center_dialog.setContentView(dialogView);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
        // The countdown writes into the dialog's own text view and closes the dialog when it
        // reaches zero.
        jishi5(at_text,center_dialog);
    }

    //    终审9008的
    public void Dialog_9008(){
        if (isFinishing()) {
            return;
        }
        // Same flow as Dialog_4008, but with the 9008 layout.
        View dialogView = View.inflate(this, R.layout.at_matching_9008, null);
        TextView at_text = dialogView.findViewById(R.id.at_text);

        TextView at_bay_btn1 = dialogView.findViewById(R.id.at_bay_btn1);
        at_bay_btn1 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });

        center_dialog = new CENTER_Dialog(AT_Matching_Activity.this);
        center_dialog.setContentView(dialogView);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
        jishi5(at_text,center_dialog);
    }

    /**
     * One timer pair is shared by both dialog methods, so a later call replaces the references
     * held from an earlier one.
     */
    private TimerTask timerTask2; private Timer timer2;boolean timeok2=true;
    //倒计时结束后关闭弹窗和页面
    public void jishi5( TextView textView, CENTER_Dialog dialog) {
        timeok2=false;
        timer2 = new Timer();
        timerTask2 = new TimerTask() {
            // cnt starts at 4. The ticks at 0 to 3 s show 4, 3, 2 and 1 seconds, and the tick at 4
            // s closes the dialog and the screen.
            long cnt = 4;
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt > 0) {
                                cnt--;

                                textView.setText((cnt+1)+"秒后自动返回首页");
                            } else {
                                // The dialog is dismissed before finish() so it is not left
                                // attached to a finishing activity.
                                dialog.dismiss();
                                finish();

                                timeok2 = true;
                                timerTask2.cancel();
                                timer2.cancel();
                                timerTask2=null;
                                timer2=null;

                            }
                        } catch (Exception e) {
                            LogE.LogCs("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        timer2.schedule(timerTask2, 0, 1000);
    }


    public static AT_Matching_Activity at_matching_activity;

    @BindView(R.id.at_matching_ll3)
    LinearLayout at_matching_ll3;
    @BindView(R.id.at_matching_text)
    TextView at_matching_text;


    @Override
    public int getLayoutId() {
        return R.layout.at_matching;
    }

    //--------------------记录页面是否在后台---------------------
    public boolean Pause=false;
    @Override
    protected void onResume() {
        //应用切换到前台
        super.onResume();
        // While false, a 9999 response may resend the request.
        Pause=false;
    }
    @Override
    protected void onPause() {
        super.onPause();
        Pause=true;
    }

    @Override
    protected void onDestroy(){
        // Cancels whichever timers are still running so neither posts more UI work after
        // destruction. The null checks cover timers that already cancelled themselves when they
        // expired.
        super.onDestroy();

        if (timerTask!=null) {
            timerTask.cancel();
            timerTask=null;
        }
        if (timer1!=null) {
            timer1.cancel();
            timer1=null;
        }
        timeok = true;

        if (timerTask2!=null) {
            timerTask2.cancel();
            timerTask2=null;
        }
        if (timer2!=null) {
            timer2.cancel();
            timer2=null;
        }
        timeok2 = true;

    }

}
