/*
 * Wraps the borrow screen's data in a code and msg envelope, and every value in the data is a
 * string, the rate included.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The reply of cashloan/loanInfo: what the borrow screen needs: the minimum and usable amounts,
 * the monthly rate (a fraction: 0.015 is 1.5% a month) and the card the money goes to (empty
 * when none is bound).
 */
public class AT_JieKuan_Info_Entry {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both limits are text, so a range check must parse them first; compared as strings, "500"
         * would sort after "1000".
         */
        private String minAmount;
        private String usableAmount;
        /**
         * Being a fraction, "0.015" times an amount of 1000 gives 15 per month; to show it as a
         * percent, multiply it by 100 first.
         */
        private String monthlyRate;
        private String bankName;
        /**
         * Per the class note, an unbound card shows as empty text, so a test for a bound card must
         * check for emptiness and not only for null.
         */
        private String bankCardNo;

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getUsableAmount() {
            return usableAmount;
        }

        public void setUsableAmount(String usableAmount) {
            this.usableAmount = usableAmount;
        }

        public String getMonthlyRate() {
            return monthlyRate;
        }

        public void setMonthlyRate(String monthlyRate) {
            this.monthlyRate = monthlyRate;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }
    }
}
