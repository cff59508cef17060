package com.belritec.nj.xnz.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritec.nj.xnz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a bottom picker: one text each, the chosen one coloured. A tap reports its position.
 */
public class AT_Bottom_Dialog_Adapter extends RecyclerView.Adapter<AT_Bottom_Dialog_Adapter.ViewHolder> {
    private final Context context;
    private List<String> mList = new ArrayList<>();
    private String select = "";
    private onItemClick onItemClick;

    public AT_Bottom_Dialog_Adapter(Context context) {
        this.context = context;
    }

    /** The rows, and the value shown as chosen. */
    public void setmList(List<String> mList, String select) {
        this.mList = mList;
        this.select = select;
        notifyDataSetChanged();
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick(int poisyion);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_bottom_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String item = mList.get(position);
        holder.text.setText(item);
        holder.text.setTextColor(ContextCompat.getColor(context, item.equals(select) ? R.color.c55C8BA : R.color.c333333));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View view) {
            super(view);
            text = (TextView) view;
        }
    }
}
