/*
 * Robolectric test that the generic web screen, started through its newInstance helper from a
 * plain host activity, shows the title it was given, loads the URL it was given into its WebView
 * and finishes when the title bar's back button is tapped.
 */
package com.belritec.nj.xnz.Activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Web_ActivityTest extends AppTest {

    @Test
    public void showsTitleLoadsUrlAndBackCloses() {
        Activity from = launch(Activity.class);
        AT_Web_Activity.newInstance(from, "https://api.lender.example/contract/agreement/serviceAgreement.html", "用户服务协议");
        // newInstance only fires an intent from the host, so the test reads that intent from the
        // host's shadow and launches the screen with it by hand.
        Intent intent = shadowOf(from).getNextStartedActivity();
        AT_Web_Activity web = launch(AT_Web_Activity.class, intent);

        assertEquals("用户服务协议", text(web.getWindow().getDecorView(), R.id.at_title_tv));
        WebView view = web.findViewById(R.id.at_web);
        assertEquals("https://api.lender.example/contract/agreement/serviceAgreement.html", shadowOf(view).getLastLoadedUrl());

        click(web.findViewById(R.id.at_title_back));
        assertTrue(web.isFinishing());
    }
}
