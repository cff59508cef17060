/*
 * Posts the loan number from the fragment's arguments to repay/cashAmount once the view is built.
 * The reply fills a single text view with one labelled line per detail. Amounts go through
 * StringUtil.num2thousand00, and the monthly rate is turned into a percent. Failures and error
 * replies leave the text as the layout has it.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.os.Bundle;
import android.widget.TextView;

import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Entry.AT_My_JIeKuan_XiangQing_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.StringUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The loan's description: its number, amount, term, rate, purpose, repayment method and dates,
 * from repay/cashAmount.
 */
public class AT_JieKuanShuoMing_Fragment extends BaseFragment {

    public static AT_JieKuanShuoMing_Fragment newInstance(String loanNo) {
        AT_JieKuanShuoMing_Fragment fragment = new AT_JieKuanShuoMing_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_jiekuan_shuoming;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        // Prefixing "" sends the text "null" if the argument is missing, rather than a null value.
        map.put("loanNo", "" + getArguments().getString("loanNo"));
        OkhttpUtil.okHttpPost("https://loan-api.example/xnzCashLoanApi/repay/cashAmount", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // The rate line moves the decimal point two places and drops trailing zeros: a
                // rate of "0.0150" becomes 1.50, then 1.5, and shows as 1.5%; "0.01" shows as 1%.
                // BigDecimal throws on a rate that is not a number.
                AT_My_JIeKuan_XiangQing_Entry.DataBean.LoanJsonBean loan = new Gson().fromJson(response, AT_My_JIeKuan_XiangQing_Entry.class).getData().getLoanJson();
                ((TextView) rootView.findViewById(R.id.at_shuoming_tv)).setText("借款编号：" + loan.getLoanNo()
                        + "\n借款金额：" + StringUtil.num2thousand00(loan.getLoanAmount()) + "元"
                        + "\n借款期限：" + loan.getLoanDeadline() + "期"
                        + "\n月利率：" + new BigDecimal(loan.getMonthlyRate()).movePointRight(2).stripTrailingZeros().toPlainString() + "%"
                        + "\n借款用途：" + loan.getPurpose()
                        + "\n还款方式：" + loan.getRepayWay()
                        + "\n借款日期：" + loan.getLoanDate()
                        + "\n还款日期：" + loan.getFirstRepayDate() + " 至 " + loan.getLastRepayDate());
            }

            @Override
            public void Errordata(String errmsg) {
            }
        });
    }
}
