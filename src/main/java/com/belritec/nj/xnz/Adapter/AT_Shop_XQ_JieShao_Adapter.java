/*
 * Fills each at_shop_jieshao_item row with a part's title and content; AT_Shop_JiLu_Adapter shares
 * this layout for sell records.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.view.View;

import com.belritec.nj.xnz.Entry.AT_Shop_JieShao;
import com.belritec.nj.xnz.R;

/**
 * An item's introduction, one line per part: its name and what it holds.
 */
public class AT_Shop_XQ_JieShao_Adapter extends AT_List_Adapter<AT_Shop_JieShao> {
    public AT_Shop_XQ_JieShao_Adapter(Activity context) {
        super(context, R.layout.at_shop_jieshao_item);
    }

    @Override
    protected void bind(View row, AT_Shop_JieShao item) {
        text(row, R.id.at_item_title, item.getTitle());
        text(row, R.id.at_item_content, item.getContent());
    }
}
