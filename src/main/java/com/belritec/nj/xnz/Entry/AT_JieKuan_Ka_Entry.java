/*
 * Wraps a list of bank cards under data, with no code or msg envelope; each card gives its bank's
 * name, its number and a logo link. The list is the only state and stays null until it is set, so
 * a caller handles both null and empty.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/**
 * The reply of customer/bankCard: the user's bank cards (after a bind, with the new one).
 */
public class AT_JieKuan_Ka_Entry {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BankCardsBean> bankCards;

        public List<BankCardsBean> getBankCards() {
            return bankCards;
        }

        public void setBankCards(List<BankCardsBean> bankCards) {
            this.bankCards = bankCards;
        }

        public static class BankCardsBean {
            private String bankName;
            /**
             * Spelled bankcardNo with a lower-case c, unlike bankCardNo in AT_JieKuan_Info_Entry,
             * so the card number has a differently named field in each of the two classes.
             */
            private String bankcardNo;
            /** The bank's logo. */
            private String url;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankcardNo() {
                return bankcardNo;
            }

            public void setBankcardNo(String bankcardNo) {
                this.bankcardNo = bankcardNo;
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
