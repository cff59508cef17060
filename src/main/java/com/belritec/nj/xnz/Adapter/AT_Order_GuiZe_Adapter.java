/*
 * Only a constructor: rows come from AT_Shop_XQ_XuZhi_Adapter, each heading over its text.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;

/**
 * An order's rules of use: the notes of its item, shown as the item details show them.
 */
public class AT_Order_GuiZe_Adapter extends AT_Shop_XQ_XuZhi_Adapter {
    public AT_Order_GuiZe_Adapter(Activity context) {
        super(context);
    }
}
