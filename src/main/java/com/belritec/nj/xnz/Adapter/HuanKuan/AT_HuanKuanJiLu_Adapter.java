/*
 * Fills the four texts of each repayment row: the instalment number with how it was repaid, the
 * repayment time, and the amount formatted by StringUtil.num2thousand00 with a yuan suffix. The
 * state is always the repayment-succeeded label.
 */
package com.belritec.nj.xnz.Adapter.HuanKuan;

import android.content.Context;

import com.belritec.nj.xnz.Entry.AT_HuakKuanJiLu_Entry.DataBean.RepayRecordListBean;
import com.belritec.nj.xnz.Utils.StringUtil;

/**
 * A loan's repayments: the instalments each one paid, how, when and how much.
 */
public class AT_HuanKuanJiLu_Adapter extends HuanKuan_Row_Adapter<RepayRecordListBean> {

    public AT_HuanKuanJiLu_Adapter(Context context) {
        super(context);
    }

    @Override
    void bind(Row row, RepayRecordListBean item) {
        String way = item.getRepayWay();
        // repayWay "overdue" gives the overdue-repayment label and "period" the this-period label.
        // Any other value gives the settled-early label. For example, periods 3 with "period"
        // shows instalment 3 with the this-period label.
        row.title.setText("第" + item.getPeriods() + "期 " + (way.equals("overdue") ? "逾期还款" : way.equals("period") ? "本期还款" : "提前结清"));
        row.sub.setText(item.getRepayTime());
        row.amount.setText(StringUtil.num2thousand00(item.getRepayAmount()) + "元");
        row.state.setText("还款成功");
    }
}
