/*
 * Gives the element shape of a market's remark JSON array, so each parsed element yields one
 * colour code and one text; both are plain strings with no format check.
 */
package com.belritec.nj.xnz.Entry;

/**
 * One tag of a market's remark: its colour code ("#RRGGBB") and text.
 */
public class AT_Loan_Tag {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
