/*
 * Registers a new account for a phone number passed in through newInstance. Submit is enabled only
 * after the user enters a six-character SMS code and a password of at least eight characters and
 * ticks the agreement checkbox. Text watchers and a checkbox listener update three flags and call
 * YangSHI, which sets isok, the submit background and the message shown on a blocked submit. The
 * code button posts to the auth-code endpoint and, on success, starts a countdown that blocks
 * repeat requests. Submitting posts the registration, stores the returned profile in App.editor,
 * sets Constant flags and opens AT_Log_OK_Activity.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Login_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.RSA.AESUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.Key.KeyboardTool;
import com.belritec.nj.xnz.View.Key.KeyboardUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Register_Activity extends BaseActivity {
    @BindView(R.id.at_sign_pass_click2)
    ImageView at_sign_pass_click2;
    @BindView(R.id.at_phone)
    TextView at_phone;
    @BindView(R.id.at_xieyi_tv)
    TextView at_xieyi_tv;
    @BindView(R.id.at_login)
    TextView at_login;
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    /**
     * Phone number read from the launching intent; it is shown in at_phone and sent to both
     * endpoints.
     */
    String phone = "";
    /**
     * Caller marker from the intent; after a successful registration it is compared with "1" and
     * "loan".
     */
    String login_my_phone = "";
    /**
     * True only when YangSHI found all three checks passed; the submit click reads it to choose
     * between calling Api_register and toasting mesg.
     */
    public boolean isok = false;
    /**
     * Message toasted on a blocked submit; this initial text stays until YangSHI first runs, which
     * happens on the first edit or checkbox change.
     */
    String mesg = "验证码不能为空";
    private KeyboardUtil keyboardUtil;

    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;
    @BindView(R.id.at_login_password_et_pass2)
    EditText at_login_password_et_pass2;

    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    @BindView(R.id.at_sign_chebox2)
    CheckBox at_sign_chebox2;
    @BindView(R.id.at_login_right2)
    RelativeLayout at_login_right2;


    /**
     * initView reads both extras from the intent, so this screen expects to be started through
     * this method.
     */
    public static void newInstance(Context context, String phone,String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Register_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_register;
    }

    /**
     * Flags combined by YangSHI: ispass means the code field holds exactly six characters, ispass8
     * that the password has eight or more, ixieyi that the agreement box is ticked. All start
     * false, so submit starts disabled.
     */
    public boolean ispass = false;
    public boolean ispass8 = false;
    public boolean ixieyi = false;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题，默认为false
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // The hint gets its own 14dip size span, so its size is set apart from the typed text
        // size.
        SpannableString ss = new SpannableString("请输入短信验证码");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//true是以dip为单位，false是以px为单位
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置hint
        at_login_password_et.setHint(ss);
        // getExtras() is assumed non-null here, which holds when the activity is started through
        // newInstance.
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        at_phone.setText("" + phone);
        phone();
        XieYi();
        // Only the password field is handed to KeyboardUtil, so it uses the custom keyboard while
        // the code field keeps the system one; dispatchTouchEvent and onBackPressed rely on this
        // split.
        keyboardUtil = new KeyboardUtil(this, at_topll);
        keyboardUtil.initKeyboard(2, new EditText[]{at_login_password_et_pass2});
        //设置粗体
        at_login_code.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    /**
     * Builds the agreement sentence with two tappable spans, each opening AT_Web_Activity with its
     * own url and title.
     */
    public void XieYi() {
        SpannableStringBuilder linkTv = new SpannableStringBuilder();
        linkTv.append("我已阅读并同意《服务协议》和《隐私保护政策》");

        int start, start2;

        // indexOf finds the first bracket at index 7, so the span covers 7 to 13 (end exclusive),
        // which is the first bracketed title including both brackets.
        start = "我已阅读并同意《服务协议》和《隐私保护政策》".indexOf("《");
        linkTv.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.lender.example/contract/agreement/serviceAgreement.html");
                bundle.putString("title", "享你租用户服务协议");
                Intent intent = new Intent(AT_Register_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c55C8BA));//需要什么颜色自己改
                ds.setUnderlineText(false);//去掉下划线   true是加上
            }
        }, start, start + 6, 0);
        // lastIndexOf finds the joining character at 13, so the span runs from 14 to 22, the
        // second bracketed title up to the end of the 22-character string.
        start2 = "我已阅读并同意《服务协议》和《隐私保护政策》".lastIndexOf("和");
        linkTv.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.lender.example/contract/agreement/privacyPolicy.html");
                bundle.putString("title", "享你租用户隐私保护政策");
                Intent intent = new Intent(AT_Register_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c55C8BA));//需要什么颜色自己改
                ds.setUnderlineText(false);//去掉下划线   true是加上
            }
        }, start2 + 1, start2 + 9, 0);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan onClick handlers; the
        // transparent highlight stops the pressed span from showing a coloured block.
        at_xieyi_tv.setMovementMethod(LinkMovementMethod.getInstance());
        at_xieyi_tv.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        at_xieyi_tv.setText(linkTv, TextView.BufferType.SPANNABLE);
    }


    /**
     * Registers the listeners on the code field, the password field and both checkboxes; each of
     * them ends by calling YangSHI so the submit state always matches the inputs.
     */
    public void phone() {
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                // Only exactly six characters count, so a five- or seven-character code both clear
                // ispass.
                if (editable.length() == 6) {
                    ispass = true;
                    YangSHI();
                } else {
                    ispass = false;
                    YangSHI();
                }
            }
        });
        at_sign_chebox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checked state shows the password in plain text; unchecked restores the
                // masked password input type.
                if (b) {
                    //明文显示密码
                    at_login_password_et_pass2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // The cursor is put back at the end after the input type change, so typing
                    // continues after the existing text.
                    at_login_password_et_pass2.setSelection(at_login_password_et_pass2.getText().length());
                } else {
                    //密文（InputType的1~15均表示字符）
                    at_login_password_et_pass2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 1  129
                    at_login_password_et_pass2.setSelection(at_login_password_et_pass2.getText().length());
                }
            }
        });
        at_login_password_et_pass2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                // The clear button is visible only while the password field has text.
                if (editable.length() > 0) {
                    at_login_right2.setVisibility(View.VISIBLE);
                } else {
                    at_login_right2.setVisibility(View.INVISIBLE);
                }
                // Only the length is tested here: eight or more characters sets ispass8.
                if (editable.length() >= 8) {
                    ispass8 = true;
                    YangSHI();
                } else {
                    ispass8 = false;
                    YangSHI();
                }
            }
        });
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking the box hides the at_xieyi_rl layout, and unticking shows it again.
                if (b) {
                    ixieyi = true;
                    YangSHI();
                    at_xieyi_rl.setVisibility(View.INVISIBLE);

                } else {
                    ixieyi = false;
                    YangSHI();
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Checks the flags in a fixed order: code, then password, then agreement. The first failing
     * check sets mesg and the grey background. Example: a six-character code with a
     * seven-character password and the box ticked stops at the password check, so the
     * password-length message is shown.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void YangSHI() {
        if (ispass == false) {
            mesg = "请输入正确的验证码";
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp, null));
            isok = false;
            LogE.LogCs("111111111");
        } else {
            if (ispass8 == false) {
                mesg = "密码需由8-16位数字及字母组成";
                at_login.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp, null));
                isok = false;
                LogE.LogCs("2222222222");
            } else {
                if (ixieyi == false) {
                    mesg = "请勾选协议";
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp, null));
                    isok = false;
                    LogE.LogCs("333333333333333");

                } else {
                    // Only this branch sets isok to true and switches submit to the highlighted
                    // background.
                    LogE.LogCs("44444444444444");
                    isok = true;
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_c55c8ba_5dp, null));
                }
            }
        }
    }


    /**
     * One ButterKnife handler for back, submit, password clear and the code request, dispatched by
     * view id.
     */
    @OnClick({R.id.at_title_back, R.id.at_login, R.id.at_sign_pass_click2, R.id.at_login_code})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_sign_pass_click2://密码消除小按钮
                at_login_password_et_pass2.setText("");
                break;
            case R.id.at_login://提交
                // When submit is disabled, the tap still responds with a toast of mesg explaining
                // the first unmet condition.
                if (isok == true) {
                    Api_register();
                } else {
                    AT_Toast.AT_Toast("" + mesg);
                }
                break;
            case R.id.at_login_code://获取验证码
                // timeok is false while the countdown runs, so taps during it send no request.
                if (timeok == true) {
                    LogE.LogE("60秒一次点击");
                    Api_Code(phone);
                }
                break;
        }
    }


    /**
     * Posts the registration form; the code and password are read at call time and trimmed, so
     * surrounding spaces are not sent.
     */
    public void Api_register() {
        LogE.LogE("走了吗");
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // A new random value is made for each request and sent as key16.
        String key16 = Utils.getRandomValue();
        params.put("key16", key16);
        params.put("authType", "login");
        params.put("phone", "" + phone);
        params.put("authCode", "" + at_login_password_et.getText().toString().trim());
        params.put("password", "" + at_login_password_et_pass2.getText().toString().trim());
        params.put("phoneChannelCode", "" + Utils.getFlavor(this));
        params.put("registerSource", "android");
        OkhttpUtil.okHttpPost("https://api.lender.example/xnzCashLoanApi/customer/register", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast(getString(R.string.at_net_error));

            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The chained getters expect data, baseInfo and certifyInfo objects in the
                // response.
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);
                // Each value is concatenated with "", so a null field is stored as the text "null"
                // instead of null.
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                // commit writes synchronously, so the profile is saved before the next screen
                // opens.
                App.editor.commit();
                // Constant.Mian ends as 1 after every successful registration; login_loan is set
                // only when the marker is "loan".
                if ("1".equals(login_my_phone)) {
                    Constant.Mian = 1;
                }
                if ("loan".equals(login_my_phone)) {
                    Constant.login_loan = 1;
                    Constant.Mian = 1;
                }
                Constant.Mian = 1;
                Constant.isLogin = 1;
                Constant.Home_ShuaXin = true;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                Constant.realCertify = at_login_entry.getData().getCertifyInfo().getRealCertify();
                AT_Log_OK_Activity.newInstance(AT_Register_Activity.this);

            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorData.toString(), ErrorBean.class);
                // Clearing the code field triggers its watcher, which resets ispass and disables
                // submit until a new code is entered.
                at_login_password_et.setText("");
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }


    /**
     * Reused by both error callbacks; each one replaces it with the newly parsed error body.
     */
    ErrorBean errorBean = new ErrorBean();

    public AT_Login_Entry at_login_entry = new AT_Login_Entry();

    /**
     * Requests an SMS code for the given phone; the countdown starts only when the server answers
     * successfully.
     */
    public void Api_Code(String phone) {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        params.put("key16", key16);
        params.put("authType", "login");
        params.put("phone", "" + phone);
        OkhttpUtil.okHttpPost("https://api.lender.example/xnzCashLoanApi/public/authCode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only closes the loading dialog; timeok stays true, so the user
                // can tap again at once.
                DismissLoadDialog();

            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                jishi60();
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(errorData, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Shared by jishi60 and onDestroy; both are null whenever no countdown is running.
     */
    private Timer timer1;
    private TimerTask timerTask;
    boolean timeok = true;

    /**
     * Starts the resend countdown: timeok goes false at once and returns to true only when the
     * count passes zero or the activity is destroyed.
     */
    public void jishi60() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 60;

            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the view updates are posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                // cnt is shown and then decremented. With ticks every 1000 ms from
                                // a start of 60, the labels go from 60 down to 0 over 61 ticks,
                                // and the next tick resets the button.
                                at_login_code.setText(cnt-- + "秒后重新获取");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Register_Activity.this, R.color.c999999));
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                at_login_code.setTextColor(ContextCompat.getColor(AT_Register_Activity.this, R.color.c666666));
                                // The task and timer are cancelled and cleared so onDestroy finds
                                // nothing left to stop and a later jishi60 creates new ones.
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


    /**
     * Cancels any running countdown so it stops updating the button after the activity ends, and
     * resets the button to its idle text and colour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_login_code.setText("获取验证码");
        at_login_code.setTextColor(ContextCompat.getColor(this, R.color.c666666));
    }

    @Override
    public void onBackPressed() {
        // When hide() returns true, the back press is used up by closing the custom keyboard and
        // the activity stays open.
        if (keyboardUtil != null && keyboardUtil.hide()) {
            return;
        }
        super.onBackPressed();
    }

    /** ---------------- 隐藏键盘的处理 ------------------------------------------------- **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-down events are handled. Taps on the clear button or the visibility checkbox
        // pass straight through, so the keyboard stays open while the user works with them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardTool.isTouchView(filterViewByIds(), ev)) return super.dispatchTouchEvent(ev);
            View v = getCurrentFocus();
            // A tap outside the focused code field closes the system keyboard; a tap outside the
            // focused password field closes the custom keyboard. In both cases focus is cleared.
            if (KeyboardTool.isFocusEditText(v, systemEditViewIds()) &&
                    !KeyboardTool.isTouchView(systemEditViewIds(), ev)) {
                KeyboardTool.hideInputForce(this, v);
                v.clearFocus();
            } else if (KeyboardTool.isFocusEditText(v, customEditViewIds()) &&
                    !KeyboardTool.isTouchView(customEditViewIds(), ev)) {
                if (keyboardUtil != null)
                    keyboardUtil.hide();
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fields that use the custom keyboard; this must match the array given to initKeyboard.
     */
    public View[] customEditViewIds() {
        return new View[]{
                at_login_password_et_pass2
        };
    }

    /**
     * Fields that use the system keyboard.
     */
    public View[] systemEditViewIds() {
        return new View[]{
                at_login_password_et
        };
    }

    /**
     * Views whose taps must not hide either keyboard.
     */
    public View[] filterViewByIds() {
        return new View[]{
                at_sign_pass_click2,
                at_sign_chebox2,
        };
    }

}
