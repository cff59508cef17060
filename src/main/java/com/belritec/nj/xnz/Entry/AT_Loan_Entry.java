/*
 * Models one page of the loan-market reply as a code and msg envelope around data. The data
 * carries the page's markets, a last-page marker, the warning switch and its text, one banner
 * market and the carousel. The markets and the banner share LoanMarketBean, so both carry the same
 * fields. Each market's description and remark fields hold JSON text that must be parsed again,
 * and their elements match Description and AT_Loan_Tag. Every field starts null, or 0 for the
 * ints, until its setter runs.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/**
 * The reply of cashloan/loanMarket: one page of loan markets of a type, with the home tab's carousel,
 * banner market and warning.
 */
public class AT_Loan_Entry {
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
        /**
         * Holds only this page's markets; the class keeps no earlier pages, so joining pages is
         * the caller's job.
         */
        private List<LoanMarketBean> loanMarket;
        /**
         * A primitive int, so a reply without it reads as 0.
         */
        private int isLast;
        /**
         * A string, not a boolean, so the switch is compared as text rather than tested as a flag.
         */
        private String isWarningShow;
        private String warningInfo;
        /**
         * Same type as the list entries, so it carries the same fields and follows the same
         * androidStatus rule; it may be null while loanMarket is filled.
         */
        private LoanMarketBean bannerLoanmarket;
        private List<CarouselBean> carouselList;

        public List<LoanMarketBean> getLoanMarket() {
            return loanMarket;
        }

        public void setLoanMarket(List<LoanMarketBean> loanMarket) {
            this.loanMarket = loanMarket;
        }

        public int getIsLast() {
            return isLast;
        }

        public void setIsLast(int isLast) {
            this.isLast = isLast;
        }

        public String getIsWarningShow() {
            return isWarningShow;
        }

        public void setIsWarningShow(String isWarningShow) {
            this.isWarningShow = isWarningShow;
        }

        public String getWarningInfo() {
            return warningInfo;
        }

        public void setWarningInfo(String warningInfo) {
            this.warningInfo = warningInfo;
        }

        public LoanMarketBean getBannerLoanmarket() {
            return bannerLoanmarket;
        }

        public void setBannerLoanmarket(LoanMarketBean bannerLoanmarket) {
            this.bannerLoanmarket = bannerLoanmarket;
        }

        public List<CarouselBean> getCarouselList() {
            return carouselList;
        }

        public void setCarouselList(List<CarouselBean> carouselList) {
            this.carouselList = carouselList;
        }

        /** androidStatus "app" opens dcPath in the app, anything else in the browser; description and remark are JSON arrays of {value} and {code, value}. */
        public static class LoanMarketBean {
            private String loanMarketId;
            private String dcName;
            private String dcPath;
            private String androidStatus;
            private String icon;
            private String loanPeople;
            /**
             * dayInterestRate, loanPeople and maxAmt are text as sent, so any arithmetic on them
             * needs parsing; rentUnit travels beside them as separate text.
             */
            private String dayInterestRate;
            private String rentUnit;
            private String maxAmt;
            /**
             * Holds raw JSON text that must be parsed before use; for example [{"value":"Fast
             * approval"},{"value":"No collateral"}] parses into two Description items.
             */
            private String description;
            /**
             * Likewise JSON text whose elements match AT_Loan_Tag; for example
             * [{"code":"#FF6600","value":"Hot"}] parses into one tag with that colour and that
             * text.
             */
            private String remark;
            /**
             * Kept as a string flag and compared by value rather than as a boolean.
             */
            private String isHot;

            public String getLoanMarketId() {
                return loanMarketId;
            }

            public void setLoanMarketId(String loanMarketId) {
                this.loanMarketId = loanMarketId;
            }

            public String getDcName() {
                return dcName;
            }

            public void setDcName(String dcName) {
                this.dcName = dcName;
            }

            public String getDcPath() {
                return dcPath;
            }

            public void setDcPath(String dcPath) {
                this.dcPath = dcPath;
            }

            public String getAndroidStatus() {
                return androidStatus;
            }

            public void setAndroidStatus(String androidStatus) {
                this.androidStatus = androidStatus;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLoanPeople() {
                return loanPeople;
            }

            public void setLoanPeople(String loanPeople) {
                this.loanPeople = loanPeople;
            }

            public String getDayInterestRate() {
                return dayInterestRate;
            }

            public void setDayInterestRate(String dayInterestRate) {
                this.dayInterestRate = dayInterestRate;
            }

            public String getRentUnit() {
                return rentUnit;
            }

            public void setRentUnit(String rentUnit) {
                this.rentUnit = rentUnit;
            }

            public String getMaxAmt() {
                return maxAmt;
            }

            public void setMaxAmt(String maxAmt) {
                this.maxAmt = maxAmt;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIsHot() {
                return isHot;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }
        }

        /**
         * The element shape of a market's description array, with one text value per element.
         */
        public static class Description {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /** type 2 opens url in the app, any other in the browser. */
        public static class CarouselBean {
            private String imageUrl;
            private String title;
            private String url;
            /**
             * A primitive int, so an item without a type reads as 0, which is not 2, and under the
             * class rule goes to the browser.
             */
            private int type;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
