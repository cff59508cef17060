package com.belritec.nj.xnz.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.belritec.nj.xnz.R;

import java.util.List;

/**
 * The rows of a bottom picker: one text each, the chosen one coloured. A tap reports its position.
 */
public class AT_Bottom_Dialog_Adapter extends AT_List_Adapter<String> {
    private String select = "";

    public interface onItemClick extends Click {
    }

    public AT_Bottom_Dialog_Adapter(Context context) {
        super(context, R.layout.at_bottom_dialog_item);
    }

    /** The rows, and the value shown as chosen. */
    public void setmList(List<String> mList, String select) {
        this.select = select;
        setmList(mList);
    }

    @Override
    protected void bind(View row, String item) {
        ((TextView) row).setText(item);
        ((TextView) row).setTextColor(ContextCompat.getColor(context, item.equals(select) ? R.color.c55C8BA : R.color.c333333));
    }
}
