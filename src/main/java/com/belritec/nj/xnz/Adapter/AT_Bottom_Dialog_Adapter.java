/*
 * Builds and shows a bottom-sheet list picker. picker inflates the btmdialog layout, puts the
 * title over a height-capped list backed by a new adapter, and shows it in a BottomDialog whose
 * back view dismisses it. Each row is one TextView coloured by whether its text equals select. A
 * tap reaches the given onItemClick through the base adapter with the row's position.
 */
package com.belritec.nj.xnz.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.View.BottomDialog;
import com.belritec.nj.xnz.View.MaxHeightRecyclerView;

import java.util.List;

/**
 * The rows of a bottom picker: one text each, the chosen one coloured. A tap reports its position.
 */
public class AT_Bottom_Dialog_Adapter extends AT_List_Adapter<String> {
    /**
     * Compared with equals against each row's text. It stays empty until setmList(list, select)
     * sets it, so before then only an empty row would be marked.
     */
    private String select = "";

    public AT_Bottom_Dialog_Adapter(Context context) {
        super(context, R.layout.at_bottom_dialog_item);
    }

    /** The rows, and the value shown as chosen. */
    public void setmList(List<String> mList, String select) {
        // Stored before the list is handed over, so the redraw that the base's
        // notifyDataSetChanged triggers colours rows against the new choice.
        this.select = select;
        setmList(mList);
    }

    /** Shows a bottom picker (btmdialog) under title with these rows, select shown as chosen; taps go to click. */
    public static BottomDialog picker(Context context, String title, List<String> rows, String select, onItemClick click) {
        View view = View.inflate(context, R.layout.btmdialog, null);
        ((TextView) view.findViewById(R.id.at_dia_text)).setText(title);
        MaxHeightRecyclerView list = view.findViewById(R.id.at_btm_dialog);
        list.setLayoutManager(new LinearLayoutManager(context));
        AT_Bottom_Dialog_Adapter adapter = new AT_Bottom_Dialog_Adapter(context);
        list.setAdapter(adapter);
        adapter.setmList(rows, select);
        adapter.setonItemClick(click);
        final BottomDialog dialog = new BottomDialog(context);
        dialog.setContentView(view);
        // Only the back view closes the dialog here; a row tap leaves it open unless click
        // dismisses the returned dialog itself.
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * The row layout's root is the TextView itself, so row is cast directly. Rows must be
     * non-null, since each is compared with equals: select "3" colours only a row whose text is
     * exactly "3".
     */
    @Override
    protected void bind(View row, String item) {
        ((TextView) row).setText(item);
        ((TextView) row).setTextColor(ContextCompat.getColor(context, item.equals(select) ? R.color.c55C8BA : R.color.c333333));
    }
}
