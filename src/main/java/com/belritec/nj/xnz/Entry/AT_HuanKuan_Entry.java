/*
 * Wraps a repayment trial as data holding one trial bean for a loan. The bean is identified by
 * loanNo and phone, and its cost is split into principal, interest and inpenalty, with totalAmount
 * beside them. All figures are strings, so any sum or comparison needs parsing by the caller, and
 * nothing here checks that the parts add up to the total.
 */
package com.belritec.nj.xnz.Entry;

/**
 * A repayment trial from repay/payTrial: what the instalments it covers (period) cost today.
 */
public class AT_HuanKuan_Entry {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private RepayTrialBean repayTrial;

        public RepayTrialBean getRepayTrial() { return repayTrial; }
        public void setRepayTrial(RepayTrialBean repayTrial) { this.repayTrial = repayTrial; }

        public static class RepayTrialBean {
            private String loanNo;
            private String phone;
            private String period;
            private String principal;
            private String interest;
            private String inpenalty;
            /**
             * totalAmount is stored as sent and never computed here; with principal "1000.00",
             * interest "15.00" and inpenalty "0.00", a reader who expects 1015.00 must check it
             * against this value rather than derive it from the class.
             */
            private String totalAmount;
            /**
             * currentPrincipal and totalPrincipal sit beside principal as separate text values; no
             * method relates them.
             */
            private String currentPrincipal;
            private String totalPrincipal;

            public String getLoanNo() { return loanNo; }
            public void setLoanNo(String loanNo) { this.loanNo = loanNo; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getPeriod() { return period; }
            public void setPeriod(String period) { this.period = period; }
            public String getPrincipal() { return principal; }
            public void setPrincipal(String principal) { this.principal = principal; }
            public String getInterest() { return interest; }
            public void setInterest(String interest) { this.interest = interest; }
            public String getInpenalty() { return inpenalty; }
            public void setInpenalty(String inpenalty) { this.inpenalty = inpenalty; }
            public String getTotalAmount() { return totalAmount; }
            public void setTotalAmount(String totalAmount) { this.totalAmount = totalAmount; }
            public String getCurrentPrincipal() { return currentPrincipal; }
            public void setCurrentPrincipal(String currentPrincipal) { this.currentPrincipal = currentPrincipal; }
            public String getTotalPrincipal() { return totalPrincipal; }
            public void setTotalPrincipal(String totalPrincipal) { this.totalPrincipal = totalPrincipal; }
        }
    }
}
