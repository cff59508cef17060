/*
 * Models the home refresh reply as a code and msg envelope around a data object that joins the
 * user's standing with two nested beans, one for credit and one for the loan. All values, amounts
 * and statuses included, are kept as strings, so callers parse or compare them as text. The class
 * fills nothing itself. Each field is null until its setter runs, and creditInfo or loanInfo may
 * be null while the other fields are set.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The reply of customer/refresh: where the signed-in user stands (identityType, the next step and its channel) and their credit and loan.
 */
public class AT_Home_Entry {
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
        private CreditInfoBean creditInfo;
        private LoanInfoBean loanInfo;
        private String identityType;
        /**
         * The next and channelNo pair mirror the fields of AT_Matching_Entry's data, so the home
         * reply and the matching reply describe the next step with the same field names.
         */
        private String next;
        private String channelNo;
        /**
         * Same field as download in AT_Matching_Entry's data; it is kept as raw text with no
         * format check here.
         */
        private String download;

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public CreditInfoBean getCreditInfo() {
            return creditInfo;
        }

        public void setCreditInfo(CreditInfoBean creditInfo) {
            this.creditInfo = creditInfo;
        }

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        public static class CreditInfoBean {
            /**
             * The amounts are strings rather than numbers, so comparing creditAmount with
             * usableAmount needs parsing first; compared as text, "900" sorts after "1000".
             */
            private String creditAmount;
            private String usableAmount;
            private String creditStatus;

            public String getCreditAmount() {
                return creditAmount;
            }

            public void setCreditAmount(String creditAmount) {
                this.creditAmount = creditAmount;
            }

            public String getUsableAmount() {
                return usableAmount;
            }

            public void setUsableAmount(String usableAmount) {
                this.usableAmount = usableAmount;
            }

            public String getCreditStatus() {
                return creditStatus;
            }

            public void setCreditStatus(String creditStatus) {
                this.creditStatus = creditStatus;
            }
        }

        public static class LoanInfoBean {
            /**
             * isLoan is a string flag, not a boolean, so it is compared by value; null means the
             * setter never ran.
             */
            private String isLoan;

            public String getIsLoan() {
                return isLoan;
            }

            public void setIsLoan(String isLoan) {
                this.isLoan = isLoan;
            }
        }
    }
}
