/*
 * Fills each at_zhichiyinhang_item row with a supported bank's logo, loaded by Glide, and its
 * name.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.belritec.nj.xnz.Entry.AT_ZhiChiYinHang_Enty;
import com.belritec.nj.xnz.R;
import com.bumptech.glide.Glide;

/**
 * Rows of the supported banks: logo and name.
 */
public class AT_ZhiChiYinHang_Adapter extends AT_List_Adapter<AT_ZhiChiYinHang_Enty.DataBean.BankCardListBean> {

    public AT_ZhiChiYinHang_Adapter(Activity context) {
        super(context, R.layout.at_zhichiyinhang_item);
    }

    @Override
    protected void bind(View row, AT_ZhiChiYinHang_Enty.DataBean.BankCardListBean bank) {
        // The URL is passed as a string; if loading fails, the app logo is shown instead.
        Glide.with(context).load("" + bank.getUrl()).error(R.mipmap.at_logo).into((ImageView) row.findViewById(R.id.at_zhichi_img));
        text(row, R.id.at_zhichi_name, "" + bank.getBankName());
    }
}
