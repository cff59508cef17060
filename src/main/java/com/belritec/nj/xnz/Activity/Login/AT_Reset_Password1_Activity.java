/*
 * Runs the first step of password recovery: it shows the phone number passed in, asks the server
 * to send a verification code, and checks the code the user types before opening the next reset
 * screen. newInstance packs two phone strings into the intent that initView reads back. A text
 * watcher sets ispass, which gates the check request. A successful code request starts a
 * once-per-second countdown that keeps timeok false, so no new code is requested until it ends.
 * onDestroy stops that timer and clears the static reference to this instance.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.My.AT_Reset_Password_Activity;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Login_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.RSA.AESUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 找回密码
 */

public class AT_Reset_Password1_Activity extends BaseActivity {
    /**
     * Points at the most recently initialized instance. onDestroy clears it only while it still
     * refers to the instance being destroyed, so a newer screen's reference survives.
     */
    public static AT_Reset_Password1_Activity at_reset_password1_activity;
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    @BindView(R.id.at_phone)
    TextView at_phone;
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;
    @BindView(R.id.at_login)
    TextView at_login;
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    @BindView(R.id.at_phone_time)
    TextView at_phone_time;
    @BindView(R.id.at_sign_yan)
    LinearLayout at_sign_yan;
    /**
     * Both are non-null only while a countdown runs, and are nulled when it ends or the activity
     * is destroyed.
     */
    private Timer timer1;
    private TimerTask timerTask;

    String phone = "";
    String login_my_phone = "";
    /**
     * The text watcher sets ispass true only while the code field holds exactly six characters,
     * and onclick sends the check request only when it is true.
     */
    public boolean ispass = false;
    public boolean ispass_8 = false;
    /**
     * Starts true so the first tap can request a code, and stays false while the countdown runs.
     */
    boolean timeok = true;

    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    ErrorBean errorBean = new ErrorBean();

    /**
     * Puts both phone strings under the same keys that initView reads, so both values must be
     * supplied here.
     */
    public static void newInstance(Context context, String phone, String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Reset_Password1_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.at_resetpassword1;
    }

    @Override
    public void initView() {
        at_reset_password1_activity = this;
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Expects the extras bundle that newInstance creates. If the activity is started without
        // extras, getExtras returns null here.
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        at_phone.setText("" + phone);
        phone();

    }

    public void phone() {
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // The code field must hold exactly six characters: five or seven both leave ispass
                // false and show the other background.
                if (s.length() == 6) {
                    ispass = true;
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_c55c8ba_5dp, null));
                } else {
                    ispass = false;
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp, null));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }
        });
    }

    @OnClick({R.id.at_title_back, R.id.at_login, R.id.at_login_code})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login:
                // Sends the trimmed field text. The length check counted the untrimmed text, so
                // surrounding spaces still count toward the six characters.
                if (ispass) {
                    Api_checkAuth(phone, at_login_password_et.getText().toString().trim());
                } else {
                    AT_Toast.AT_Toast("请输入正确的验证码");
                }
                break;
            case R.id.at_login_code: //获取验证码
                // While the countdown runs, a tap is only logged. The log line after this block
                // runs in both cases.
                if (timeok) {
                    LogE.LogE("60秒一次点击");
                    Api_authCode(phone);
                }
                LogE.LogE("点击生效");
                break;
        }
    }

    /**
     * 60秒倒计时
     */
    public void jishi60() {
        // From this point on, taps on the code view send no request until the task sees cnt below
        // zero.
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // cnt belongs to each new task, so every countdown starts at 60. With zero delay and a
            // 1000 ms period, the ticks show 60, 59 … 0 over about 60 seconds, and the next tick,
            // about 61 s in, restores the label and stops the timer.
            long cnt = 60;

            @Override
            public void run() {
                // The Timer runs the task on a background thread, so the label changes are posted
                // to the UI thread. cnt is therefore read and decremented only on the UI thread.
                AT_Reset_Password1_Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                at_login_code.setText("" + (cnt--) + "秒后重新获取");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Reset_Password1_Activity.this, R.color.c999999));
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Reset_Password1_Activity.this, R.color.c666666));
                                // Cancelling from inside the posted runnable stops further ticks.
                                // The fields are nulled so that onDestroy finds nothing left to
                                // cancel.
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
        timer1.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running, so its task no longer posts label updates to a
        // destroyed activity.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        // Puts timeok and the label back to their idle state.
        timeok = true;
        at_login_code.setText("获取验证码");
        at_login_code.setTextColor(ContextCompat.getColor(AT_Reset_Password1_Activity.this, R.color.c666666));
        if (at_reset_password1_activity == this) {
            at_reset_password1_activity = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 请求接口：checkAuth   验证验证码接口
     */
    public void Api_checkAuth(String phone, String authCode) {
        LogE.LogE("走了吗");
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // key16 is a fresh random value sent with the request. authType marks this check as part
        // of password recovery.
        String key16 = Utils.getRandomValue();
        //生成16位随机数
        String authType = "findpwd";//找回密码authType 是findpwd
        map.put("key16", key16);
        map.put("authType", authType);
        map.put("phone", "" + phone);
        map.put("authCode", "" + authCode);
        // Any normal response counts as a pass: the body isn't inspected, and the next reset
        // screen gets the same two phone strings. Errordata expects msg to be JSON matching
        // ErrorBean and shows its msg field.
        OkhttpUtil.okHttpPost("https://api.lending.example/xnzCashLoanApi/public/checkAuth", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Bundle bundle = new Bundle();
                Intent intent = new Intent(AT_Reset_Password1_Activity.this, AT_Reset_Password_Activity.class);
                bundle.putString("phone", AT_Reset_Password1_Activity.this.phone);
                bundle.putString("login_my_phone", login_my_phone);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void Errordata(String msg) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The parsed bean is also kept in the errorBean field, replacing the previous one.
                errorBean = gson.fromJson(msg.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * 请求接口：authCode   点击获取验证码
     */
    public void Api_authCode(String phone) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();

        String key16 = Utils.getRandomValue();
        //生成16位随机数
        AESUtil.encrypt(phone, key16);
        String authType = "findpwd";//找回密码authType 是findpwd
        map.put("key16", key16);
        map.put("authType", authType);
        map.put("phone", "" + phone);


        OkhttpUtil.okHttpPost("https://api.lending.example/xnzCashLoanApi/public/authCode", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request only closes the dialog. No countdown starts and timeok stays
                // true, so the user can tap again.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                // The countdown starts only after the server has answered, not when the request is
                // sent.
                DismissLoadDialog();
                //获取验证码成功  -开启60秒倒计时
                jishi60();
            }

            @Override
            public void Errordata(String msg) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(msg.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

}
