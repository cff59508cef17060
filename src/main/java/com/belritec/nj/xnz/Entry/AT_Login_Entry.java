/*
 * Models the sign-in or registration reply as a code and msg envelope around data with two parts.
 * baseInfo holds the user's profile and token, and certifyInfo holds the state of each
 * verification step. The two parts are independent beans, so either may be null while the other is
 * set. All values are strings, the token and the step states included.
 */
package com.belritec.nj.xnz.Entry;

/**
 * The reply of a sign-in or registration: the profile with its new access token, and which steps of the credit application are done ("11" done).
 */
public class AT_Login_Entry {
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
        private BaseInfoBean baseInfo;
        /**
         * certifyInfo is separate from baseInfo, so a check for finished steps reads this bean and
         * not the profile.
         */
        private CertifyInfoBean certifyInfo;


        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public CertifyInfoBean getCertifyInfo() {
            return certifyInfo;
        }

        public void setCertifyInfo(CertifyInfoBean certifyInfo) {
            this.certifyInfo = certifyInfo;
        }

        public static class BaseInfoBean {
            /**
             * The class only carries the token; storing it for later requests is left to the
             * caller.
             */
            private String accessToken;
            private String phone;
            private String nickName;
            /**
             * custName, idCard and nickName are independent fields; no method here fills one from
             * another.
             */
            private String custName;
            private String idCard;
            private String face;
            private String registerSource;

            public String getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getRegisterSource() {
                return registerSource;
            }

            public void setRegisterSource(String registerSource) {
                this.registerSource = registerSource;
            }
        }

        public static class CertifyInfoBean {
            /**
             * Each of the four step fields counts as done when it equals "11" under the class
             * rule; any other value, null included, leaves that step open.
             */
            private String realCertify;
            private String faceCertify;
            private String contactCertify;
            /**
             * The four flags are separate and form no combined state; for example, realCertify
             * "11" with bankcardCertify unset describes a user whose realCertify step is done and
             * whose bankcardCertify step is open.
             */
            private String bankcardCertify;

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }

            public String getFaceCertify() {
                return faceCertify;
            }

            public void setFaceCertify(String faceCertify) {
                this.faceCertify = faceCertify;
            }

            public String getContactCertify() {
                return contactCertify;
            }

            public void setContactCertify(String contactCertify) {
                this.contactCertify = contactCertify;
            }

            public String getBankcardCertify() {
                return bankcardCertify;
            }

            public void setBankcardCertify(String bankcardCertify) {
                this.bankcardCertify = bankcardCertify;
            }
        }
    }
}
