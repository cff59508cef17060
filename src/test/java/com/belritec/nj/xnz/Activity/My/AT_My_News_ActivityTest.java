/*
 * Checks the message list. A user with two messages sees both rows, with "额度已到账" first and the
 * empty panel hidden. A user with none, and a screen opened with an empty access token, see the
 * empty panel and no list.
 */
package com.belritec.nj.xnz.Activity.My;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AT_My_News_ActivityTest extends AppTest {

    @Test
    public void listsTheMessagesNewestFirst() {
        signIn("13800138000");
        AT_My_News_Activity news = launch(AT_My_News_Activity.class, new Intent());
        View list = news.findViewById(R.id.at_new_list);
        // Both conditions are polled together: the list visible and two child rows bound in the
        // RecyclerView.
        waitFor("the messages", () -> list.getVisibility() == View.VISIBLE
                && ((RecyclerView) news.findViewById(R.id.at_order_jelu_reyc)).getChildCount() == 2);
        RecyclerView rows = news.findViewById(R.id.at_order_jelu_reyc);
        assertEquals("额度已到账", text(rows.getChildAt(0), R.id.at_news_title));
        assertEquals(View.GONE, news.findViewById(R.id.at_order_nolist).getVisibility());
    }

    @Test
    public void showsTheEmptyPanelWithNoMessagesOrWhenRefused() {
        signIn("13900139000");
        AT_My_News_Activity none = launch(AT_My_News_Activity.class, new Intent());
        waitFor("the empty panel", () -> none.findViewById(R.id.at_order_nolist).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.at_new_list).getVisibility());

        // With an empty token the screen still ends on the empty panel.
        App.editor.putString("accessToken", "").commit();
        AT_My_News_Activity signedOut = launch(AT_My_News_Activity.class, new Intent());
        waitFor("the empty panel", () -> signedOut.findViewById(R.id.at_order_nolist).getVisibility() == View.VISIBLE);
    }
}
