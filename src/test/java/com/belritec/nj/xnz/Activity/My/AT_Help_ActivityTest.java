/*
 * Launches the help screen and checks that its WebView was given the help page URL and that the
 * bottom bar opens gzh_dialog.
 */
package com.belritec.nj.xnz.Activity.My;

import android.content.Intent;
import android.webkit.WebView;

import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Help_ActivityTest extends AppTest {

    @Test
    public void showsTheHelpPageAndCustomerService() {
        AT_Help_Activity help = launch(AT_Help_Activity.class, new Intent());
        WebView web = help.findViewById(R.id.at_web);
        // getLastLoadedUrl records the last loadUrl call, so the check needs no page to actually
        // load.
        assertEquals("https://api.example/otherpage/#/pages/index/help", shadowOf(web).getLastLoadedUrl());

        click(help.findViewById(R.id.at_bottom));
        assertTrue(help.gzh_dialog.isShowing());
    }
}
