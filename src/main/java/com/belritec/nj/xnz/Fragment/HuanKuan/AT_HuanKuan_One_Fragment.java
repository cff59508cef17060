/*
 * Fetches a repayment trial for one loan and repay way, shows its interest, penalty and total, and
 * passes the trial to the host through F_TO_A. newInstance stores loanNo and repayWay in the
 * arguments, and initView reads them back, shows the penalty row only for "overdue" and starts the
 * request. Both the reply and setUserVisibleHint call report. report fires only once the tab is
 * visible, a listener is set and a trial has arrived, so whichever of those comes last is the one
 * that delivers it.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Entry.AT_HuanKuan_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.StringUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The repay tab for this period or the overdue instalments (repayWay "period" or "overdue"): its
 * trial's interest, penalty and total, reported to the host while the tab is shown.
 */
public class AT_HuanKuan_One_Fragment extends BaseFragment {
    private F_TO_A f_to_a;
    String loanNo = "";
    String repayWay = "";
    /**
     * Starts with null data so report stays silent until the first reply replaces it.
     */
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();

    public void setF_TO_A(F_TO_A f_to_a) {
        this.f_to_a = f_to_a;
    }

    /**
     * Callback to the host: the principal due now, all principal still owed, the trial and the
     * repay way it was made for.
     */
    public interface F_TO_A {
        void onf_to_a(String currentPrincipal, String totalPrincipal, AT_HuanKuan_Entry entry, String repayway);
    }

    public static AT_HuanKuan_One_Fragment newInstance(String loanNo, String repayWay) {
        AT_HuanKuan_One_Fragment fragment = new AT_HuanKuan_One_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments exist only when the fragment was built through newInstance.
        loanNo = getArguments().getString("loanNo");
        repayWay = getArguments().getString("repayWay");
        rootView.findViewById(R.id.at_huankuan_all_faxi).setVisibility(repayWay.equals("overdue") ? View.VISIBLE : View.GONE);
        Api_payTrial();
    }

    /** Reports the trial again each time the tab is shown, as the other tab reports its own. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        report();
    }

    void report() {
        // All three checks are needed: the tab may turn visible before the reply arrives, and the
        // host may not have set the listener yet.
        if (getUserVisibleHint() && f_to_a != null && entry.getData() != null) {
            f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(), entry.getData().getRepayTrial().getTotalPrincipal(), entry, repayWay);
        }
    }

    public void Api_payTrial() {
        HashMap<String, String> param = new HashMap<>();
        param.put("key16", Utils.getRandomValue());
        // Appending "" turns a null value into the text "null" instead of passing null into the
        // map.
        param.put("loanNo", loanNo + "");
        param.put("repayWay", repayWay + "");
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/payTrial", param, new CallBackUtil.CallBackString() {
            // Failures and error replies keep the previous entry and the previously shown figures.
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // Replacing entry here is what later calls to report read.
                entry = new Gson().fromJson(response, AT_HuanKuan_Entry.class);
                AT_HuanKuan_Entry.DataBean.RepayTrialBean trial = entry.getData().getRepayTrial();
                ((TextView) rootView.findViewById(R.id.at_all_interest)).setText(StringUtil.num2thousand00(trial.getInterest()) + "元");
                ((TextView) rootView.findViewById(R.id.at_all_inpenalty)).setText(StringUtil.num2thousand00(trial.getInpenalty()) + "元");
                ((TextView) rootView.findViewById(R.id.at_all_totalAmount)).setText(StringUtil.num2thousand00(trial.getTotalAmount()) + "元");
                // Reports at once in case the tab is already visible when the reply lands.
                report();
            }

            @Override
            public void Errordata(String errmsg) {
            }
        });
    }
}
