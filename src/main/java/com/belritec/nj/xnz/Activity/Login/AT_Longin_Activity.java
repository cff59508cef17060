/*
 * Phone-and-code login screen. Three input listeners keep isphone, ispass and ischock current, and
 * each calls denglu, which combines them into isall and switches the login button's background.
 * The code button checks isphone and timeok, starts a 60-second countdown on a Timer that updates
 * its label through runOnUiThread, and posts the phone to the auth-code endpoint. When isall is
 * true, the login button posts phone and code, parses the reply into AT_Login_Entry and writes the
 * profile and access token to App.editor.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Login_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.RSA.AESUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.Utils.Y_Toast;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/*
输入手机号
* */
public class AT_Longin_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_login_phone_et)
    EditText at_login_phone_et;//手机号输入框
    @BindView(R.id.at_login_code)
    TextView at_login_code;//获取验证码
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;//验证码
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;//同意按钮
    @BindView(R.id.at_login)
    TextView at_login;//登录
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Only the listeners and denglu write these flags; isall is true only when the other three
     * were all true at the last denglu call.
     */
    public boolean isphone = false;//手机号输入是否正确手机号
    public boolean ispass = false;//验证码是否输入正确
    public boolean ischock = false;//协议
    public boolean isall = false;//判断上面三个是否都正确
    public AT_Login_Entry at_login_entry=new AT_Login_Entry();
    /**
     * Set false when a countdown starts and back to true only when it ends, which blocks a second
     * code request in that window.
     */
    boolean timeok=true;//验证码是否是60秒以后
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Longin_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_login;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_login_title);
        // denglu is not called here, so until the first edit or check change the button keeps the
        // background from the layout.
        phone();
    }

    public void phone() {
        /*输入手机号监听*/
        at_login_phone_et.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                LogE.LogAllE("是否是手机号" + Utils.isMobileNum(s.toString()));
                // Each edit re-checks the whole text, so deleting one digit from a valid number
                // drops isphone back to false.
                if (Utils.isMobileNum(s.toString())) {
                    isphone = true;
                    denglu();
                } else {
                    isphone = false;
                    denglu();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                // Only the length is checked: "12345" gives false, "123456" true, and a seventh
                // character makes it false again.
                if (s.length() == 6) {
                    ispass = true;
                    denglu();
                } else {
                    ispass = false;
                    denglu();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    ischock = true;
                    denglu();
                } else {
                    ischock = false;
                    denglu();
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        // Checks run in the order phone, code, consent, so only the first failure is logged; any
        // failure shows at_login1 and clears isall, and at_login2 appears only when all three
        // pass.
        if (isphone == false) {
            LogE.LogE("手机号不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
        } else if (ispass == false) {
            LogE.LogE("验证码不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
        } else if (ischock == false) {
            LogE.LogE("请勾选协议");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1, null));
            isall = false;
        } else {
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login2, null));
            isall = true;
        }
    }

    @OnClick({R.id.at_title_back, R.id.at_login_code, R.id.at_login, R.id.at_log_tv, R.id.cs_intent1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login_code:
                // Without a valid phone a toast asks for one, and no timer or request starts.
                if(isphone==true)
                {
                    // jishi60 sets timeok false at once, so a tap during the countdown skips both
                    // the timer and the request.
                    if(timeok==true){
                        LogE.LogE("60秒一次点击");
                        jishi60();
                        Api_Code(at_login_phone_et.getText().toString());
                    }
                    LogE.LogE("点击生效");
                }else {
                    Y_Toast.ToastOne("请输入一个正确的手机号");
                }
                break;
            case R.id.at_login:
               // A tap while isall is false does nothing; the trimmed phone and code are sent.
               if(isall==true){
                   Api_login(at_login_phone_et.getText().toString().trim(),at_login_password_et.getText().toString().trim());
                }
                break;
        }
    }

    /*发送验证码*/
    public void Api_Code(String phone) {
        ShowLoadDialog();
        Map<String, String> map = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        // Sent as form fields: the value from Utils.getRandomValue as key16, authType "login" and
        // the phone.
        map.put("key16", key16);
        map.put("authType", "login");
        map.put("phone", "" + phone);
        // Each callback only closes the loading dialog; the countdown started before this call
        // keeps running whatever the outcome.
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/public/authCode", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
            }
        });
    }
    /*登录*/
    public void Api_login(String phone, String code) {
        LogE.LogE("走了吗");
        ShowLoadDialog();
        Map<String, String> map = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        map.put("key16", key16);
        map.put("authType", "login");
        map.put("phone", "" + phone);
        map.put("authCode", "" + code);
        // phoneChannelCode comes from Utils.getFlavor for this activity; registerSource is fixed
        // to "android".
        map.put("phoneChannelCode", "" +  Utils.getFlavor(AT_Longin_Activity.this));
        map.put("registerSource", "android");
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/customer/loginByAuthCode", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                Y_Toast.ToastOne(getString(R.string.at_net_error));}
            @Override
            public void onResponse(String response) {
              DismissLoadDialog();
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                // Prefixing "" turns a null field into the stored text "null"; all six values go
                // out in the single commit below.
                App.editor.putString("face",""+at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone",""+at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard",""+at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName",""+at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken",""+at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName",""+at_login_entry.getData().getBaseInfo().getCustName());
                // commit writes synchronously; the screen stays open after saving.
                App.editor.commit();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                // Error bodies are parsed into the inherited errorBean field, and its msg is
                // toasted.
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                Y_Toast.ToastOne("" + errorBean.getMsg());
            }
        });
    }
    public void jishi60(){//验证码倒计时60秒
        timeok=false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // The counter lives in the task, so each jishi60 call starts again from 60.
            long cnt = 60;
            @Override
            public void run() {
               // TimerTask runs on the Timer's thread; posting to the UI thread keeps the label,
               // timeok and the cleanup on one thread with onclick.
               runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                // Ticks fire at once and then every 1000 ms, and the
                                // post-decrement shows 60, 59, down to 0, so the reset runs on the
                                // 62nd tick, about 61 seconds after the start.
                                at_login_code.setText(cnt-- + "秒后重新获取");
                            } else {
                                timeok=true;
                                at_login_code.setText("获取验证码");
                                // Both task and Timer are cancelled and nulled, so onDestroy's
                                // null checks skip them after a finished countdown.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1=null;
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
    /**
     * Stops the countdown when the screen is destroyed, so it runs on while the user reads the SMS
     * elsewhere.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a countdown still pending when the screen goes away, so no further ticks are
        // scheduled.
        if(timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
        if(timer1!=null){
            timer1.cancel();
            timer1=null;
        }
    }
}
