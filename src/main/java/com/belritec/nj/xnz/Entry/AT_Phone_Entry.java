/*
 * Maps the phone-check reply onto a code, a message and a data bean with one boolean flag, all
 * read and written through plain accessors.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The reply of passport/usernameIsExist: data.flag is true when the phone is registered.
 */
public class AT_Phone_Entry {
    private String code;
    private String msg;
    /**
     * Null until set, so check it before calling isFlag.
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
        /**
         * A primitive boolean, so it is false until set; an absent flag reads the same as a stored
         * false.
         */
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
