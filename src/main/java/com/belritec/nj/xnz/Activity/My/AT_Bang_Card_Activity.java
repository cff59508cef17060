/*
 * Reuses the parent's card-binding form and requests, changing only the layout, the title text and
 * what happens after a successful bind.
 */
package com.belritec.nj.xnz.Activity.My;

import android.widget.TextView;

import com.belritec.nj.xnz.Activity.ShouXin.AT_BangKa_Activity;
import com.belritec.nj.xnz.R;

/**
 * Adds a bank card from the settings: AT_BangKa_Activity's form and requests, under a heading of
 * its own; once the card is bound it closes, back to the card list, which reloads on resume.
 */
public class AT_Bang_Card_Activity extends AT_BangKa_Activity {
    TextView at_bangka_titile;

    @Override
    public int getLayoutId() {
        return R.layout.at_bang_card;
    }

    @Override
    public void initView() {
        // The parent sets up first; then the title is replaced.
        super.initView();
        at_title_tv.setText("添加银行卡");
    }

    /**
     * Here a successful bind just ends the screen.
     */
    @Override
    protected void onBound() {
        finish();
    }
}
