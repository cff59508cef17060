/*
 * Mirrors the nested shape of the bank-list reply: data holds bankCardList, whose entries each
 * pair a bank name with its logo url. The class only carries values through getters and setters.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/**
 * The reply of customer/supportBankCardList: the banks whose cards can be bound.
 */
public class AT_ZhiChiYinHang_Enty {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null unless setBankCardList is called, so check it before iterating.
         */
        private List<BankCardListBean> bankCardList;

        public List<BankCardListBean> getBankCardList() {
            return bankCardList;
        }

        public void setBankCardList(List<BankCardListBean> bankCardList) {
            this.bankCardList = bankCardList;
        }

        public static class BankCardListBean {
            private String bankName;
            /** The bank's logo. */
            private String url;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
