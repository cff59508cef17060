/*
 * Fills at_order_mendian_item rows with a store's name, address and phone through the base's
 * null-tolerant text helper. AT_Order_MenDian_Dialog_Adapter reuses this bind and only recolours
 * the name.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.view.View;

import com.belritec.nj.xnz.Entry.AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean;
import com.belritec.nj.xnz.R;

/**
 * The stores where an order can be used: name, address and phone; a tap is reported by position.
 */
public class AT_Order_MenDian_Adapter extends AT_List_Adapter<StoreVOListBean> {
    public AT_Order_MenDian_Adapter(Activity context) {
        super(context, R.layout.at_order_mendian_item);
    }

    @Override
    protected void bind(View row, StoreVOListBean item) {
        text(row, R.id.at_item_title, item.getStoreName());
        text(row, R.id.at_item_content, item.getStoreAddress());
        text(row, R.id.at_item_phone, item.getStorePhone());
    }
}
