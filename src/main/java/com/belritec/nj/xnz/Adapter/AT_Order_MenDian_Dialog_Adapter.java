/*
 * Same store rows as the parent, but the name of the store matching the chosen name is drawn in
 * the highlight colour and every other name in the plain colour.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.belritec.nj.xnz.Entry.AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean;
import com.belritec.nj.xnz.R;

import java.util.List;

/**
 * The store picker of an order's details: the stores, with the one now chosen (by name) marked.
 */
public class AT_Order_MenDian_Dialog_Adapter extends AT_Order_MenDian_Adapter {
    /**
     * Empty until setmList(list, name) gives one. It must not be null, because bind calls equals
     * on it.
     */
    private String name = "";

    public AT_Order_MenDian_Dialog_Adapter(Activity context) {
        super(context);
    }

    public void setmList(List<StoreVOListBean> list, String name) {
        // Stored before the base's setmList notifies the list, so the redraw colours rows against
        // the new choice.
        this.name = name;
        setmList(list);
    }

    @Override
    protected void bind(View row, StoreVOListBean item) {
        // The parent fills the three texts first; then only the title's colour changes. The colour
        // is set on every bind, so a recycled row never keeps an old highlight.
        super.bind(row, item);
        ((TextView) row.findViewById(R.id.at_item_title)).setTextColor(ContextCompat.getColor(context,
                name.equals(item.getStoreName()) ? R.color.c55C8BA : R.color.c333333));
    }
}
