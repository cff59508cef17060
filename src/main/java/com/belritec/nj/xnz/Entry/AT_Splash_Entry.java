/*
 * Maps the startup config reply onto a status code, a message and a data bean wrapping one version
 * bean. The version bean holds the app's version code, update details and a set of user-state
 * values. All of these are strings except isLogin, and all move through plain accessors without
 * checks. Because the flags are strings, callers must compare them with equals on the exact text,
 * as nothing here converts or validates them.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The reply of xnzShopApi/appconfig/version: the app's config and the user's state.
 */
public class AT_Splash_Entry {
    /**
     * The status code is a string, so checks against it must use equals, not ==.
     */
    private String code;
    private String msg;
    /**
     * Null until set, so callers must check it before reading the version.
     */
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
        private VersionBean version;

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        public static class VersionBean {
            /**
             * A string, so comparing versions needs parsing; compared as text, "10" sorts before
             * "9".
             */
            private String versionCode;
            /**
             * The only int flag: 0 until set, so a missing value reads as 0.
             */
            private int isLogin;
            /**
             * This and the flags below are strings, so compare them with equals on the exact text
             * that was set.
             */
            private String hasUpdate;
            private String firstMenu;
            private String loanMarket;
            /**
             * Amounts are strings; parse them before any arithmetic or comparison, and expect null
             * when unset.
             */
            private String usableAmount;
            private String creditStatus;
            private String creditAmount;
            private String realCertify;
            private String isForce;
            /**
             * Kept as text; nothing here checks that it is a valid link before it is used.
             */
            private String updateUrl;
            private String updateContent;
            private String registerSource;

            public String getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public String getHasUpdate() {
                return hasUpdate;
            }

            public void setHasUpdate(String hasUpdate) {
                this.hasUpdate = hasUpdate;
            }

            public String getFirstMenu() {
                return firstMenu;
            }

            public void setFirstMenu(String firstMenu) {
                this.firstMenu = firstMenu;
            }

            public String getLoanMarket() {
                return loanMarket;
            }

            public void setLoanMarket(String loanMarket) {
                this.loanMarket = loanMarket;
            }

            public String getUsableAmount() {
                return usableAmount;
            }

            public void setUsableAmount(String usableAmount) {
                this.usableAmount = usableAmount;
            }

            public String getCreditStatus() {
                return creditStatus;
            }

            public void setCreditStatus(String creditStatus) {
                this.creditStatus = creditStatus;
            }

            public String getCreditAmount() {
                return creditAmount;
            }

            public void setCreditAmount(String creditAmount) {
                this.creditAmount = creditAmount;
            }

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }

            public String getIsForce() {
                return isForce;
            }

            public void setIsForce(String isForce) {
                this.isForce = isForce;
            }

            public String getUpdateUrl() {
                return updateUrl;
            }

            public void setUpdateUrl(String updateUrl) {
                this.updateUrl = updateUrl;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getRegisterSource() {
                return registerSource;
            }

            public void setRegisterSource(String registerSource) {
                this.registerSource = registerSource;
            }
        }
    }
}
