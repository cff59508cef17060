/*
 * Fills each at_news_item row with a message's title, time and content through the base's text
 * helper, so a null field shows as empty text; taps go to the base's position listener.
 */
package com.belritec.nj.xnz.Adapter;

import android.content.Context;
import android.view.View;

import com.belritec.nj.xnz.Entry.AT_My_News_Entry;
import com.belritec.nj.xnz.R;

/**
 * The message center's rows: title, time and text; a tap reports the row's position.
 */
public class AT_My_News_Adapter extends AT_List_Adapter<AT_My_News_Entry.DataBean.MsgListBean> {

    public AT_My_News_Adapter(Context context) {
        super(context, R.layout.at_news_item);
    }

    @Override
    protected void bind(View row, AT_My_News_Entry.DataBean.MsgListBean msg) {
        text(row, R.id.at_news_title, msg.getTitle());
        text(row, R.id.at_news_time, msg.getTime());
        text(row, R.id.at_news_content, msg.getContent());
    }
}
