/*
 * Splits the user's loans under data into two lists, repayList and settleList, which share the
 * LoanBean shape, so one item type serves both. There is no code or msg envelope. Each list is
 * null until it is set, and one may be filled while the other is null or empty.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/**
 * The user's loans from repay/cashList: those in repayment and those settled.
 */
public class AT_MY_JieKuan_Entry {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<LoanBean> repayList;
        private List<LoanBean> settleList;

        public List<LoanBean> getRepayList() { return repayList; }
        public void setRepayList(List<LoanBean> repayList) { this.repayList = repayList; }
        public List<LoanBean> getSettleList() { return settleList; }
        public void setSettleList(List<LoanBean> settleList) { this.settleList = settleList; }

        public static class LoanBean {
            /**
             * loanNo has the same name and type as loanNo in AT_HuanKuan_Entry and
             * AT_My_JIeKuan_XiangQing_Entry, and it is the one field these loan classes share.
             */
            private String loanNo;
            private String loanAmount;
            private String loanDeadline;
            private String loanDate;
            private String nextRepayDate;
            private String nextRepayAmount;
            /**
             * overdue is a string, not a boolean, so it is compared by value; settled loans carry
             * the same field, though it need not be set.
             */
            private String overdue;

            public String getLoanNo() { return loanNo; }
            public void setLoanNo(String loanNo) { this.loanNo = loanNo; }
            public String getLoanAmount() { return loanAmount; }
            public void setLoanAmount(String loanAmount) { this.loanAmount = loanAmount; }
            public String getLoanDeadline() { return loanDeadline; }
            public void setLoanDeadline(String loanDeadline) { this.loanDeadline = loanDeadline; }
            public String getLoanDate() { return loanDate; }
            public void setLoanDate(String loanDate) { this.loanDate = loanDate; }
            public String getNextRepayDate() { return nextRepayDate; }
            public void setNextRepayDate(String nextRepayDate) { this.nextRepayDate = nextRepayDate; }
            public String getNextRepayAmount() { return nextRepayAmount; }
            public void setNextRepayAmount(String nextRepayAmount) { this.nextRepayAmount = nextRepayAmount; }
            public String getOverdue() { return overdue; }
            public void setOverdue(String overdue) { this.overdue = overdue; }
        }
    }
}
