/*
 * Reuses the introduction's at_shop_jieshao_item layout: the store name goes in the title text and
 * the sell time in the content text.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.view.View;

import com.belritec.nj.xnz.Entry.AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean;
import com.belritec.nj.xnz.R;

/**
 * An order's sell records: the store where it was used and when.
 */
public class AT_Shop_JiLu_Adapter extends AT_List_Adapter<OrderSellRecordVOListBean> {
    public AT_Shop_JiLu_Adapter(Activity context) {
        super(context, R.layout.at_shop_jieshao_item);
    }

    @Override
    protected void bind(View row, OrderSellRecordVOListBean item) {
        text(row, R.id.at_item_title, item.getStoreName());
        text(row, R.id.at_item_content, item.getSellTime());
    }
}
