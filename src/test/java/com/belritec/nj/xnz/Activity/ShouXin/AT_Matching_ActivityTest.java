/*
 * Tests the matching screen, which starts as soon as it is created and decides where the applicant
 * goes from the server's answer. The applicant helper marks the ID card, photo and bank card steps
 * done and sets an age through the ID number. Controllers of every opened screen are kept in a
 * list so the After method tears them all down. Tests read the screen's choice from the next
 * started intent, the server's user record or the latest dialog.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belritec.nj.xnz.Activity.Home.AT_Home_Reject_Activity;
import com.belritec.nj.xnz.Activity.Loan.AT_Loan_Web_Activity;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Matching_ActivityTest extends AppTest {
    /**
     * Holds every opened screen, including ones opened inside an expression, so none outlives its
     * test.
     */
    private final List<ActivityController<AT_Matching_Activity>> opened = new ArrayList<>();
    private JsonObject user;

    /** A signed-in user whose ID card, photo and bank card steps are done, of the age given. */
    private void applicant(int age) {
        signIn("13900139000");
        user = server.users.get("13900139000");
        for (String step : new String[]{"realCertify", "faceCertify", "bankcardCertify"}) {
            user.addProperty(step, "11");
        }
        // The ID number holds the birth date as yyyyMMdd: one day more than age years before
        // today, so the birthday has always just passed and the applicant is exactly age years old
        // on any day.
        user.addProperty("idCard", "110101" + LocalDate.now().minusYears(age).minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "1234");
        Constant.waitTime = "1";
    }

    private AT_Matching_Activity open() {
        ActivityController<AT_Matching_Activity> controller = Robolectric.buildActivity(AT_Matching_Activity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<AT_Matching_Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private static String started(AT_Matching_Activity m) {
        return nextStarted(m).getComponent().getClassName();
    }

    private static String dialogText() {
        Dialog dialog = latestDialog();
        // innerText reads the whole dialog, so the check does not depend on which view holds the
        // message.
        return shadowOf(dialog.getWindow().getDecorView()).innerText();
    }

    @Test
    public void completeApplicationMatchesAChannelAndGoesOnToItsSteps() {
        applicant(35);
        AT_Matching_Activity m = open();
        assertEquals(AT_Message_Activity.class.getName(), started(m));
        assertTrue(m.isFinishing());
        // Exactly two calls to the matching endpoint were made by this one screen.
        assertEquals(2, server.requests.stream().filter(p -> p.endsWith("/mateMoneyChannel")).count());
        // The matched channel is saved on the user, so later opens go straight to that channel's
        // next step.
        assertEquals("belritec", user.get("channelNo").getAsString());

        // Each step marked done on the server moves the next opened screen one step further along.
        user.addProperty("contactCertify", "11");
        assertEquals(AT_ShouQuan_Web_Activity.class.getName(), started(open()));
        user.addProperty("contract", "11");
        assertEquals(AT_ShouXin_OK_Activity.class.getName(), started(open()));
        assertEquals("common", user.get("creditStatus").getAsString());
        assertEquals("20000.00", user.get("usableAmount").getAsString());
    }

    @Test
    public void otherAnswersOfTheMatching() {
        applicant(19); // only the channel with its own app takes this age
        Intent download = nextStarted(open());
        assertEquals(AT_Loan_Web_Activity.class.getName(), download.getComponent().getClassName());
        assertEquals("https://download.xiaoy.example/xiaoy.apk", download.getStringExtra("url"));

        applicant(57); // no channel's product, other markets to show
        // With other markets on, a channel refusal leads to the reject screen instead of a dialog.
        Constant.Home_loanMarket = true;
        assertEquals(AT_Home_Reject_Activity.class.getName(), started(open()));

        applicant(65); // refused by the rules: other markets, or without them the refusal dialog
        assertEquals(AT_Home_Reject_Activity.class.getName(), started(open()));
        // Removing rejectDate takes the refusal off record, so the next open is decided by the
        // rules again.
        user.remove("rejectDate");
        Constant.Home_loanMarket = false;
        AT_Matching_Activity m = open();
        waitFor("the refusal dialog", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(dialogText().contains("未通过审核"));
        click(latestDialog().findViewById(R.id.at_bay_btn1));
        assertTrue(m.isFinishing());

        // The refusal from the previous open is now on record, which gives the 9008 dialog.
        AT_Matching_Activity again = open(); // a refusal on record
        waitFor("the 9008 dialog", () -> dialogText().contains("过段时间再试"));
        waitFor("the dialog's countdown to close the screen", again::isFinishing);
        // Left before the answer: no dialog over the closed screen.
        server.route("/xnzCashLoanApi/certifysecond/mateMoneyChannel", call -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            throw new StandInServer.Failure("9008", "请过段时间再试");
        });
        // The dialog from the previous open is kept to show that no newer one appears.
        Dialog shown = latestDialog();
        open().finish();
        // Settling for longer than the route's 300 ms lets the failure come back after the screen
        // has finished.
        settle(800);
        assertSame(shown, latestDialog());

        user.remove("bankcardCertify"); // incomplete application
        AT_Matching_Activity incomplete = open();
        waitFor("the screen to close", incomplete::isFinishing);
        assertNull(shadowOf(incomplete).getNextStartedActivity());
    }

    @Test
    public void hintRowWhileTheMatchingIsStillDeciding() {
        Constant.waitTime = "1";
        // Paused right after setup, the screen is still waiting for the matching when the hint row
        // appears.
        ActivityController<AT_Matching_Activity> controller = Robolectric.buildActivity(AT_Matching_Activity.class).setup().pause();
        opened.add(controller);
        AT_Matching_Activity m = controller.get();
        View row = m.findViewById(R.id.at_matching_ll3);
        waitFor("the hint row", () -> row.getVisibility() == View.VISIBLE);
        assertEquals("您可返回首页继续等待\n匹配完成后将发送短信通知", text(m.getWindow().getDecorView(), R.id.at_matching_text));
        // The jump button finishes the screen without waiting for the result.
        click(m.findViewById(R.id.at_jump_main));
        assertTrue(m.isFinishing());
    }
}
