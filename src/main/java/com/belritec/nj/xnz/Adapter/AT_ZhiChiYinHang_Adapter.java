package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belritec.nj.xnz.Entry.AT_ZhiChiYinHang_Enty;
import com.belritec.nj.xnz.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the supported banks: logo and name.
 */
public class AT_ZhiChiYinHang_Adapter extends RecyclerView.Adapter<AT_ZhiChiYinHang_Adapter.ViewHolder> {
    List<AT_ZhiChiYinHang_Enty.DataBean.BankCardListBean> mList = new ArrayList<>();
    Activity context;

    public AT_ZhiChiYinHang_Adapter(Activity context) {
        this.context = context;
    }

    public void setmList(List<AT_ZhiChiYinHang_Enty.DataBean.BankCardListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_zhichiyinhang_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load("" + mList.get(position).getUrl()).error(R.mipmap.at_logo).into(holder.at_zhichi_img);
        holder.at_zhichi_name.setText("" + mList.get(position).getBankName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView at_zhichi_img;
        TextView at_zhichi_name;

        ViewHolder(View view) {
            super(view);
            at_zhichi_img = view.findViewById(R.id.at_zhichi_img);
            at_zhichi_name = view.findViewById(R.id.at_zhichi_name);
        }
    }
}
