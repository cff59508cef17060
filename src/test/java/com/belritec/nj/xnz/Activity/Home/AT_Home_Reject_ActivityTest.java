/*
 * Drives the reject-market list for a signed-in user against the test server. It waits for two
 * rows and checks which tags each row shows, then taps both rows. The first row's tap is counted
 * on the server and opens the in-app market web screen. The second row instead goes to an outside
 * browser through ACTION_VIEW. The title bar's right icon opens a dialog, and that dialog's back
 * button closes it.
 */
package com.belritec.nj.xnz.Activity.Home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belritec.nj.xnz.Activity.Loan.AT_Loan_Web_Activity;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AT_Home_Reject_ActivityTest extends AppTest {

    @Test
    public void listsRejectMarketsAndATapIsCountedThenOpensTheMarket() {
        signIn("13900139000");
        AT_Home_Reject_Activity reject = launch(AT_Home_Reject_Activity.class);
        RecyclerView list = reject.findViewById(R.id.at_home_reject_recy);
        // The rows arrive from the server asynchronously, so the test polls until the RecyclerView
        // has laid out both children before reading them.
        waitFor("the reject markets", () -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("再来租", text(row, R.id.at_loan_name));
        assertEquals("高通过", text(row, R.id.at_loan_tag1));
        assertEquals(View.VISIBLE, row.findViewById(R.id.at_loan_tag1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.at_loan_tag2).getVisibility());
        // The second row shows neither the first tag nor the hot marker, which covers the branch
        // that hides them.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.at_loan_tag1).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.at_loan_fiery).getVisibility());

        click(row.findViewById(R.id.at_itemclick));
        Intent web = nextStarted(reject);
        assertEquals(AT_Loan_Web_Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://market7.example/apply", web.getStringExtra("url"));
        assertEquals("再来租", web.getStringExtra("title"));
        // The server records the tap in the user's marketClicks map before the screen opens, so
        // one tap must leave a count of exactly 1.
        assertEquals(1, server.users.get("13900139000").getAsJsonObject("marketClicks").get("7").getAsInt());

        // The second row takes the other branch. Instead of the in-app web screen, it fires a view
        // intent whose data is the market's URL.
        click(list.getChildAt(1).findViewById(R.id.at_itemclick));
        Intent browser = nextStarted(reject);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://market8.example/apply", browser.getDataString());

        click(reject.findViewById(R.id.at_title_right_img));
        assertTrue(latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.at_dia_back));
        assertFalse(latestDialog().isShowing());
    }
}
