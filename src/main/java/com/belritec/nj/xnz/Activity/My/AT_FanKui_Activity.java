/*
 * Lets the user type feedback text and submit it. initAll wires up the input: a
 * keyboard-visibility listener keeps isshow current and drops focus when the keyboard closes, and
 * a text watcher shows the length and sets isclick. Input filters also reject emoji-range
 * characters and cap the length at maxNumber. onclick hides the keyboard when isshow is set, then
 * either closes the screen or, if isclick is true, calls Api_opinion. Api_opinion posts the
 * trimmed text and closes the screen three seconds after a success.
 */
package com.belritec.nj.xnz.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.KeyBoardShowListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class AT_FanKui_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_my_fankui)
    TextView at_my_fankui;
    @BindView(R.id.et_input_message)
    EditText messageTextView;
    @BindView(R.id.tv_num)
    TextView tvNumber;
    /**
     * Both bounds feed the text watcher; maxNumber also sizes the LengthFilter, so changing it
     * changes both checks.
     */
    private int minNumber = 5;//最少字数
    private int maxNumber = 200;//最大字数
    /**
     * Set only by the text watcher; onclick ignores the submit button while this is false.
     */
    public boolean isclick = false;
    /**
     * Follows the soft keyboard's visibility as reported by KeyBoardShowListener; onclick reads it
     * to decide whether to hide the keyboard.
     */
    public boolean isshow = false;
    private InputMethodManager imm ;

    /**
     * Starts the screen with an empty Bundle; nothing in this class reads any extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_FanKui_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_my_fankui);
        initAll();
    }

    @SuppressLint("WrongConstant")
    public void initAll(){
        // The field starts unfocused with no cursor; the click listener below turns both on, and
        // the keyboard listener turns them off again when the keyboard hides.
        messageTextView.clearFocus();
        messageTextView.setCursorVisible(false);
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    isshow = true;
                    LogE.LogCs("111");
                }else{
                    LogE.LogCs("222");
                    isshow = false;
                    messageTextView.clearFocus();
                    messageTextView.setCursorVisible(false);
                }
            }
        },this);

        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageTextView.requestFocus();
                messageTextView.setFocusableInTouchMode(true);
                messageTextView.setFocusable(true);
                messageTextView.setCursorVisible(true);
            }
        });

        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {


            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable s) {
                // The length counts UTF-16 chars. For example, "hello" shows 5 and is just enough
                // to enable submit. The lower bound counts the trimmed text, as it is sent.
                tvNumber.setText(s.length() + "");
                // Example: "  abc  " shows 7 in the counter but trims to 3, which is below 5, so
                // the button gets the at_cc7e9e5_5dp drawable and isclick stays false.
                if (s.toString().trim().length()<minNumber||s.length()>maxNumber) {
                    isclick = false;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp, null));
                }else{
                    isclick = true;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_c55c8ba_5dp, null));
                }
            }
        });

        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        InputFilter emojiFilter = new InputFilter() {
            // Matches characters in two surrogate-pair ranges and in the U+2600 to U+27FF range.
            Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");
            @Override
            public CharSequence filter(CharSequence source,int start,int end,Spanned dest, int dstart,int dend){
                Matcher emojiMatcher = pattern.matcher(source);
                // One match anywhere in the inserted text replaces the whole insertion with an
                // empty string, so a pasted sentence with one emoji is dropped entirely; returning
                // null keeps the insertion unchanged.
                if(emojiMatcher.find()){
                    return "";
                }
                return null;
            }
        };
        //设置过滤表情
        messageTextView.setFilters(new InputFilter[]{emojiFilter ,new InputFilter.LengthFilter(maxNumber)});
    }

    @Override
    public void hideInput(){
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so callers use it only while isshow says the
        // keyboard is open; called while it is hidden, it would show it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_fankui;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back,R.id.at_my_fankui})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                if (isshow) {
                    hideInput();
                }
                finish();
                break;
            case R.id.at_my_fankui:
                // Taps while isclick is false do nothing and show no message.
                if (isclick) {
                    if (isshow) {
                        hideInput();
                    }
                    Api_opinion();
                }

                break;
        }
    }

    public void Api_opinion(){
        // Each of the three callbacks dismisses this dialog, so it does not stay up after any
        // outcome.
        ShowLoadDialog();
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("key16", Utils.getRandomValue());
        // The content is trimmed before sending, as the length check above counts it.
        mapParams.put("content", messageTextView.getText().toString().trim() + "");
        mapParams.put("versionCode", Utils.getVerName() + "");
        OkhttpUtil.okHttpPost("https://api.example/xnzShopApi/appconfig/opinion", mapParams, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failure and Errordata only dismiss the dialog; the text stays in the field, so
                // the user can submit again.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("提交成功");
                // The screen closes 3 s (3 * 1000 ms) after the success toast. Timer runs the task
                // on its own thread, not the main thread, and the timer ends with it.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        finish();
                        timer.cancel();
                    }
                }, 3 * 1000);
            }

            @Override
            public void Errordata(String errordate) {
                DismissLoadDialog();
            }
        });
    }
}
