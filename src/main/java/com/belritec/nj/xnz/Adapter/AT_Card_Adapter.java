/*
 * Lists bank cards in at_card_item rows: the bank name, a masked number keeping only the last four
 * characters, and the bank logo loaded by Glide.
 */
package com.belritec.nj.xnz.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belritec.nj.xnz.Entry.AT_JieKuan_Ka_Entry;
import com.belritec.nj.xnz.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The user's bank cards: the bank's logo and name and the card number's last four digits; a tap
 * reports the row's position.
 */
public class AT_Card_Adapter extends AT_List_Adapter<AT_JieKuan_Ka_Entry.DataBean.BankCardsBean> {

    public AT_Card_Adapter(Context context) {
        super(context, R.layout.at_card_item);
    }

    /**
     * The cards of one customer/bankCard reply, with the key16 that request was sent with.
     */
    public void setmList(List<AT_JieKuan_Ka_Entry.DataBean.BankCardsBean> mList, String key16) {
        setmList(mList);
    }

    @Override
    protected void bind(View row, AT_JieKuan_Ka_Entry.DataBean.BankCardsBean card) {
        // A null card number becomes empty, so the masking below never throws.
        String no = card.getBankcardNo() == null ? "" : card.getBankcardNo();
        text(row, R.id.at_card_name, card.getBankName());
        // Keeps at most the last four characters: "6222001234567890" shows "**** **** **** 7890",
        // "12" keeps "12" whole, and an empty number shows only the stars.
        text(row, R.id.at_card_no, "**** **** **** " + no.substring(Math.max(0, no.length() - 4)));
        // If loading the logo fails, the app logo is shown instead.
        Glide.with(context).load(card.getUrl()).error(R.mipmap.at_logo).into((ImageView) row.findViewById(R.id.at_card_logo));
    }
}
