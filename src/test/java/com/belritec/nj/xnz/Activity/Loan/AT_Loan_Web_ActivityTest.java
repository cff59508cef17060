/*
 * Tests the market web screen started with url and title extras. It loads the url and shows the
 * title. Back, from the title bar or the system key, first shows a dialog naming the market.
 * Dismissing that dialog keeps the screen open, and its back button finishes the screen.
 */
package com.belritec.nj.xnz.Activity.Loan;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Loan_Web_ActivityTest extends AppTest {

    @Test
    public void showsTheMarketPageAndAsksBeforeLeaving() {
        Intent intent = new Intent().putExtra("url", "https://market1.example/apply").putExtra("title", "优租机");
        AT_Loan_Web_Activity web = launch(AT_Loan_Web_Activity.class, intent);
        assertEquals("优租机", text(web.getWindow().getDecorView(), R.id.at_title_tv));
        assertEquals("https://market1.example/apply", shadowOf((WebView) web.findViewById(R.id.at_web)).getLastLoadedUrl());

        click(web.findViewById(R.id.at_title_back));
        Dialog ask = latestDialog();
        assertTrue(ask.isShowing());
        assertEquals("优租机", text(ask.getWindow().getDecorView(), R.id.at_loan_web_text));
        click(ask.findViewById(R.id.at_sx_dissmiss));
        assertFalse(ask.isShowing());
        // Dismissing the dialog must not finish the screen underneath.
        assertFalse(web.isFinishing());

        // The system back key reuses the same dialog the title bar opened, so the same instance
        // shows again.
        web.onBackPressed();
        assertTrue(ask.isShowing());
        click(ask.findViewById(R.id.at_sx_back));
        assertTrue(web.isFinishing());

        // Built from a context and a style, it shows over that activity as well.
        AT_Loan_Web_Dialog plain = new AT_Loan_Web_Dialog(web, R.style.CENTER_Dialog);
        plain.show();
        assertTrue(plain.isShowing());
    }
}
