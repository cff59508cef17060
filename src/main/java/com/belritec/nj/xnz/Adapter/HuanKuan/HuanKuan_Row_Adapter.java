package com.belritec.nj.xnz.Adapter.HuanKuan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritec.nj.xnz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the loan, plan and record lists: each item is one at_huankuan_item row of four texts,
 * filled by bind; a tap reports the row's position.
 */
public abstract class HuanKuan_Row_Adapter<T> extends RecyclerView.Adapter<HuanKuan_Row_Adapter.Row> {
    protected final Context context;
    List<T> mList = new ArrayList<>();
    private onItemClick onItemClick;

    HuanKuan_Row_Adapter(Context context) {
        this.context = context;
    }

    public void setmList(List<T> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    abstract void bind(Row row, T item);

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.at_huankuan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, final int position) {
        bind(row, mList.get(position));
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView title, sub, amount, state;

        Row(View v) {
            super(v);
            title = v.findViewById(R.id.item_title);
            sub = v.findViewById(R.id.item_sub);
            amount = v.findViewById(R.id.item_amount);
            state = v.findViewById(R.id.item_state);
        }
    }
}
