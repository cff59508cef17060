package com.belritec.nj.xnz.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritec.nj.xnz.Entry.AT_My_News_Entry;
import com.belritec.nj.xnz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The message center's rows: title, time and text; a tap reports the row's position.
 */
public class AT_My_News_Adapter extends RecyclerView.Adapter<AT_My_News_Adapter.ViewHolder> {
    private final Context context;
    private List<AT_My_News_Entry.DataBean.MsgListBean> mList = new ArrayList<>();
    private onItemClick onItemClick;

    public interface onItemClick {
        void onItemClick(int position);
    }

    public AT_My_News_Adapter(Context context) {
        this.context = context;
    }

    public void setmList(List<AT_My_News_Entry.DataBean.MsgListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AT_My_News_Entry.DataBean.MsgListBean msg = mList.get(position);
        holder.title.setText(msg.getTitle());
        holder.time.setText(msg.getTime());
        holder.content.setText(msg.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView content;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.at_news_title);
            time = view.findViewById(R.id.at_news_time);
            content = view.findViewById(R.id.at_news_content);
        }
    }
}
