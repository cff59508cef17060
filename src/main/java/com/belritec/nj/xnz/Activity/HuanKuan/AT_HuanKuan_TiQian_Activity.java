/*
 * Shows a repayment quote for one loan and submits the repayment after the user enters a
 * verification code. initView reads the launch extras and requests a trial. The reply is stored in
 * entry, and entry is the only source of the phone number shown in the dialog and of the amounts
 * the apply request sends. Calls must run in the order trial, then dialog, then apply:
 * Api_payApply reads entry's trial data and dismisses edText_dialog, so both must already exist.
 * Api_Code posts a code request but is not called anywhere in this file.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_HuanKuan_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.RSA.AESUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.EdText_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_HuanKuan_TiQian_Activity extends BaseActivity{
    //提前还款 或者结清还款 界面
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    /**
     * Set from the launch extras in initView and stays an empty string until then. Both requests
     * send the literal "clear" rather than this value.
     */
    public String repayWay="";
    public String loanNo="";
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy, so other
     * classes can reach this screen.
     */
    public static AT_HuanKuan_TiQian_Activity at_huanKuan_tiQian_activity;
    @BindView(R.id.at_tiqian_money)
    TextView at_tiqian_money;
    @BindView(R.id.at_tiqian_interest)
    TextView at_tiqian_interest;
    @BindView(R.id.at_tiqian_totalAmount)
    TextView at_tiqian_totalAmount;
    /**
     * Starts as an empty entry so that T_Dialog can test getData() for null before any trial reply
     * has arrived. A successful trial replaces it.
     */
    AT_HuanKuan_Entry entry=new AT_HuanKuan_Entry();
    ErrorBean errorBean=new ErrorBean();
    /**
     * Created in T_Dialog. The apply success callback dismisses it, so apply relies on the dialog
     * having been shown first.
     */
    EdText_Dialog edText_dialog;
    /**
     * Stores both values in the Bundle under the keys loanNo and repayWay, and initView reads them
     * back by those exact keys. A key renamed on one side only leaves the field null.
     */
    public static void newInstance(Context context, String loanNo , String repayWay) {
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        Intent intent = new Intent(context, AT_HuanKuan_TiQian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan_tiqian;
    }
    @Override
    public void initView() {
        ImmersionBar.with(AT_HuanKuan_TiQian_Activity.this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_huanKuan_tiQian_activity=AT_HuanKuan_TiQian_Activity.this;
        at_title_tv.setText("还款");
        // getExtras() returns null when the Intent carries no extras, so this screen must be
        // started through newInstance or with the same extras.
        repayWay=getIntent().getExtras().getString("repayWay");
        loanNo=getIntent().getExtras().getString("loanNo");
        Api_payTrial(loanNo,"clear");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({
            R.id.at_title_back,
            R.id.at_next,
            })
    public void onclick(View view){
        // Handles only the two ids listed in @OnClick. Any other view id falls through and does
        // nothing.
        switch (view.getId()){
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                T_Dialog();
                break;
        }
    }

    public void Api_payTrial(String loanNo,String repayWay){
        // Every callback below dismisses this loading dialog, so each outcome (failure, success or
        // server error) ends it.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        String key=Utils.getRandomValue();
        params.put("key16", key);
        // String concatenation turns a null loanNo into the text "null" instead of throwing.
        params.put("loanNo", ""+loanNo);
        params.put("repayWay", ""+repayWay);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/payTrial", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("");
                DismissLoadDialog();
                Gson gson = new Gson();
                // The whole reply replaces entry. The first view shows the total without a unit,
                // and the other two add 元: a total of 1050.5 shows as "1050.5" and "1050.5元".
                entry = gson.fromJson(response.toString(), AT_HuanKuan_Entry.class);
                at_tiqian_money.setText(""+entry.getData().getRepayTrial().getTotalAmount());
                at_tiqian_interest.setText(entry.getData().getRepayTrial().getInterest()+"元");
                at_tiqian_totalAmount.setText(entry.getData().getRepayTrial().getTotalAmount()+"元");
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // The msg is prefixed with "" so that a missing message shows as "null" rather
                // than failing in the toast call.
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Opens the code dialog for the phone number from the trial result. The text entered there
     * goes to Api_payApply. Without a trial result yet, the trial is asked for again instead.
     */
    public void T_Dialog() {
        if (entry.getData() == null) {
            Api_payTrial(loanNo, "clear");
            return;
        }
        // The phone number from the trial reply is what the dialog shows. Only onNext acts on the
        // listener: it passes the entered text straight to Api_payApply.
        edText_dialog=new EdText_Dialog(AT_HuanKuan_TiQian_Activity.this, R.style.dialog_center,
                ""+entry.getData().getRepayTrial().getPhone(), "repay");
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onTextSend() {
            }
            @Override
            public void onNext(String str) {
                Api_payApply(""+str);
            }
            @Override
            public void dismiss() {
            }
        });
    }
    /**
     * Posts the phone number with authType "repay" to the code endpoint. Each of the three
     * callbacks only closes the loading dialog, with no toast and no stored result.
     */
    public void Api_Code(String phone) {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        String key = Utils.getRandomValue();
        AESUtil.encrypt(phone, key);
        params.put("key16", key);
        params.put("authType", "repay");
        params.put("phone", "" + phone);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/public/authCode", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }
            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
            }
        });
    }


    /**
     * Sends the code typed in the dialog as authCode. The loan number comes from the trial result.
     */
    public void Api_payApply(String authCode) {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        String key = Utils.getRandomValue();
        params.put("key16", key);
        // amount is the trial's principal, while totalAmount below is the trial's total. Both come
        // from the same trial reply, so a stale entry sends stale figures.
        params.put("amount", "" +  entry.getData().getRepayTrial().getPrincipal());
        params.put("authCode", ""+authCode);
        params.put("authType", "repay");
        params.put("loanNo", "" +  entry.getData().getRepayTrial().getLoanNo());
        params.put("repayWay", "clear");
        params.put("totalAmount", "" +  entry.getData().getRepayTrial().getTotalAmount());
        params.put("periods", "" +  entry.getData().getRepayTrial().getPeriod());
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/payApply", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The dialog stays open after a failure, so the user can submit the same code
                // again.
                DismissLoadDialog();
                AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }
            @Override
            public void onResponse(String response) {
                // On success this closes the dialog, then the loan list and loan detail screens
                // through their static handles when they are open, then this screen. It then opens
                // the success screen with a slide-in animation.
                edText_dialog.dismiss();
                DismissLoadDialog();
                if (AT_My_JieKuan_Activity.at_my_jieKuan_activity != null) {
                    AT_My_JieKuan_Activity.at_my_jieKuan_activity.finish();
                }
                if (AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity != null) {
                    AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity.finish();
                }
                // finish() only schedules the close, so the startActivity and
                // overridePendingTransition calls that follow still run from this activity.
                finish();
                Intent intent = new Intent(AT_HuanKuan_TiQian_Activity.this, AT_HuanKuan_OK_Activity.class);
                startActivity(intent);
                AT_HuanKuan_TiQian_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
            @Override
            public void Errordata(String response) {
                // A server error leaves the code dialog open and only shows the server's msg.
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean=gson.fromJson(response.toString(),ErrorBean.class) ;
                AT_Toast.AT_Toast(""+errorBean.getMsg());
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handle is cleared only while it still points to this instance. This way, destroying
        // an older instance does not wipe a newer instance's handle.
        if (at_huanKuan_tiQian_activity == this) {
            at_huanKuan_tiQian_activity = null;
        }
    }
}
