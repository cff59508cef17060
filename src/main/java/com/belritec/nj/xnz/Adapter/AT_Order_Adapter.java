/*
 * Fills at_order_item rows with the order's rounded picture, item and shop names, the amount paid
 * behind a yuan sign, and the start and end of validity joined by a dash. The shopStatus code is
 * turned into a readable label.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.view.View;

import com.belritec.nj.xnz.Entry.AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean;
import com.belritec.nj.xnz.R;

/**
 * The order list: item, shop, amount paid, validity and the order's state; a tap is reported by
 * position.
 */
public class AT_Order_Adapter extends AT_List_Adapter<OrderInfoVOListBean> {
    public AT_Order_Adapter(Activity context) {
        super(context, R.layout.at_order_item);
    }

    @Override
    protected void bind(View row, OrderInfoVOListBean item) {
        image(row, R.id.at_item_img, item.getOrderImage());
        text(row, R.id.at_item_title, item.getItemName());
        text(row, R.id.at_item_content, item.getShopName());
        text(row, R.id.at_item_money, "￥" + item.getPayAmount());
        text(row, R.id.at_item_time, item.getStartTime() + "-" + item.getEndTime());
        // Codes "00", "10", "11" and "20" each have their own label. Any other code, null
        // included, falls through to the awaiting-payment label.
        String status = item.getShopStatus();
        text(row, R.id.at_item_status, "00".equals(status) ? "可使用" : "10".equals(status) ? "未到使用时间"
                : "11".equals(status) ? "已使用" : "20".equals(status) ? "已过期" : "待支付");
    }
}
