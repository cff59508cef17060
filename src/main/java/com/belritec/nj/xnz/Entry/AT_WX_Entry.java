/*
 * Holds the signed WeChat Pay request as six strings inside a map bean, wrapped in a data bean,
 * all set and read through plain accessors. The sign is computed over the other values, so they
 * must be passed on unchanged; altering or trimming any one makes the request fail verification.
 */
package com.belritec.nj.xnz.Entry;

/** The reply of order/gotoPay: the signed WeChat Pay request fields. */
public class AT_WX_Entry {
    /**
     * Null until setData is called, so check it before reaching gotoPayMap.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private GotoPayMapBean gotoPayMap;

        public GotoPayMapBean getGotoPayMap() {
            return gotoPayMap;
        }

        public void setGotoPayMap(GotoPayMapBean gotoPayMap) {
            this.gotoPayMap = gotoPayMap;
        }

        public static class GotoPayMapBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a string because the signature covers its exact text, and converting it to a
             * number and back could change that text.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
