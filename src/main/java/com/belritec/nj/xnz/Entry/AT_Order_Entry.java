/*
 * Holds one page of order-list results as three levels of beans: the reply's data, a wrapper
 * carrying the page flag and the list, and one bean per order. Every field is private and reached
 * only through its getter and setter, with no checks, conversion or copying, so what is read is
 * exactly what was last set. Amounts, times and statuses all stay strings, so any arithmetic, date
 * handling or status comparison happens in the caller.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/** The reply of order/getOrderInfo: a page of the user's orders of one status. */
public class AT_Order_Entry {
    /**
     * Null until setData is called, so callers must check it before reaching the nested list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OrderInfoVOListBeanX orderInfoVOList;

        public OrderInfoVOListBeanX getOrderInfoVOList() {
            return orderInfoVOList;
        }

        public void setOrderInfoVOList(OrderInfoVOListBeanX orderInfoVOList) {
            this.orderInfoVOList = orderInfoVOList;
        }

        public static class OrderInfoVOListBeanX {
            /**
             * A primitive int, so it reads 0 until set and can never be null; a missing value and
             * a stored 0 look the same.
             */
            private int isLast;
            private List<OrderInfoVOListBean> orderInfoVOList;

            public int getIsLast() {
                return isLast;
            }

            public void setIsLast(int isLast) {
                this.isLast = isLast;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or clearing the result
             * changes this bean; it is null until set.
             */
            public List<OrderInfoVOListBean> getOrderInfoVOList() {
                return orderInfoVOList;
            }

            public void setOrderInfoVOList(List<OrderInfoVOListBean> orderInfoVOList) {
                this.orderInfoVOList = orderInfoVOList;
            }

            /** shopStatus: 01 unpaid, 00 can be used, 10 from startTime, 11 used, 20 expired. */
            public static class OrderInfoVOListBean {
                private String orderId;
                /**
                 * Kept as a two-character string, so compare it with equals on the exact text:
                 * "01" and "1" are different values here.
                 */
                private String shopStatus;
                private String itemName;
                private String shopName;
                /**
                 * A string, not a number: parse it before any sum, and expect null if it was never
                 * set.
                 */
                private String payAmount;
                private String orderImage;
                /**
                 * Start and end times are plain strings with no format enforced here.
                 */
                private String startTime;
                private String endTime;

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getShopStatus() {
                    return shopStatus;
                }

                public void setShopStatus(String shopStatus) {
                    this.shopStatus = shopStatus;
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

                public String getPayAmount() {
                    return payAmount;
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public String getOrderImage() {
                    return orderImage;
                }

                public void setOrderImage(String orderImage) {
                    this.orderImage = orderImage;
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
            }
        }
    }
}
