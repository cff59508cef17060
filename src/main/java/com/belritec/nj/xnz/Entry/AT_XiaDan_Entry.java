/*
 * Holds the parsed reply of order/create as nested beans: data wraps orderVO, which carries the
 * new order's id, two amount figures and an image, all as strings. There are only getters and
 * setters, so nothing is computed or checked here. A field the reply leaves out stays null.
 */
package com.belritec.nj.xnz.Entry;

/** The reply of order/create: the new, unpaid order. */
public class AT_XiaDan_Entry {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OrderVOBean orderVO;

        public OrderVOBean getOrderVO() {
            return orderVO;
        }

        public void setOrderVO(OrderVOBean orderVO) {
            this.orderVO = orderVO;
        }

        public static class OrderVOBean {
            /**
             * All four values are text, so a caller that does arithmetic on the amounts must parse
             * them first.
             */
            private String orderId;
            private String totalAmount;
            private String amount;
            private String orderImage;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getOrderImage() {
                return orderImage;
            }

            public void setOrderImage(String orderImage) {
                this.orderImage = orderImage;
            }
        }
    }
}
