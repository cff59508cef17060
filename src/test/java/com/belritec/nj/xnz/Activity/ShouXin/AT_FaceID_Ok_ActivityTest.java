/*
 * Tests the screen shown after the face step: its agreement link, the tick that lets it go on to
 * card binding, and a back button that asks before leaving.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.content.Intent;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.ApplyTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_FaceID_Ok_ActivityTest extends ApplyTest {

    @Test
    public void agreementsThenTheTickLeadToTheCardAndBackAsks() {
        App.editor.putString("custName", "林晓").commit();
        AT_FaceID_Ok_Activity a = launch(AT_FaceID_Ok_Activity.class);
        click(a.findViewById(R.id.at_login));
        // Without the tick, tapping the button starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a.findViewById(R.id.at_faceid_ok_xieyi));
        click(latestDialog().findViewById(R.id.at_ht_3));
        Intent web = nextStarted(a);
        assertEquals(AT_Web_Activity.class.getName(), web.getComponent().getClassName());
        // The agreement's web address carries the customer name read from App's stored custName.
        assertTrue(web.getStringExtra("url").contains("customer_name=林晓"));

        click(a.findViewById(R.id.at_login_chebox));
        click(a.findViewById(R.id.at_login));
        assertEquals(AT_BangKa_Activity.class.getName(), nextStarted(a).getComponent().getClassName());

        // A second instance is used so the back check starts from a screen with no dialog open.
        AT_FaceID_Ok_Activity b = launch(AT_FaceID_Ok_Activity.class);
        click(b.findViewById(R.id.at_title_back));
        // The title back button opens this dialog instead of finishing; only the dialog's
        // at_sx_back button closes the screen.
        assertTrue(b.at_sx_back_dialog.isShowing());
        click(b.at_sx_back_dialog.findViewById(R.id.at_sx_back));
        assertTrue(b.isFinishing());
    }
}
