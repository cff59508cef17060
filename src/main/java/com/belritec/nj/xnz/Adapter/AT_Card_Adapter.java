package com.belritec.nj.xnz.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belritec.nj.xnz.Entry.AT_JieKuan_Ka_Entry;
import com.belritec.nj.xnz.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank cards: the bank's logo and name and the card number's last four digits; a tap
 * reports the row's position.
 */
public class AT_Card_Adapter extends RecyclerView.Adapter<AT_Card_Adapter.ViewHolder> {
    private final Context context;
    private List<AT_JieKuan_Ka_Entry.DataBean.BankCardsBean> mList = new ArrayList<>();
    private onItemClick onItemClick;

    public interface onItemClick {
        void onItemClick(int positon);
    }

    public AT_Card_Adapter(Context context) {
        this.context = context;
    }

    /**
     * The cards of one customer/bankCard reply, with the key16 that request was sent with.
     */
    public void setmList(List<AT_JieKuan_Ka_Entry.DataBean.BankCardsBean> mList, String key16) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AT_JieKuan_Ka_Entry.DataBean.BankCardsBean card = mList.get(position);
        String no = card.getBankcardNo() == null ? "" : card.getBankcardNo();
        holder.name.setText(card.getBankName());
        holder.number.setText("**** **** **** " + no.substring(Math.max(0, no.length() - 4)));
        Glide.with(context).load(card.getUrl()).error(R.mipmap.at_logo).into(holder.logo);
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
        final ImageView logo;
        final TextView name;
        final TextView number;

        ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.at_card_logo);
            name = view.findViewById(R.id.at_card_name);
            number = view.findViewById(R.id.at_card_no);
        }
    }
}
