/*
 * Wraps one loan's repayment history as data holding a list of records, each giving time, amount,
 * period and method as text. Unlike AT_Home_Entry, there is no code or msg envelope, so this class
 * exposes only the data part. The list is null until it is set, and a null list and an empty list
 * are separate cases for a reader.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/**
 * A loan's repayments from repay/recordList.
 */
public class AT_HuakKuanJiLu_Entry {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<RepayRecordListBean> repayRecordList;

        public List<RepayRecordListBean> getRepayRecordList() { return repayRecordList; }
        public void setRepayRecordList(List<RepayRecordListBean> repayRecordList) { this.repayRecordList = repayRecordList; }

        public static class RepayRecordListBean {
            private String repayTime;
            private String repayAmount;
            private String periods;
            private String repayWay;

            public String getRepayTime() { return repayTime; }
            public void setRepayTime(String repayTime) { this.repayTime = repayTime; }
            public String getRepayAmount() { return repayAmount; }
            public void setRepayAmount(String repayAmount) { this.repayAmount = repayAmount; }
            public String getPeriods() { return periods; }
            public void setPeriods(String periods) { this.periods = periods; }
            public String getRepayWay() { return repayWay; }
            public void setRepayWay(String repayWay) { this.repayWay = repayWay; }
        }
    }
}
