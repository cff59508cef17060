/*
 * Checks the agreement web screen the same way. newInstance fires an intent from a host activity,
 * and that intent is launched. The screen must then show the given title, load the given URL into
 * its WebView and finish on back.
 */
package com.belritec.nj.xnz.Activity;

import android.app.Activity;
import android.webkit.WebView;

import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_XY_Web_ActivityTest extends AppTest {

    @Test
    public void showsTheAgreementAndBackCloses() {
        Activity from = launch(Activity.class);
        AT_XY_Web_Activity.newInstance(from, "https://api.example/contract/agreement/bindCard.html", "绑卡协议");
        // nextStarted takes the intent that newInstance fired from the host, so the launched
        // screen gets the same extras a real start would give it.
        AT_XY_Web_Activity page = launch(AT_XY_Web_Activity.class, nextStarted(from));

        assertEquals("绑卡协议", text(page.getWindow().getDecorView(), R.id.at_title_tv));
        WebView web = page.findViewById(R.id.at_web);
        assertEquals("https://api.example/contract/agreement/bindCard.html", shadowOf(web).getLastLoadedUrl());
        click(page.findViewById(R.id.at_title_back));
        assertTrue(page.isFinishing());
    }
}
