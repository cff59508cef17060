/*
 * Models the message-centre reply as a code and msg envelope around data holding a list of
 * messages, each with a title, content and time as text. The list is null until it is set, and an
 * empty list is a different case from null.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/**
 * The reply of appconfig/msgCenter: the user's messages.
 */
public class AT_My_News_Entry {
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
        private List<MsgListBean> msgList;

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        public static class MsgListBean {
            private String title;
            private String content;
            /**
             * time is kept as text, so ordering messages by it needs parsing unless its format
             * happens to sort correctly as a string.
             */
            private String time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
