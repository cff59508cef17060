/*
 * Tests the step overview screen: each step's icon is done or to-do from the server's certify
 * flags, and the next button opens the first step not yet done. The test changes the flags in the
 * server's user JSON between two launches.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.widget.ImageView;

import com.belritec.nj.xnz.ApplyTest;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_JDD_Message_ActivityTest extends ApplyTest {

    /**
     * Compares by the resource id the drawable was created from, since the two icons differ only
     * in resource.
     */
    private static int mark(AT_JDD_Message_Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void marksTheDoneStepsAndOpensTheFirstLeft() {
        signIn("13900139000");
        AT_JDD_Message_Activity a = launch(AT_JDD_Message_Activity.class);
        // certify is filled when the server's answer arrives; icons read before then would be the
        // layout's defaults.
        waitFor("the steps", () -> a.certify != null);
        assertEquals(R.drawable.at_sx_todo, mark(a, R.id.at_jdd_ok1));
        click(a.findViewById(R.id.at_order_xq_next));
        assertTrue(nextStarted(a).getComponent().getClassName().endsWith(".AT_PhotoID_Activity"));

        JsonObject user = server.users.get("13900139000");
        // Changing the flags only affects screens launched afterwards, which ask the server again.
        user.addProperty("contactCertify", "11");
        user.addProperty("realCertify", "11");
        AT_JDD_Message_Activity b = launch(AT_JDD_Message_Activity.class);
        waitFor("the steps", () -> b.certify != null);
        assertEquals(R.drawable.at_sx_done, mark(b, R.id.at_jdd_ok1));
        assertEquals(R.drawable.at_sx_done, mark(b, R.id.at_jdd_ok2));
        assertEquals(R.drawable.at_sx_todo, mark(b, R.id.at_jdd_ok3));
        click(b.findViewById(R.id.at_order_xq_next));
        assertTrue(nextStarted(b).getComponent().getClassName().endsWith(".AT_FaceID_Activity"));

    }
}
