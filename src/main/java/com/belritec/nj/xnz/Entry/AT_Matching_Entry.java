/*
 * Holds only data, with no code or msg fields, so this class exposes no result code; its three
 * strings next, channelNo and download are the same trio that AT_Home_Entry's data carries.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The reply of certifysecond/mateMoneyChannel (and the data of its refusal 4010): the matched
 * channel, the step that comes next for it, and the download link of a channel with its own app.
 */
public class AT_Matching_Entry {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String next;
        private String channelNo;
        /**
         * Per the class note, download applies to a channel with its own app, so a reader allows
         * it to be null or empty for other channels.
         */
        private String download;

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
    }
}
