/*
 * Holds the code, message and data that the reply JSON carries; Gson fills it by field name.
 */
package com.belritec.nj.xnz.OKHttpUtils;

/**
 * The reply of a request that the server refused: its code, a message for the user and any data.
 */
public class ErrorBean {
    private String code;
    private String msg;
    /**
     * The field is left as Object, so Gson fills it with maps, lists, strings or Double numbers,
     * whatever the JSON holds.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
