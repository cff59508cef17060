/*
 * Fills each at_shop_xuzhi_item row with a note's title and content; AT_Order_GuiZe_Adapter
 * inherits this unchanged for an order's rules.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.view.View;

import com.belritec.nj.xnz.Entry.AT_Shop_XuZhi;
import com.belritec.nj.xnz.R;

/**
 * An item's notes: each rule's heading over its text.
 */
public class AT_Shop_XQ_XuZhi_Adapter extends AT_List_Adapter<AT_Shop_XuZhi> {
    public AT_Shop_XQ_XuZhi_Adapter(Activity context) {
        super(context, R.layout.at_shop_xuzhi_item);
    }

    @Override
    protected void bind(View row, AT_Shop_XuZhi item) {
        text(row, R.id.at_item_title, item.getTitle());
        text(row, R.id.at_item_content, item.getContent());
    }
}
