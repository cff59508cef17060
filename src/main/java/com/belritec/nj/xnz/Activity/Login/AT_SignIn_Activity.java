/*
 * Signs in a known phone number by password or by SMS code; both go through Api_login with the
 * common fields from params(). The number and a flag arrive as extras. On success, the returned
 * profile is written to App.editor, Constant markers are set according to the flag, and
 * AT_Log_OK_Activity opens. The code button is throttled by countDown, which exists only while its
 * 60-second count runs and is cancelled when the screen is destroyed. A custom keyboard serves the
 * password box, and back closes it before anything else.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Login_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.Key.KeyboardUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Sign-in of a registered phone: the password form (at_sign_mi) or the SMS-code form (at_sign_yan),
 * switched by at_sign_text_yan / at_sign_text_mima; then the profile is stored and AT_Log_OK_Activity
 * opens. The agreement box must be ticked.
 */
public class AT_SignIn_Activity extends BaseActivity {
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;//验证码
    @BindView(R.id.at_login_password_et_pass)
    EditText at_login_password_et_pass;//密码
    @BindView(R.id.at_phone)
    TextView at_phone;
    @BindView(R.id.at_login)
    TextView at_login;//验证码登录
    @BindView(R.id.at_login_pass)
    TextView at_login_pass;//密码登录
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    @BindView(R.id.at_phone_time)
    TextView at_phone_time;
    @BindView(R.id.at_sign_mi)
    LinearLayout at_sign_mi;
    @BindView(R.id.at_sign_yan)
    LinearLayout at_sign_yan;
    @BindView(R.id.at_sign_chebox)
    CheckBox at_sign_chebox;
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    @BindView(R.id.at_login_right)
    RelativeLayout at_login_right;
    @BindView(R.id.at_sign_pass_click)
    ImageView at_sign_pass_click;

    String phone = "";
    /**
     * Compared with "1" and "loan" after sign-in to decide which Constant marker to set.
     */
    String login_my_phone = "";
    private KeyboardUtil keyboardUtil;
    /**
     * Non-null exactly while the resend count runs; the code button checks it and refuses a second
     * request.
     */
    private CountDownTimer countDown;

    public static void newInstance(Context context, String phone, String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_SignIn_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_signin;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // getExtras() is present when the screen is started through newInstance, which always
        // attaches both strings.
        phone = getIntent().getExtras().getString("phone");
        login_my_phone = getIntent().getExtras().getString("login_my_phone");
        at_phone.setText("" + phone);
        at_phone_time.setText("" + Utils.dataTime());
        at_login_password_et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the password box has text.
                at_login_right.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        keyboardUtil = new KeyboardUtil(this, at_topll);
        keyboardUtil.initKeyboard(2, new EditText[]{at_login_password_et_pass});
    }

    @OnClick({R.id.at_login, R.id.at_login_pass, R.id.at_login_code, R.id.at_sign_pass_click, R.id.at_title_back,
            R.id.at_sign_text_mima, R.id.at_sign_text_yan, R.id.at_sign_text_wangji})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_sign_text_yan://验证码登录
                // The custom keyboard belongs to the password box, so it is hidden when that form
                // goes away.
                keyboardUtil.hide();
                at_sign_mi.setVisibility(View.GONE);
                at_sign_yan.setVisibility(View.VISIBLE);
                break;
            case R.id.at_sign_text_mima://密码登录
                at_sign_yan.setVisibility(View.GONE);
                at_sign_mi.setVisibility(View.VISIBLE);
                break;
            case R.id.at_sign_text_wangji://忘记密码
                AT_Reset_Password1_Activity.newInstance(this, phone, login_my_phone);
                break;
            case R.id.at_sign_pass_click:
                at_login_password_et_pass.setText("");
                break;
            case R.id.at_login_code:
                // A tap during the count is ignored; a failed request never starts the timer, so
                // the user can tap again at once.
                if (countDown == null) {
                    Api_Code();
                }
                break;
            case R.id.at_login_pass: {
                String password = at_login_password_et_pass.getText().toString().trim();
                // A password shorter than 8 characters is refused before any request is made.
                if (password.length() < 8) {
                    AT_Toast.AT_Toast("密码需由8-16位数字及字母组成");
                } else if (agreed()) {
                    HashMap<String, String> map = params();
                    map.put("password", password);
                    Api_login("customer/passLogin", map);
                }
                break;
            }
            case R.id.at_login: {
                String code = at_login_password_et.getText().toString().trim();
                // Exactly six characters are required; whether they are right is left to the
                // server.
                if (code.length() != 6) {
                    AT_Toast.AT_Toast("请输入正确的验证码");
                } else if (agreed()) {
                    HashMap<String, String> map = params();
                    map.put("authType", "login");
                    map.put("authCode", code);
                    Api_login("customer/loginByAuthCode", map);
                }
                break;
            }
        }
    }

    /**
     * Shows a toast and returns false when the agreement is unticked; both login paths call it
     * only after their own field has passed.
     */
    private boolean agreed() {
        if (!at_sign_chebox.isChecked()) {
            AT_Toast.AT_Toast("请先阅读并同意隐私协议!");
        }
        return at_sign_chebox.isChecked();
    }

    /**
     * Builds the fields every login request shares: a fresh key16 value, the phone,
     * Utils.getFlavor as phoneChannelCode, and the source "android".
     */
    private HashMap<String, String> params() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("phone", phone);
        map.put("phoneChannelCode", Utils.getFlavor(this));
        map.put("registerSource", "android");
        return map;
    }

    /*发送验证码*/
    public void Api_Code() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        // Uses the same authType "login" that the code-login request sends with the code.
        map.put("authType", "login");
        map.put("phone", phone);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/public/authCode", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The count starts only after the server has accepted the request.
                jishi60();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("" + new Gson().fromJson(error, ErrorBean.class).getMsg());
            }
        });
    }

    /** The code button counts 60 seconds down before it asks again. */
    public void jishi60() {
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds the milliseconds left up to whole seconds: 59990 ms shows 60 and 1 ms
                // shows 1, so the label never reads 0 before onFinish.
                at_login_code.setText((left + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Clearing countDown makes the code button work again.
                countDown = null;
                at_login_code.setText("获取验证码");
            }
        }.start();
    }

    /*登录*/
    public void Api_login(String path, HashMap<String, String> map) {
        ShowLoadDialog();
        // path is one of the two login endpoints under the API base; both answers are parsed as
        // the same AT_Login_Entry.
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/" + path, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Login_Entry.DataBean data = new Gson().fromJson(response, AT_Login_Entry.class).getData();
                // Other screens read these keys back; the borrow screen's contract link, for
                // example, uses custName, idCard and phone.
                App.editor.putString("face", "" + data.getBaseInfo().getFace());
                App.editor.putString("phone", "" + data.getBaseInfo().getPhone());
                App.editor.putString("idCard", "" + data.getBaseInfo().getIdCard());
                App.editor.putString("nickName", "" + data.getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + data.getBaseInfo().getAccessToken());
                App.editor.putString("custName", "" + data.getBaseInfo().getCustName());
                App.editor.commit();
                // The flag decides which marker is raised; any other value raises neither.
                if ("1".equals(login_my_phone)) {
                    Constant.login_my = 1;
                }
                if ("loan".equals(login_my_phone)) {
                    Constant.login_loan = 1;
                }
                // These four are set on every successful login, whatever the flag.
                Constant.Mian = 1;
                Constant.isLogin = 1;
                Constant.Home_ShuaXin = true;
                Constant.registerSource = data.getBaseInfo().getRegisterSource();
                Constant.realCertify = data.getCertifyInfo().getRealCertify();
                AT_Log_OK_Activity.newInstance(AT_SignIn_Activity.this);
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("" + new Gson().fromJson(error, ErrorBean.class).getMsg());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the custom keyboard reports that it was hidden, back only closes it and the screen
        // stays.
        if (keyboardUtil != null && keyboardUtil.hide()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running count so its ticks stop touching the views of a finished screen.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
