/*
 * Collects a card number, the phone number the bank holds and a six-digit SMS code, asks the
 * server for that code, and then submits the binding. A tap on the code button posts to
 * public/authCode. Once the server answers, jishi60 starts a countdown in timer1, which blocks
 * further code requests and relabels the button every second. The next button checks the inputs in
 * a fixed order and posts to customer/bankCard only when all of them pass. A successful answer
 * hands over to onBound. Both requests share the inner Callback for network failures and server
 * refusals.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Binds a bank card: the holder's name and ID number from the stored profile, the card number,
 * the bank's reserved phone with its SMS code (public/authCode, authType "bindCard"), the agreement
 * tick, then customer/bankCard. In the credit application a bound card leads on to channel
 * matching; the settings' AT_Bang_Card_Activity extends this screen and overrides onBound.
 * The views are set by the ViewBinding of the running class, so they and onclick are public.
 */
public class AT_BangKa_Activity extends BaseActivity {
    public TextView at_title_tv;
    public TextView at_bangka_name;
    public TextView at_bangka_cord;
    public EditText at_bangka_kahao;
    public ImageView at_bangka_kahao_img;
    public EditText at_bangka_photo;
    public ImageView at_bangka_photo_img;
    public TextView at_next;
    public CheckBox at_bangka_chebox;
    public RelativeLayout at_xieyi_rl;
    public TextView at_bangka_code;
    public EditText at_bangka_yanzhengma;
    /**
     * Non-null exactly while a countdown runs. The code button, the countdown task and onDestroy
     * all test it, so setting it back to null is what ends the countdown.
     */
    private Timer timer1;

    @Override
    public int getLayoutId() {
        return R.layout.at_bangka;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("绑定银行卡");
        // Both values come from App.settings with an empty fallback and are only displayed. The
        // binding request never sends them.
        at_bangka_name.setText(App.settings.getString("custName", ""));
        at_bangka_cord.setText(App.settings.getString("idCard", ""));
        // The reminder under the agreement shows while it is unticked.
        at_bangka_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                at_xieyi_rl.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Confirming the leave dialog, which the title back button opens, closes the screen
        // without binding.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
    }

    public void onclick(View view) {
        // Read before the switch because both the code request and the final check need the
        // trimmed phone. The other cases ignore it.
        String phone = at_bangka_photo.getText().toString().trim();
        switch (view.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_bangka_kahao_img:
                at_bangka_kahao.setText("");
                break;
            case R.id.at_bangka_photo_img:
                at_bangka_photo.setText("");
                break;
            case R.id.at_zhichi_yinhang:
                AT_ZhiChiYinHang_Activity.newInstance(this);
                break;
            case R.id.at_xieyi_tv1:
                AT_Web_Activity.newInstance(this, "https://www.contract-host.example/contract/agreement/CCS_kuaijie.html", "《快捷支付服务协议》");
                break;
            case R.id.at_bangka_code:
                // While the countdown runs timer1 is set and taps are ignored.
                if (timer1 == null) {
                    if (Utils.isMobileNum(phone)) {
                        Api_Code(phone);
                    } else {
                        AT_Toast.AT_Toast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.at_next:
                // The checks run in this order and the first failure decides the message. With an
                // empty card number and a bad phone, only the card message shows. The code must be
                // exactly six characters after trimming, so "12345" and "1234567" both fail. The
                // request is sent only when every check gives null.
                String mesg = at_bangka_kahao.getText().toString().trim().isEmpty() ? "请输入银行卡号"
                        : !Utils.isMobileNum(phone) ? "请输入正确的手机号"
                        : at_bangka_yanzhengma.getText().toString().trim().length() != 6 ? "请输入正确的验证码"
                        : !at_bangka_chebox.isChecked() ? "请勾选协议" : null;
                if (mesg == null) {
                    Api_bankCard(phone);
                } else {
                    AT_Toast.AT_Toast(mesg);
                }
                break;
        }
    }

    /** Once the card is bound: the credit application goes on to channel matching. */
    protected void onBound() {
        startActivity(new Intent(this, AT_Matching_Activity.class));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // Finishing removes the form, so going back from the next screen does not return to a card
        // that is already bound.
        finish();
    }

    /**
     * The countdown starts only in onResponse. A failed or refused code request therefore leaves
     * timer1 null, and the button can be tapped again at once.
     */
    public void Api_Code(String phone) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("authType", "bindCard");
        map.put("phone", phone);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/public/authCode", map, new Callback() {
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                jishi60();
            }
        });
    }

    /**
     * The card number and code are read from the fields at the moment of the call. The phone is
     * the one onclick already validated. A successful answer is the only path to onBound.
     */
    public void Api_bankCard(String phone) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("bankCardNo", at_bangka_kahao.getText().toString().trim());
        map.put("phone", phone);
        map.put("authCode", at_bangka_yanzhengma.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/customer/bankCard", map, new Callback() {
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                onBound();
            }
        });
    }

    /** Closes the loading dialog on a failure and shows the server's message on a refusal. */
    abstract class Callback extends CallBackUtil.CallBackString {
        @Override
        public void onFailure(Call call, Exception e) {
            DismissLoadDialog();
        }

        @Override
        public void Errordata(String er) {
            DismissLoadDialog();
            // The refusal body is parsed into errorBean and its message is shown. Joining it with
            // an empty string turns a null message into the text "null" instead of throwing.
            errorBean = new Gson().fromJson(er, ErrorBean.class);
            AT_Toast.AT_Toast(errorBean.getMsg() + "");
        }
    }

    /** The code button counts down from 60 seconds after a code is sent. */
    public void jishi60() {
        // The task fires at once and then every second. Ticks one to sixty show 60 down to 1. The
        // sixty-first tick finds cnt at 0, cancels the timer and restores the label, so the button
        // stays locked for about sixty seconds.
        timer1 = new Timer();
        timer1.schedule(new TimerTask() {
            int cnt = 60;

            @Override
            public void run() {
                // Timer runs its tasks on a background thread, so each tick posts to the UI thread
                // before touching the button. The null check drops ticks still queued after
                // onDestroy or after the final tick has cleared timer1.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timer1 == null) {
                            return;
                        }
                        if (cnt > 0) {
                            at_bangka_code.setText(cnt-- + "秒后重新获取");
                        } else {
                            timer1.cancel();
                            timer1 = null;
                            at_bangka_code.setText("获取验证码");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks once the screen is gone. Clearing the field also makes any
        // tick already posted return without touching the views.
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        super.onDestroy();
    }
}
