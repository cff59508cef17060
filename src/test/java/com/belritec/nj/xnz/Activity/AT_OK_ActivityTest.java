/*
 * Checks where the submitted-result screen and the borrow-success screen lead: home, the loan
 * list, or home again on back.
 */
package com.belritec.nj.xnz.Activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.belritec.nj.xnz.Activity.JieKuan.AT_JieKuan_OK_Activity;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AT_OK_ActivityTest extends AppTest {

    /**
     * Home means MainActivity started with CLEAR_TOP among the flags.
     */
    private static void assertHome(Intent home) {
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void resultScreensLeadWhereTheirButtonsSay() {
        // The plain result screen's title must read 提交成功.
        AT_OK_Activity ok = launch(AT_OK_Activity.class);
        assertEquals("提交成功", text(ok.getWindow().getDecorView(), R.id.at_title_tv));
        click(ok.findViewById(R.id.at_main));
        assertHome(nextStarted(ok));
        assertTrue(ok.isFinishing());

        AT_JieKuan_OK_Activity borrowed = launch(AT_JieKuan_OK_Activity.class);
        click(borrowed.findViewById(R.id.at_wxok_order));
        assertEquals(AT_My_JieKuan_Activity.class.getName(), nextStarted(borrowed).getComponent().getClassName());
        // Each button gets a freshly launched screen, since the previous one has already started
        // its next activity.
        borrowed = launch(AT_JieKuan_OK_Activity.class);
        click(borrowed.findViewById(R.id.at_wxok_order1));
        assertHome(nextStarted(borrowed));
        borrowed = launch(AT_JieKuan_OK_Activity.class);
        // Calls onKeyDown directly with a back key, which must also lead home and finish the
        // screen.
        borrowed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertHome(nextStarted(borrowed));
        assertTrue(borrowed.isFinishing());
    }
}
