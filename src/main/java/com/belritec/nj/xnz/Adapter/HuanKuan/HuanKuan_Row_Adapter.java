/*
 * Turns the base's single-view bind into a bind over a Row holding the four TextViews of
 * at_huankuan_item, so subclasses fill title, sub, amount and state by name.
 */
package com.belritec.nj.xnz.Adapter.HuanKuan;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belritec.nj.xnz.Adapter.AT_List_Adapter;
import com.belritec.nj.xnz.R;

/**
 * Base of the loan, plan and record lists: each item is one at_huankuan_item row of four texts,
 * filled by bind; a tap reports the row's position.
 */
public abstract class HuanKuan_Row_Adapter<T> extends AT_List_Adapter<T> {

    HuanKuan_Row_Adapter(Context context) {
        super(context, R.layout.at_huankuan_item);
    }

    abstract void bind(Row row, T item);

    /**
     * A new Row is built on every bind, looking up the four views again. The Row form and the
     * constructor are package-private, so only adapters in this package can extend this base.
     */
    @Override
    protected void bind(View row, T item) {
        bind(new Row(row), item);
    }

    static class Row {
        final TextView title, sub, amount, state;

        Row(View v) {
            title = v.findViewById(R.id.item_title);
            sub = v.findViewById(R.id.item_sub);
            amount = v.findViewById(R.id.item_amount);
            state = v.findViewById(R.id.item_state);
        }
    }
}
