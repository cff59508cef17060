/*
 * Fills the four texts of each loan row. The title is the loan amount and the sub line is the loan
 * date with the number of instalments. The amount and state come from the next repayment, or show
 * that the loan is settled.
 */
package com.belritec.nj.xnz.Adapter.HuanKuan;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.belritec.nj.xnz.Entry.AT_MY_JieKuan_Entry.DataBean.LoanBean;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.StringUtil;

/**
 * The user's loans: amount, date and term, and the next instalment or that the loan is settled.
 */
public class AT_My_JieKuan_Adapter extends HuanKuan_Row_Adapter<LoanBean> {

    public AT_My_JieKuan_Adapter(Context context) {
        super(context);
    }

    @Override
    void bind(Row row, LoanBean item) {
        // An empty next repay date marks the loan as settled: the amount text is left empty and
        // the settled label shows in grey.
        boolean settled = item.getNextRepayDate().isEmpty();
        // Only the exact string "1" counts as overdue. For an unsettled loan it switches the
        // date's prefix from the repay-day label to the overdue label and turns it red.
        boolean overdue = item.getOverdue().equals("1");
        row.title.setText("借款" + StringUtil.num2thousand00(item.getLoanAmount()) + "元");
        row.sub.setText(item.getLoanDate() + " · 共" + item.getLoanDeadline() + "期");
        row.amount.setText(settled ? "" : "下期应还" + StringUtil.num2thousand00(item.getNextRepayAmount()) + "元");
        row.state.setText(settled ? "已结清" : (overdue ? "已逾期 " : "还款日 ") + item.getNextRepayDate());
        row.state.setTextColor(ContextCompat.getColor(context, settled ? R.color.c999999 : overdue ? R.color.cFF4D4F : R.color.c55C8BA));
    }
}
