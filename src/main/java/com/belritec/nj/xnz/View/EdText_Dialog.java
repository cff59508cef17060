/*
 * Asks for an SMS code sent to a phone for a given action. The send button posts to the authCode
 * endpoint and, on success, starts a 60-second countdown on the button and calls onTextSend. The
 * OK button passes the trimmed typed code to onNext. Dismissing cancels the countdown and calls
 * the listener's dismiss, and the listener may be set at any time after construction.
 */
package com.belritec.nj.xnz.View;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Asks for the SMS code of an action (authType) on a phone: "获取验证码" sends one by
 * public/authCode and counts down a minute, "确定" hands the typed code to onNext.
 */
public class EdText_Dialog extends AppCompatDialog {
    /**
     * May stay null; every call through it is guarded.
     */
    private OnTextSendListener mOnTextSendListener;
    private final String phone;
    private final String authType;
    private final TextView send;
    private final EditText code;
    /**
     * Created only after a successful send; null until then.
     */
    private CountDownTimer countDown;

    public interface OnTextSendListener {
        /** A code was sent. */
        void onTextSend();

        void dismiss();

        void onNext(String code);
    }

    public EdText_Dialog(Context context, int theme, String phone, String authType) {
        super(context, theme);
        this.phone = phone;
        this.authType = authType;
        setContentView(R.layout.at_edtext_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        send = findViewById(R.id.edtext_send);
        code = findViewById(R.id.edtext_code);
        ((TextView) findViewById(R.id.edtext_phone)).setText("验证码将发送至 " + (phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Api_Code();
            }
        });
        findViewById(R.id.edtext_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank entry shows a prompt and never reaches onNext.
                if (code.getText().toString().trim().isEmpty()) {
                    AT_Toast.AT_Toast("请输入验证码");
                } else if (mOnTextSendListener != null) {
                    mOnTextSendListener.onNext(code.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.edtext_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancelling stops the timer from writing to the button of a dismissed dialog.
                if (countDown != null) {
                    countDown.cancel();
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.dismiss();
                }
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

    void Api_Code() {
        // Disabling the button first blocks repeated sends while a request is in flight. Both
        // failure paths enable it again, and success leaves it off until the countdown ends.
        send.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        // key16 carries a fresh value from Utils.getRandomValue on each request.
        params.put("key16", Utils.getRandomValue());
        params.put("authType", authType);
        params.put("phone", phone);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/public/authCode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                send.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                // Ticks once a second for 60 seconds, showing the remaining whole seconds on the
                // button. At the end it shows 重新获取 and enables the button again.
                countDown = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long left) {
                        send.setText(left / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        send.setText("重新获取");
                        send.setEnabled(true);
                    }
                }.start();
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend();
                }
            }

            @Override
            public void Errordata(String errmsg) {
                send.setEnabled(true);
                // The error body is parsed as JSON into ErrorBean, and its message is toasted.
                AT_Toast.AT_Toast("" + new Gson().fromJson(errmsg, ErrorBean.class).getMsg());
            }
        });
    }
}
