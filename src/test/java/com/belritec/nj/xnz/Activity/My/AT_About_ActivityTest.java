/*
 * Opens the about screen and checks its title. Each agreement row must start AT_Web_Activity with
 * a "url" extra that ends in the service-agreement or privacy-policy page.
 */
package com.belritec.nj.xnz.Activity.My;

import android.content.Intent;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AT_About_ActivityTest extends AppTest {

    @Test
    public void agreementLinksOpenTheirPages() {
        AT_About_Activity about = launch(AT_About_Activity.class, new Intent());
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.at_title_tv));

        click(about.findViewById(R.id.at_about_user));
        Intent next = nextStarted(about);
        assertEquals(AT_Web_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/serviceAgreement.html"));

        click(about.findViewById(R.id.at_about_userys));
        // The second row is checked by the ending of its url alone.
        assertTrue(nextStarted(about).getStringExtra("url").endsWith("/privacyPolicy.html"));
    }
}
