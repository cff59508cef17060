/*
 * Lets the user set a new password, either by typing the old one, a new one and a repeat, or only
 * the new pair when opened with a "phone" extra. Each field's text watcher updates a length flag
 * and calls denglu(). denglu() walks the flags in order, stores the message to show and recolours
 * the submit button. The submit tap reads ispasok and mesg, rejects a new password equal to the
 * old one, and otherwise posts the fields through Api_updatePassword(). A KeyboardUtil keyboard
 * serves the three fields, and dispatchTouchEvent and onBackPressed close it first.
 */
package com.belritec.nj.xnz.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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

import com.belritec.nj.xnz.Activity.Login.AT_Reset_Password1_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.Key.KeyboardTool;
import com.belritec.nj.xnz.View.Key.KeyboardUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 重置密码
 */

public class AT_Reset_Password_Activity extends BaseActivity {


    /**
     * Each password row has an EditText, a clear icon inside a container shown only while the
     * field has text, and a checkbox that toggles masking.
     */
    @BindView(R.id.at_password_et1)
    EditText at_password_et1;
    @BindView(R.id.at_password_et1_right)
    RelativeLayout at_password_et1_right;
    @BindView(R.id.at_password_et1_click)
    ImageView at_password_et1_click;
    @BindView(R.id.at_password_et1_chebox)
    CheckBox at_password_et1_chebox;
    @BindView(R.id.at_password_et2)
    EditText at_password_et2;
    @BindView(R.id.at_password_et2_right)
    RelativeLayout at_password_et2_right;
    @BindView(R.id.at_password_et2_click)
    ImageView at_password_et2_click;
    @BindView(R.id.at_password_et2_chebox)
    CheckBox at_password_et2_chebox;
    @BindView(R.id.at_password_et3)
    EditText at_password_et3;
    @BindView(R.id.at_password_et3_right)
    RelativeLayout at_password_et3_right;
    @BindView(R.id.at_password_et3_click)
    ImageView at_password_et3_click;
    @BindView(R.id.at_password_et3_chebox)
    CheckBox at_password_et3_chebox;
    /**
     * Submit button: denglu() swaps its background, and a tap runs the at_tuichu branch of
     * onclick.
     */
    @BindView(R.id.at_tuichu)
    TextView at_tuichu;
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;
    /**
     * Created in initView, so it is null before that; onBackPressed and dispatchTouchEvent test
     * for null before using it.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Toasted when submit is tapped while ispasok is false. The starting text ("password cannot be
     * empty") only shows if no field has changed yet, because every denglu() run overwrites it.
     */
    String mesg="密码不能为空";
    /**
     * Each flag turns true once its field holds 8 or more characters. is_oldpass is also forced
     * true in initView when the old-password row is hidden.
     */
    public boolean is_oldpass=false;
    public boolean is_onepass=false;
    public boolean is_twopass=false;
    /**
     * Written only by denglu(): true when all three flags hold and the trimmed new and repeat
     * texts match.
     */
    public boolean ispasok=false;

    /**
     * Opens the screen with an empty bundle, so there is no "phone" extra and the old-password row
     * stays visible.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Reset_Password_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // Attaches the masking toggles and text watchers before any text can be typed.
        passwrord();
        // After a forgotten-password code check (the "phone" extra) the passed check stands in
        // for the old password: its row and the forgot link go, and only new and repeat count.
        if (getIntent().getStringExtra("phone") != null) {
            ((View) at_password_et1.getParent()).setVisibility(View.GONE);
            findViewById(R.id.at_wangjimima).setVisibility(View.GONE);
            is_oldpass = true;
        }
        //虚拟键盘
        keyboardUtil = new KeyboardUtil(this, at_topll);
        // All three fields are registered with the same KeyboardUtil, which is bound to the
        // at_topll container.
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et1});
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et2});
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et3});
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_reset_password;
    }

    /**
     * Wires the three fields the same way. The checkbox switches between visible and masked input.
     * The watcher shows or hides the clear-icon container, sets the matching length flag and
     * re-runs denglu().
     */
    public void passwrord() {
        at_password_et1_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Changing the input type can move the cursor, so the selection is put back at
                    // the end of the text after each switch.
                    at_password_et1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_password_et1.setSelection(at_password_et1.getText().length());
                } else {
                    at_password_et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    at_password_et1.setSelection(at_password_et1.getText().length());
                }
            }
        });
        at_password_et2_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    at_password_et2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_password_et2.setSelection(at_password_et2.getText().length());
                } else {
                    at_password_et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    at_password_et2.setSelection(at_password_et2.getText().length());
                }
            }
        });
        at_password_et3_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    at_password_et3.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_password_et3.setSelection(at_password_et3.getText().length());
                } else {
                    at_password_et3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    at_password_et3.setSelection(at_password_et3.getText().length());
                }
            }
        });


        at_password_et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                // INVISIBLE rather than GONE keeps the container's layout space while the field is
                // empty.
                if (editable.length() <= 0) {
                    at_password_et1_right.setVisibility(View.INVISIBLE);
                } else at_password_et1_right.setVisibility(View.VISIBLE);
                // With 7 characters the flag stays false and the 8th sets it. denglu() runs either
                // way, so the button state follows every edit, including deletions.
                if (editable.length() >= 8) {
                    is_oldpass = true;
                    denglu();
                } else {
                    is_oldpass = false;
                    denglu();
                }
            }
        });
        at_password_et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                if (editable.length() <= 0) {
                    at_password_et2_right.setVisibility(View.INVISIBLE);
                } else at_password_et2_right.setVisibility(View.VISIBLE);
                // Same 8-character rule, feeding is_onepass for the new password.
                if (editable.length() >= 8) {
                    is_onepass = true;
                    denglu();
                } else {
                    is_onepass = false;
                    denglu();
                }
            }
        });
        at_password_et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                if (editable.length() <= 0) {
                    at_password_et3_right.setVisibility(View.INVISIBLE);
                } else {
                    at_password_et3_right.setVisibility(View.VISIBLE);
                }
                // Same 8-character rule, feeding is_twopass for the repeated password.
                if (editable.length() >= 8) {
                    is_twopass = true;
                    denglu();
                } else {
                    is_twopass = false;
                    denglu();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: old length, new length, repeat length, then equality of the
     * trimmed new and repeat texts. The first failure sets mesg, leaves ispasok false and applies
     * the at_cc7e9e5_5dp background. Only when all checks pass is ispasok true, with
     * at_c55c8ba_5dp.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
    if(!is_oldpass){
            mesg = "密码需由8-16位数字及字母组成";
            at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp,null));
            ispasok = false;
        }else {
        if (!is_onepass) {
            mesg = "密码需由8-16位数字及字母组成";
            at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp,null));
            ispasok = false;
        }else{
            if (!is_twopass){
                mesg = "密码需由8-16位数字及字母组成";
                at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp,null));
                ispasok = false;
            }else {
                // Example: new "abcd1234" and repeat "abcd1234 " trim to the same text and pass. A
                // repeat of "abcd12345" fails and stores the mismatch message.
                if (!at_password_et3.getText().toString().trim().equals(at_password_et2.getText().toString().trim())){
                    mesg = "两次新密码输入不一致，请重新输入";
                    at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp,null));
                    ispasok = false;
                }else {
                    ispasok = true;
                    at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_c55c8ba_5dp,null));
                }
            }
        }
    }
    }


    @OnClick({R.id.at_title_back, R.id.at_password_et1_click, R.id.at_password_et2_click, R.id.at_password_et3_click, R.id.at_tuichu, R.id.at_wangjimima})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_password_et1_click:
                at_password_et1.setText("");
                break;
            case R.id.at_password_et2_click:
                at_password_et2.setText("");
                break;
            case R.id.at_password_et3_click:
                at_password_et3.setText("");
                break;
            case R.id.at_tuichu:
                // ispasok reflects the last denglu() run, so a tap uses the state left by the most
                // recent edit.
                if(ispasok){
                    // The new password must differ from the old one after trimming. For example,
                    // old "abcd1234" with new "abcd1234" toasts the same-as-old message and sends
                    // nothing.
                    if (at_password_et1.getText().toString().trim().equals(at_password_et2.getText().toString().trim())){
                        AT_Toast.AT_Toast("新密码不能和原密码一样");
                    }else {
                        Api_updatePassword();
                    }

                }else {
                    // Shows the reason stored by the last denglu() run.
                    AT_Toast.AT_Toast(""+mesg);
                }
                break;
            // Starts the forgotten-password check with the saved phone (an empty string when none
            // is stored) and an empty login_my_phone.
            case R.id.at_wangjimima: {//忘记密码
                Bundle bundle = new Bundle();
                Intent intent;
                    intent = new Intent(this, AT_Reset_Password1_Activity.class);
                    bundle.putString("phone", "" + App.settings.getString("phone", ""));
                    bundle.putString("login_my_phone", "");
                    intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            break;
        }
    }
    //返回按钮退出
    @Override
    public void onBackPressed() {
        // When hide() reports true, the back press only closes the custom keyboard. Otherwise the
        // screen closes as usual.
        if (keyboardUtil != null && keyboardUtil.hide()) return;
        super.onBackPressed();
    }
    //点击其他区域
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and every event still reaches super so views receive the
        // touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touches on the clear icons and masking checkboxes leave focus and the keyboard
            // alone, so tapping them while typing does not close it.
            if (KeyboardTool.isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            // A focused field in systemEditViewIds uses the system keyboard, and one in
            // customEditViewIds uses KeyboardUtil. A touch outside the matching list hides that
            // keyboard and clears focus.
            if (KeyboardTool.isFocusEditText(v, systemEditViewIds()) && !KeyboardTool.isTouchView(systemEditViewIds(), ev)) {
                KeyboardTool.hideInputForce(this, v);
                v.clearFocus();
            } else if (KeyboardTool.isFocusEditText(v, customEditViewIds()) && !KeyboardTool.isTouchView(customEditViewIds(), ev)) {
                if (keyboardUtil != null) keyboardUtil.hide();
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public View[] customEditViewIds() {
        return new View[]{at_password_et1, at_password_et2, at_password_et3};
    }

    /**
     * Empty here, because all three fields use the custom keyboard.
     */
    public View[] systemEditViewIds() {
        return new View[]{
        };
    }

    /**
     * Views whose touches must not close the keyboard; dispatchTouchEvent checks them first.
     */
    public View[] filterViewByIds() {
        return new View[]{
                at_password_et1_click, at_password_et1_chebox,
                at_password_et2_click, at_password_et2_chebox,
                at_password_et3_click, at_password_et3_chebox
        };
    }



    /**修改密码**/
    public void Api_updatePassword() {
        // Every callback dismisses the loading dialog shown here. The request carries the phone
        // (from AT_Reset_Password1_Activity after a forgotten-password check, else from
        // App.settings) and all three trimmed fields.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // key16 carries a fresh value from Utils.getRandomValue() on each request.
        map.put("key16", Utils.getRandomValue());
        String phone = getIntent().getStringExtra("phone");
        map.put("phone", "" + (phone != null ? phone : App.settings.getString("phone", "")));
        // Values are trimmed, matching the comparisons made in denglu() and onclick.
        map.put("password", "" + at_password_et1.getText().toString().trim());
        map.put("onePassword", "" + at_password_et2.getText().toString().trim());
        map.put("twoPassword", "" + at_password_et3.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/customer/updatePassword", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On network failure only a generic error toast appears, and the fields keep their
                // text for another try.
                DismissLoadDialog();
                AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // After the toast, a timer fires 2 seconds (2*1000 ms) later and finishes both
                // AT_Reset_Password1_Activity, through its static field when one was opened, and this screen.
                AT_Toast.AT_Toast("密码重置成功，请妥善保存");

                /**初始化计数器并填入时间**/
                Timer timer=new Timer();
                // The task runs on the Timer's own thread, and both finish calls are made from
                // there.
                TimerTask timerTask=new TimerTask() {
                    @Override
                    public void run() {
                        if (AT_Reset_Password1_Activity.at_reset_password1_activity != null) {
                            AT_Reset_Password1_Activity.at_reset_password1_activity.finish();
                        }
                        AT_Reset_Password_Activity.this.finish();
                    }
                };
                timer.schedule(timerTask,2*1000);

            }

            @Override
            public void Errordata(String response) {
                // The error body is parsed as JSON into ErrorBean, stored in the inherited
                // errorBean field, and its msg is toasted.
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
