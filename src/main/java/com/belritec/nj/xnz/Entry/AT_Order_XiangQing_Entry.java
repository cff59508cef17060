/*
 * Carries one order's details as a data wrapper around a single details bean. That bean holds the
 * order's text fields, a count, one store, a list of stores and a list of sell records. Only the
 * two innermost bean types implement Serializable, so a store or a sell record can be passed on by
 * Java serialization apart from the rest of the reply, while the outer beans cannot. All fields
 * are set and read only through plain accessors, with no checks or copying, and references stay
 * null until set.
 */
package com.belritec.nj.xnz.Entry;

import java.io.Serializable;
import java.util.List;

/** The reply of order/getOrderDetails: an order, its item's introduction and rules (JSON text), its stores and sell records. */
public class AT_Order_XiangQing_Entry {
    /**
     * Null until setData runs; everything below is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OrderDetailsVOBean orderDetailsVO;

        public OrderDetailsVOBean getOrderDetailsVO() {
            return orderDetailsVO;
        }

        public void setOrderDetailsVO(OrderDetailsVOBean orderDetailsVO) {
            this.orderDetailsVO = orderDetailsVO;
        }

        public static class OrderDetailsVOBean {
            private String itemName;
            private String shopName;
            private String payAmount;
            private String startTime;
            private String endTime;
            private String shopId;
            /**
             * A primitive int, so it reads 0 when never set; a stored zero cannot be told apart
             * from no value.
             */
            private int recount;
            /**
             * Returned unparsed, so the caller must decode it and handle null or malformed text
             * itself.
             */
            private String itemContent;
            /**
             * Like itemContent, this is raw text left for the caller to decode.
             */
            private String remark;
            /**
             * A single store typed with the same bean as the entries of storeVOList, so any change
             * to StoreVOListBean changes both.
             */
            private StoreVOListBean storeVO;
            /**
             * The list getters below return the stored lists themselves, not copies, so changing a
             * returned list changes this bean.
             */
            private List<StoreVOListBean> storeVOList;
            private List<OrderSellRecordVOListBean> orderSellRecordVOList;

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

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public int getRecount() {
                return recount;
            }

            public void setRecount(int recount) {
                this.recount = recount;
            }

            public String getItemContent() {
                return itemContent;
            }

            public void setItemContent(String itemContent) {
                this.itemContent = itemContent;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public StoreVOListBean getStoreVO() {
                return storeVO;
            }

            public void setStoreVO(StoreVOListBean storeVO) {
                this.storeVO = storeVO;
            }

            public List<StoreVOListBean> getStoreVOList() {
                return storeVOList;
            }

            public void setStoreVOList(List<StoreVOListBean> storeVOList) {
                this.storeVOList = storeVOList;
            }

            public List<OrderSellRecordVOListBean> getOrderSellRecordVOList() {
                return orderSellRecordVOList;
            }

            public void setOrderSellRecordVOList(List<OrderSellRecordVOListBean> orderSellRecordVOList) {
                this.orderSellRecordVOList = orderSellRecordVOList;
            }

            /**
             * Implements Serializable with only String fields, so an instance can be serialized by
             * itself; a new field of a non-serializable type would make that fail at run time.
             */
            public static class StoreVOListBean implements Serializable {
                private String storeId;
                private String storeName;
                private String storeAddress;
                private String storePhone;
                /**
                 * Kept as plain text; nothing here checks that it is a valid link.
                 */
                private String remarkUrl;

                public String getStoreId() {
                    return storeId;
                }

                public void setStoreId(String storeId) {
                    this.storeId = storeId;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getStoreAddress() {
                    return storeAddress;
                }

                public void setStoreAddress(String storeAddress) {
                    this.storeAddress = storeAddress;
                }

                public String getStorePhone() {
                    return storePhone;
                }

                public void setStorePhone(String storePhone) {
                    this.storePhone = storePhone;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public void setRemarkUrl(String remarkUrl) {
                    this.remarkUrl = remarkUrl;
                }
            }

            /**
             * Also Serializable, with only String fields; sellTime is text with no format
             * enforced.
             */
            public static class OrderSellRecordVOListBean implements Serializable {
                private String sellTime;
                private String storeName;

                public String getSellTime() {
                    return sellTime;
                }

                public void setSellTime(String sellTime) {
                    this.sellTime = sellTime;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }
            }
        }
    }
}
