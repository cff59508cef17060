/*
 * Maps the real-name reply onto a status code, a message and a data bean with the recorded name
 * and ID number, stored and returned unchanged through plain accessors.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The reply of certify/realName: the name and ID number the server recorded for the user.
 */
public class AT_PhotoID_Entry {
    private String code;
    private String msg;
    /**
     * Null until set; custName and idCard are reached only through it.
     */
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
        private String custName;
        /**
         * Kept as a string exactly as set, with no format or length check.
         */
        private String idCard;

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }
}
