/*
 * Carries only the check's code and message; because it implements Serializable and holds just two
 * String fields, the whole object can travel in an Android Intent extra as it is.
 */
package com.belritec.nj.xnz.Entry;

import java.io.Serializable;

/**
 * The reply of cashloan/check, the check before a borrow; handed to the borrow screen as an extra.
 */
public class AT_Home_check_Entry implements Serializable {
    private String code;
    private String msg;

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
}
