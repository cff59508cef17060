/*
 * Runs the full-repayment ("clear") flow for one loan. A payTrial request fetches the amounts due
 * and shows interest, penalty interest and total. T_Dialog opens a code dialog whose send action
 * asks the server for an auth code for the phone in the trial result. Its next action submits
 * payApply with the entered code. The parsed trial result lives in entry, which the dialog,
 * payApply and lazyLoad all read, so they need a trial response first. lazyLoad passes the
 * principal figures and entry to the host through F_TO_A, which must be set with setF_TO_A
 * beforehand.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.AT_OK_Activity;
import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Entry.AT_HuanKuan_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.RSA.AESUtil;
import com.belritec.nj.xnz.Utils.StringUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.EdText_Dialog;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AT_HuanKuan_All_Fragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_all;
    }

    @BindView(R.id.at_huankuan_all_faxi)
    RelativeLayout at_huankuan_all_faxi;
    @BindView(R.id.at_all_interest)
    TextView at_all_interest;   //利息
    @BindView(R.id.at_all_inpenalty)
    TextView at_all_inpenalty;  //罚息
    @BindView(R.id.at_all_totalAmount)
    TextView at_all_totalAmount;  //总金额

    /**
     * Host callback. lazyLoad calls it without a null check, so it must be set before the fragment
     * is shown.
     */
    private F_TO_A f_to_a;
    String loanNo = "";
    /**
     * Decides which fee rows initall shows; the trial request itself always uses "clear".
     */
    String repayWay = "";
    EdText_Dialog edText_dialog;
    public void setF_TO_A(F_TO_A f_to_a) {
        this.f_to_a = f_to_a;
    }

    /**
     * Receives the current and total principal as the server returned them, the whole trial entry,
     * and the repay way, which this fragment always reports as "clear".
     */
    public interface F_TO_A {
        public void onf_to_a( String currentPrincipal, String totalPrincipal, AT_HuanKuan_Entry entry,String repayway);
    }

    public static AT_HuanKuan_All_Fragment newInstance(String loanNo,String repayWay) {
        AT_HuanKuan_All_Fragment contentFragment = new AT_HuanKuan_All_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanNo", loanNo);
        bundle.putSerializable("repayWay", repayWay);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both values come from newInstance. repayWay only affects the layout, because the trial
        // request below always passes "clear".
        loanNo = getArguments().getString("loanNo");
        repayWay = getArguments().getString("repayWay");
        Api_payTrial(loanNo,"clear");
        initall();
    }

    /**
     * A placeholder until payTrial responds; its data is null until then, which setUserVisibleHint
     * checks.
     */
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_next:
                break;
        }
    }

    /*
    获取验证码
     */
    public void T_Dialog() {
        // The phone number comes from the last trial response.
        edText_dialog = new EdText_Dialog(getActivity(), R.style.dialog_center, "" + entry.getData().getRepayTrial().getPhone(), "repay");
        edText_dialog.show();
        // The send action requests a code, the next action submits the entered code as authCode,
        // and dismiss does nothing.
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onTextSend() {
                Api_Code( entry.getData().getRepayTrial().getPhone()+"");
            }

            @Override
            public void onNext(String msg) {
                Api_payApply(msg+"");
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /*
    还款申请
     */
    public void Api_payApply(String authCode) {
        ShowLoadDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("key16", Utils.getRandomValue());
        // Amount, loan number, total and period all come from the trial response, so this must
        // follow a successful payTrial. repayWay is fixed to "clear".
        param.put("amount", entry.getData().getRepayTrial().getPrincipal()+"");
        param.put("authCode", authCode+"");
        // This is the same authType that Api_Code sends when requesting the code.
        param.put("authType", "repay");
        param.put("loanNo", entry.getData().getRepayTrial().getLoanNo()+"");
        param.put("repayWay", "clear");
        param.put("totalAmount", entry.getData().getRepayTrial().getTotalAmount()+"");
        param.put("periods", entry.getData().getRepayTrial().getPeriod()+"");
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/payApply", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Any reply routed to onResponse opens the success screen, while failures and
                // Errordata only close the loading dialog.
                AT_OK_Activity.newInstance(getActivity());
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
            }
        });
    }

    /*
    获取验证码
     */
    public void Api_Code(String phone) {
        ShowLoadDialog();
        HashMap<String, String> param = new HashMap<>();
        // A fresh random value is sent as key16 with this request.
        String key = Utils.getRandomValue();
        AESUtil.encrypt(phone, key);
        param.put("key16", key);
        param.put("authType", "repay");
        param.put("phone", phone+"");
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/public/authCode", param, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void initall() {

        // Only "overdue" shows the penalty row and only "period" hides it. Any other value,
        // "clear" included, leaves the layout's default visibility.
        if (repayWay.equals("overdue")) {   //逾期
            at_huankuan_all_faxi.setVisibility(View.VISIBLE);
        }
        if (repayWay.equals("period")) {  //分期
            at_huankuan_all_faxi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("all+lazyLoad");
        // This dereferences entry.getData(), which is null until payTrial has responded.
        f_to_a.onf_to_a( entry.getData().getRepayTrial().getCurrentPrincipal(), entry.getData().getRepayTrial().getTotalPrincipal(), entry, "clear");
    }

    /**
     * lazyLoad reports only the tab's first showing; this reports again whenever the tab comes
     * back, so the host repays what the shown tab offers.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while entry has no data, that is, before the trial response has arrived.
        if (isVisibleToUser && entry.getData() != null) {
            lazyLoad();
        }
    }

    /*
    还款试算
     */
    public void Api_payTrial(String loanNo, String repayWay) {
        // Unlike payApply and Api_Code, this request does not show a loading dialog itself, but
        // every callback dismisses one.
        HashMap<String, String> param = new HashMap<>();
        param.put("key16", Utils.getRandomValue());
        param.put("loanNo", loanNo + "");
        param.put("repayWay", repayWay + "");
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/payTrial", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_HuanKuan_Entry.class);
                // Both branches set the same three fields. With the "clear" passed from initView
                // the second branch applies, and any other value leaves the text unchanged.
                // num2thousand00 formats each amount and 元 is appended.
                if (repayWay.equals("overdue")) {
                    at_all_interest.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInterest()) + "元");
                    at_all_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty()) + "元");
                    at_all_totalAmount.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getTotalAmount()) + "元");
                }
                if (repayWay.equals("clear")) {
                    at_all_interest.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInterest()) + "元");
                    at_all_inpenalty.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getInpenalty()) + "元");
                    at_all_totalAmount.setText(StringUtil.num2thousand00(entry.getData().getRepayTrial().getTotalAmount()) + "元");
                }
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
            }
        });
    }
}
