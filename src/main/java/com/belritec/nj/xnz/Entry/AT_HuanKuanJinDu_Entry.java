/*
 * Wraps a repayment plan as data holding a list of instalments, each with its period, due time,
 * amount, status and a current-instalment marker. Status and amount are strings, while isCurrent
 * is an int.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/**
 * A loan's repayment plan from repay/repayPlan; repayStatus 10 to repay, 20 overdue, 30 repaid.
 */
public class AT_HuanKuanJinDu_Entry {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<PlanListBean> planList;

        public List<PlanListBean> getPlanList() { return planList; }
        public void setPlanList(List<PlanListBean> planList) { this.planList = planList; }

        public static class PlanListBean {
            private String period;
            private String repayTime;
            private String amount;
            private String repayStatus;
            /**
             * As a primitive int, isCurrent reads 0 whenever it was never set, so an instalment
             * that lacks the value cannot be told apart from one marked 0.
             */
            private int isCurrent;

            public String getPeriod() { return period; }
            public void setPeriod(String period) { this.period = period; }
            public String getRepayTime() { return repayTime; }
            public void setRepayTime(String repayTime) { this.repayTime = repayTime; }
            public String getAmount() { return amount; }
            public void setAmount(String amount) { this.amount = amount; }
            public String getRepayStatus() { return repayStatus; }
            public void setRepayStatus(String repayStatus) { this.repayStatus = repayStatus; }
            public int getIsCurrent() { return isCurrent; }
            public void setIsCurrent(int isCurrent) { this.isCurrent = isCurrent; }
        }
    }
}
