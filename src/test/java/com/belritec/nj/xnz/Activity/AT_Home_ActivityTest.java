/*
 * Checks that the home screen shows a signed-in user's amounts. It also checks that the repay
 * button opens the loan list and the borrow button returns to the main screen.
 */
package com.belritec.nj.xnz.Activity;

import android.content.Intent;

import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AT_Home_ActivityTest extends AppTest {

    @Test
    public void showsTheUsersAmountsAndLeadsToBorrowOrRepay() {
        signIn("13800138000");
        AT_Home_Activity screen = launch(AT_Home_Activity.class);
        // Polls until the first amount reads 15000.00, then checks the total beside it without
        // waiting.
        waitFor("the amounts", () -> text(screen.getWindow().getDecorView(), R.id.at_home_money).equals("15000.00"));
        assertEquals("20000.00", text(screen.getWindow().getDecorView(), R.id.at_home_moneyall));

        click(screen.findViewById(R.id.at_main_huankuan));
        assertEquals(AT_My_JieKuan_Activity.class.getName(), nextStarted(screen).getComponent().getClassName());
        click(screen.findViewById(R.id.at_main_jiekuan));
        // Borrow must reopen MainActivity with CLEAR_TOP set and finish the home screen.
        Intent main = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }
}
