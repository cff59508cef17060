/*
 * Wraps one item bean inside a data bean. The item holds names, two prices, a rate, a value, a
 * code, a link and two text fields, all strings set and read through plain accessors. Prices and
 * rate must therefore be parsed before any arithmetic. The same item bean is the element type of
 * AT_Shop_Item_Entry's item list, so its shape serves both replies.
 */
package com.belritec.nj.xnz.Entry;

/** The reply of items/getIteamsInfo: one item; content and sellRemark are JSON lists as text (AT_Shop_JieShao, AT_Shop_XuZhi). */
public class AT_Shop_XiangQing_Entry {
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ShopVIPCardVOBean shopVIPCardVO;

        public ShopVIPCardVOBean getShopVIPCardVO() {
            return shopVIPCardVO;
        }

        public void setShopVIPCardVO(ShopVIPCardVOBean shopVIPCardVO) {
            this.shopVIPCardVO = shopVIPCardVO;
        }

        public static class ShopVIPCardVOBean {
            private String itemId;
            private String itemName;
            private String shopName;
            /**
             * Both prices are strings, so a saving must be computed by parsing each first: "50.00"
             * minus "30.00" gives 20.00 only after conversion.
             */
            private String priceDiscount;
            private String priceNormal;
            /**
             * Kept as text with no range or format checked here.
             */
            private String rate;
            private String value;
            private String code;
            private String url;
            /**
             * Returned unparsed, so a null or malformed value fails only where the caller decodes
             * it.
             */
            private String content;
            private String sellRemark;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getPriceDiscount() {
                return priceDiscount;
            }

            public void setPriceDiscount(String priceDiscount) {
                this.priceDiscount = priceDiscount;
            }

            public String getPriceNormal() {
                return priceNormal;
            }

            public void setPriceNormal(String priceNormal) {
                this.priceNormal = priceNormal;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSellRemark() {
                return sellRemark;
            }

            public void setSellRemark(String sellRemark) {
                this.sellRemark = sellRemark;
            }
        }
    }
}
