/*
 * Holds the default-settings reply as a code, a message and a data object whose only value is a
 * warning text; every field starts null and changes only through its setter, so a reader checks
 * each level before use.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The reply of set/getDefaultAppSet: the app's default settings.
 */
public class AT_AppSet_Entry {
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
        private String warning;

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }
    }
}
