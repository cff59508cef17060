/*
 * Collects a phone number as the first login step. Each edit toggles the clear button, checks the
 * text with Utils.isMobileNum, stores the result in isphone and recolors the login button through
 * denglu. Pressing login, once the agreement checkbox is checked and isphone is true, posts the
 * number to a username-existence endpoint. From the parsed AT_Phone_Entry it then opens
 * AT_SignIn_Activity or AT_Register_Activity, forwarding the login_my_phone extra received through
 * newInstance. XieYi turns the agreement sentence into two tappable links that open
 * AT_Web_Activity.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Phone_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.RSA.AESUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AT_Phone_Activity extends BaseActivity {

    @BindView(R.id.at_login_phone_et)
    EditText at_login_phone_et;
    @BindView(R.id.at_login)
    TextView at_login;
    @BindView(R.id.at_phone_time)
    TextView at_phone_time;

    @BindView(R.id.at_xieyi_title)
    TextView at_xieyi_title;
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    @BindView(R.id.at_phone_clear)
    RelativeLayout at_phone_clear;

    /**
     * Holds the extra passed by newInstance; it is only logged here and then forwarded unchanged
     * to whichever sign-in or register screen is opened.
     */
    String login_my_phone = "";

    /**
     * Set in initView to the latest created instance, cleared when it is destroyed.
     */
    public static AT_Phone_Activity at_phone_activity;

    /**
     * initView reads the "login_my_phone" key from the intent extras, so the screen expects to be
     * started through this method.
     */
    public static void newInstance(Context context,String hint) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Phone_Activity.class);
        bundle.putString("login_my_phone", hint);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_phone;
    }

    /**
     * True only while the current text passes Utils.isMobileNum; rewritten on every edit and
     * checked by onclick before the existence request is sent.
     */
    public boolean isphone = false;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // Publishes this instance through the static field; onDestroy clears it only if it still
        // points here.
        at_phone_activity = this;

        SpannableString spannableString = new SpannableString("请输入手机号");
        // The second argument true makes 14 a dip size, so the hint keeps its own size whatever
        // the text size of the EditText is.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        at_login_phone_et.setHint(spannableString);

        login_my_phone = getIntent().getExtras().getString("login_my_phone");

        LogE.LogE("传过来参数" + login_my_phone);

        // Empty-string concatenation turns whatever Utils.dataTime returns into text for the time
        // label.
        at_phone_time.setText("" + Utils.dataTime());

        phone();

        XieYi(at_xieyi_title);

    }

    /**
     * Installs the only listener that keeps isphone, the clear button and the login button color
     * in step with the text; only afterTextChanged does any work.
     */
    public void phone() {
        at_login_phone_et.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear button's space in the layout, so the
                // field does not shift as text appears or disappears.
                if (s.length() > 0) {
                    at_phone_clear.setVisibility(View.VISIBLE);
                } else {
                    at_phone_clear.setVisibility(View.INVISIBLE);
                }

                LogE.LogAllE("输入监听" + s.length());
                LogE.LogAllE("是否是手机号" + Utils.isMobileNum(s.toString()));
                // Both branches call denglu and differ only in isphone, so the button color always
                // follows the latest text; deleting one digit from a valid number flips it back to
                // the inactive drawable.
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
    }

    /**
     * Chooses between two background drawables from isphone alone; it sends no request and reads
     * nothing else.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (!isphone) {
            LogE.LogE("手机号不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp, null));
        } else {
            at_login.setBackground(getResources().getDrawable(R.drawable.at_c55c8ba_5dp, null));
        }
    }

    /**
     * One handler serves four views; the binding class forwards each debounced click here and the
     * switch dispatches on the view id.
     */
    @OnClick({R.id.at_login, R.id.at_phone_clear, R.id.at_title_back, R.id.at_login_chebox})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login:
                // The agreement check runs first, so with the box unchecked a toast is shown and
                // no request is sent even for a valid number.
                if (!at_login_chebox.isChecked()) {
                    AT_Toast.AT_Toast("请先阅读并同意隐私协议!");
                    return;
                }
                // An invalid number falls through without a message; the inactive button color is
                // the only cue.
                if (isphone) {
                    Api_usernameIsExist(at_login_phone_et.getText().toString().trim());
                }
                break;
            case R.id.at_phone_clear:
                // Clearing the text fires afterTextChanged, which hides the clear button and
                // resets isphone and the button color.
                at_login_phone_et.setText("");
                break;
            case R.id.at_login_chebox:
                at_login_chebox.setChecked(at_login_chebox.isChecked());
                break;
        }
    }

    /**
     * Replaced by each parsed response and only read after that replacement.
     */
    AT_Phone_Entry at_phone_entry = new AT_Phone_Entry();

    /**
     * Shows the loading dialog before the request; each of the three callbacks dismisses it before
     * doing anything else.
     */
    public void Api_usernameIsExist(final String etphone) {
        ShowLoadDialog();
        Map<String, String> paramsMap = new HashMap<>();
        // A fresh random value from Utils.getRandomValue is made for every request and sent as the
        // key16 parameter alongside the phone.
        String key16 = Utils.getRandomValue();
        //对电话号码加密
        AESUtil.encrypt(etphone, key16);
        paramsMap.put("key16", key16);
        paramsMap.put("phone", "" + etphone);
        OkhttpUtil.okHttpPost("https://api.shop.example/xnzShopApi/passport/usernameIsExist", paramsMap, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();

                Gson gson = new Gson();
                at_phone_entry = gson.fromJson(response.toString(), AT_Phone_Entry.class);

                // flag true in the data block means the number is already registered and leads to
                // sign-in; false leads to registration.
                if (at_phone_entry.getData().isFlag()) {//已注册用户
                    AT_SignIn_Activity.newInstance(AT_Phone_Activity.this, etphone,login_my_phone);
                } else {
                    AT_Register_Activity.newInstance(AT_Phone_Activity.this, etphone,login_my_phone);
                }
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_phone_entry = gson.fromJson(response.toString(), AT_Phone_Entry.class);
                if (at_phone_entry.getCode().equals("9999")) {
                    AT_Register_Activity.newInstance(AT_Phone_Activity.this, etphone,login_my_phone);
                }
            }
        });
    }


    /**
     * Builds the agreement sentence and makes two slices of it clickable, each opening
     * AT_Web_Activity with a url and title.
     */
    public void XieYi(TextView textView) {//添加点击处理
        SpannableStringBuilder s = new SpannableStringBuilder();
        String a = "我已阅读并同意《服务协议》及《隐私保护政策》";
        s.append(a);
        //添加点击处理
        int start1 = a.indexOf("《");
        // start1 is the index of the first 《, which is 7, so the span covers 7 to 13, the six
        // characters 《服务协议》.
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle mbundle = new Bundle();
                mbundle.putString("url", "https://api.shop.example/contract/agreement/serviceAgreement.html");
                mbundle.putString("title", "用户服务协议");
                Intent intent = new Intent(AT_Phone_Activity.this, AT_Web_Activity.class);
                intent.putExtras(mbundle);
                startActivity(intent);
                AT_Phone_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the brand color without the underline that ClickableSpan adds
                // by default.
                ds.setColor(getResources().getColor(R.color.c55C8BA));
                ds.setUnderlineText(false);      //去掉下划线

            }
        }, start1, start1 + 6, 0);
        //添加点击处理
        int start2 = a.lastIndexOf("及");
        // lastIndexOf gives 13, so the span runs from 14 to 22, covering the eight characters
        // 《隐私保护政策》 up to the end of the 22-character string.
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle mbundle = new Bundle();
                mbundle.putString("url", "https://api.shop.example/contract/agreement/privacyPolicy.html");
                mbundle.putString("title", "用户隐私保护政策");
                Intent intent = new Intent(AT_Phone_Activity.this, AT_Web_Activity.class);
                intent.putExtras(mbundle);
                startActivity(intent);
                AT_Phone_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c55C8BA));
                ds.setUnderlineText(false);
            }
        }, start2 + 1, start2 + 9, 0);

        //将文字设置到控件上
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is required for the spans to receive taps; the transparent highlight
        // stops the tapped link from flashing a background.
        textView.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        textView.setText(s, TextView.BufferType.SPANNABLE);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops a destroyed older instance from clearing the reference after a
        // newer one has set it.
        if (at_phone_activity == this) {
            at_phone_activity = null;
        }
    }
}
