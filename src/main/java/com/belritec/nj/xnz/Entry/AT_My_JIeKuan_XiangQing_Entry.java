/*
 * Wraps one loan's record under data as loanJson, a flat bean of text values covering identity,
 * amounts, dates, rate, purpose and repayment method. There is no code or msg envelope. Every
 * field starts null and changes only through its setter, and no method derives one value from
 * another.
 */
package com.belritec.nj.xnz.Entry;

/**
 * One loan's amounts and terms from repay/cashAmount.
 */
public class AT_My_JIeKuan_XiangQing_Entry {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private LoanJsonBean loanJson;

        public LoanJsonBean getLoanJson() { return loanJson; }
        public void setLoanJson(LoanJsonBean loanJson) { this.loanJson = loanJson; }

        public static class LoanJsonBean {
            private String loanNo;
            private String loanAmount;
            private String loanDeadline;
            private String loanDate;
            /**
             * firstRepayDate and lastRepayDate bound the repayment dates as text; comparing them
             * needs date parsing unless both share one fixed format, because text order and date
             * order can differ.
             */
            private String firstRepayDate;
            private String lastRepayDate;
            /**
             * repayAmount, interest and loanAmount are separate text values; a reader who adds
             * loanAmount "1000" and interest "45" to check repayAmount must parse them first,
             * because joining the strings gives "100045".
             */
            private String repayAmount;
            private String interest;
            /**
             * Spelled defaut, and getDefaut and setDefaut refer to it by that name, so renaming
             * the field means renaming both accessors too.
             */
            private String defaut;
            /**
             * Has the same name as monthlyRate in AT_JieKuan_Info_Entry and is also held as text.
             */
            private String monthlyRate;
            private String purpose;
            private String repayWay;

            public String getLoanNo() { return loanNo; }
            public void setLoanNo(String loanNo) { this.loanNo = loanNo; }
            public String getLoanAmount() { return loanAmount; }
            public void setLoanAmount(String loanAmount) { this.loanAmount = loanAmount; }
            public String getLoanDeadline() { return loanDeadline; }
            public void setLoanDeadline(String loanDeadline) { this.loanDeadline = loanDeadline; }
            public String getLoanDate() { return loanDate; }
            public void setLoanDate(String loanDate) { this.loanDate = loanDate; }
            public String getFirstRepayDate() { return firstRepayDate; }
            public void setFirstRepayDate(String firstRepayDate) { this.firstRepayDate = firstRepayDate; }
            public String getLastRepayDate() { return lastRepayDate; }
            public void setLastRepayDate(String lastRepayDate) { this.lastRepayDate = lastRepayDate; }
            public String getRepayAmount() { return repayAmount; }
            public void setRepayAmount(String repayAmount) { this.repayAmount = repayAmount; }
            public String getInterest() { return interest; }
            public void setInterest(String interest) { this.interest = interest; }
            public String getDefaut() { return defaut; }
            public void setDefaut(String defaut) { this.defaut = defaut; }
            public String getMonthlyRate() { return monthlyRate; }
            public void setMonthlyRate(String monthlyRate) { this.monthlyRate = monthlyRate; }
            public String getPurpose() { return purpose; }
            public void setPurpose(String purpose) { this.purpose = purpose; }
            public String getRepayWay() { return repayWay; }
            public void setRepayWay(String repayWay) { this.repayWay = repayWay; }
        }
    }
}
