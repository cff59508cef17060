/*
 * Reuses the repayment list screen whole and overrides only the group of the reply it shows and
 * the way a tap opens a loan. The layout, the request and the empty panel all come from the
 * parent.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.belritec.nj.xnz.Entry.AT_MY_JieKuan_Entry;

import java.util.List;

/**
 * The user's settled loans; a tap opens the loan's details without the repay bar.
 */
public class AT_My_JieKuan_JieQing_Fragment extends AT_My_JieKuan_HuanKuan_Fragment {

    public static AT_My_JieKuan_JieQing_Fragment newInstance() {
        return new AT_My_JieKuan_JieQing_Fragment();
    }

    @Override
    List<AT_MY_JieKuan_Entry.DataBean.LoanBean> loans(AT_MY_JieKuan_Entry.DataBean data) {
        return data.getSettleList();
    }

    @Override
    void open(int position) {
        // Passes "0" and false, where the parent passes "1" and true.
        AT_My_JieKuan_XiangQing_Activity.newInstance(getActivity(), list.get(position).getLoanNo(), "0", false);
    }
}
