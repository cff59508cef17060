/*
 * Carries one store's page as a data wrapper around a store bean, which holds text details, a
 * sales count, a list of image strings and a list of items. The items reuse ShopVIPCardVOBean,
 * nested in AT_Shop_XiangQing_Entry, so this reply and the single-item reply share one item shape,
 * and any change to that bean affects both. Every field goes through plain accessors with no
 * copying or checks.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/** The reply of shop/getShopInfo: a store, its photos and the items it sells. */
public class AT_Shop_Item_Entry {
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
        private ShopInfoVOBean shopInfoVO;

        public ShopInfoVOBean getShopInfoVO() {
            return shopInfoVO;
        }

        public void setShopInfoVO(ShopInfoVOBean shopInfoVO) {
            this.shopInfoVO = shopInfoVO;
        }

        public static class ShopInfoVOBean {
            private String shopId;
            private String shopName;
            /**
             * A primitive int: 0 until set, so a missing count reads the same as zero sales.
             */
            private int sellCounts;
            private String address;
            private String phone;
            /**
             * Kept as free text with no format enforced.
             */
            private String hours;
            private String remarkUrl;
            /**
             * Returned as the stored list itself; each entry is a plain string, and nothing here
             * checks that it is a link.
             */
            private List<String> images;
            /**
             * Returns the stored list itself, not a copy; null until set.
             */
            private List<AT_Shop_XiangQing_Entry.DataBean.ShopVIPCardVOBean> itemsList;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getSellCounts() {
                return sellCounts;
            }

            public void setSellCounts(int sellCounts) {
                this.sellCounts = sellCounts;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHours() {
                return hours;
            }

            public void setHours(String hours) {
                this.hours = hours;
            }

            public String getRemarkUrl() {
                return remarkUrl;
            }

            public void setRemarkUrl(String remarkUrl) {
                this.remarkUrl = remarkUrl;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public List<AT_Shop_XiangQing_Entry.DataBean.ShopVIPCardVOBean> getItemsList() {
                return itemsList;
            }

            public void setItemsList(List<AT_Shop_XiangQing_Entry.DataBean.ShopVIPCardVOBean> itemsList) {
                this.itemsList = itemsList;
            }
        }
    }
}
