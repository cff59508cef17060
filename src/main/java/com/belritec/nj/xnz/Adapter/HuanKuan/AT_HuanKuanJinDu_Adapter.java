/*
 * Fills the four texts of each plan row: instalment number, due time, and the amount through
 * StringUtil.num2thousand00 with a yuan suffix. A state label and colour are picked from
 * repayStatus and isCurrent.
 */
package com.belritec.nj.xnz.Adapter.HuanKuan;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.belritec.nj.xnz.Entry.AT_HuanKuanJinDu_Entry.DataBean.PlanListBean;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.StringUtil;

/**
 * A loan's repayment plan: one row per instalment with its due date, amount and state.
 */
public class AT_HuanKuanJinDu_Adapter extends HuanKuan_Row_Adapter<PlanListBean> {

    public AT_HuanKuanJinDu_Adapter(Context context) {
        super(context);
    }

    @Override
    void bind(Row row, PlanListBean item) {
        row.title.setText("第" + item.getPeriod() + "期");
        row.sub.setText(item.getRepayTime());
        row.amount.setText(StringUtil.num2thousand00(item.getAmount()) + "元");
        // Order of checks: status "30" gives the paid-off label in grey and "20" the overdue label
        // in red. Otherwise isCurrent 1 gives the due-this-period label and anything else the
        // plain due label, both in the highlight colour. So status "10" with isCurrent 1 shows
        // due-this-period in the highlight colour.
        String status = item.getRepayStatus();
        row.state.setText(status.equals("30") ? "已还清" : status.equals("20") ? "已逾期" : item.getIsCurrent() == 1 ? "本期待还" : "待还");
        row.state.setTextColor(ContextCompat.getColor(context, status.equals("30") ? R.color.c999999 : status.equals("20") ? R.color.cFF4D4F : R.color.c55C8BA));
    }
}
