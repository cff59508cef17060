/*
 * Maps a dictionary reply onto a status code, a message and a list of code-value pairs. Unlike the
 * other reply beans, data and its list start non-null, so getData().getDictList() can be walked
 * without null checks unless a setter stores null.
 */
package com.belritec.nj.xnz.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of public/dictionary: the entries of one list (jobs, relations, loan purposes, terms,
 * repayment methods), each a code to send and a value to show.
 */
public class AT_Type_ZhiYe_Entry {
    private String code;
    private String msg;
    /**
     * Until setData stores something else, getData returns this empty bean rather than null.
     */
    private DataBean data = new DataBean();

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
         * Starts empty and is returned itself, not copied, so adding to the result adds to this
         * bean.
         */
        private List<DictListBean> dictList = new ArrayList<>();

        public List<DictListBean> getDictList() {
            return dictList;
        }

        public void setDictList(List<DictListBean> dictList) {
            this.dictList = dictList;
        }

        public static class DictListBean {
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
    }
}
