/*
 * Tests the splash screen's first-run consent dialog and its startup configuration request. It
 * covers agreeing, refusing in the yingyong channel and in other channels, the agreement links,
 * later starts without the dialog, and a server error or unreachable server with a retry. In these
 * dialogs at_bay_btn1 acts as agree or retry and at_bay_btn2 as refuse or close.
 */
package com.belritec.nj.xnz.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Splash_ActivityTest extends AppTest {

    @Test
    public void firstRunAgreeStoresChoiceAndOpensMainWithConfig() {
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());

        // Agreeing must open MainActivity and finish the splash. It must also leave run under
        // APP_First_Run, along with the config values the server returned.
        click(consent.findViewById(R.id.at_bay_btn1));

        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("run", App.settings.getString("APP_First_Run", ""));
        assertEquals("1.0.0", Constant.updateversion);
        assertEquals("0", Constant.hasUpdate);
        // No one is signed in here, so isLogin stays 0.
        assertEquals(0, Constant.isLogin);
        assertEquals("1", App.settings.getString("firstMenu", ""));
    }

    @Test
    public void agreementLinksOpenTheWebScreen() {
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        TextView text = latestDialog().findViewById(R.id.at_qx);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The consent text holds exactly two links: the service agreement first and the privacy
        // policy second.
        assertEquals(2, links.length);
        assertEquals("《服务协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《隐私保护政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());

        // Only the privacy link is clicked; it must open AT_Web_Activity with the privacy title
        // and a url ending in /privacyPolicy.html.
        links[1].onClick(text);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(AT_Web_Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户隐私保护政策", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/privacyPolicy.html"));
    }

    @Test
    public void refuseInTheAppStoreFlavourAsksAgainOrCloses() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The channel metadata is changed before launch so the screen reads yingyong when it
        // starts.
        info.applicationInfo.metaData.putString("CHANNEL", "yingyong");
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        Dialog consent = latestDialog();

        click(consent.findViewById(R.id.at_bay_btn2));
        Dialog refused = latestDialog();
        // Refusing replaces the consent dialog with a new one and stores nothing.
        assertNotSame(consent, refused);
        assertEquals("", App.settings.getString("APP_First_Run", ""));

        click(refused.findViewById(R.id.at_bay_btn1));
        // btn1 on the refusal dialog brings a dialog back; refusing twice more finishes the splash
        // without starting anything.
        assertTrue(latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.at_bay_btn2));
        click(latestDialog().findViewById(R.id.at_bay_btn2));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refuseInOtherFlavoursGoesOnAsAgree() {
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        // Outside yingyong, refusing stores the first-run flag and opens MainActivity just as
        // agreeing does.
        click(latestDialog().findViewById(R.id.at_bay_btn2));
        assertEquals("run", App.settings.getString("APP_First_Run", ""));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsTheDialogAndReportsASignedInUser() {
        // The first-run flag is stored beforehand, so no consent dialog may appear.
        App.editor.putString("APP_First_Run", "run").commit();
        signIn("13800138000");
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        assertNull(latestDialog());

        // The started intent itself is not checked. The config reply must mark the user signed in
        // and copy the amount and certification state into Constant.
        nextStarted(splash);
        assertEquals(1, Constant.isLogin);
        assertEquals("15000.00", Constant.usableAmount);
        assertEquals("11", Constant.realCertify);
    }

    @Test
    public void errorReplyOrNoServerIsToldWithARetry() {
        App.editor.putString("APP_First_Run", "run").commit();
        // The version route now fails with code 500 and message 维护中. The splash must show that
        // message in its dialog instead of moving on.
        server.route("/xnzShopApi/appconfig/version", call -> {
            throw new StandInServer.Failure("500", "维护中");
        });
        AT_Splash_Activity splash = launch(AT_Splash_Activity.class);
        waitFor("the refusal", () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("维护中", text(latestDialog().getWindow().getDecorView(), R.id.at_bay_tetle1));
        assertNull(shadowOf(splash).getNextStartedActivity());
        click(latestDialog().findViewById(R.id.at_bay_btn2));
        assertTrue(splash.isFinishing());

        // With the server stopped the request cannot connect, so the dialog shows the
        // network-failure message and the splash stays open.
        server.stop();
        AT_Splash_Activity again = launch(AT_Splash_Activity.class);
        waitFor("the failure", () -> "网络异常，请稍后重试".equals(text(latestDialog().getWindow().getDecorView(), R.id.at_bay_tetle1)));
        assertFalse(again.isFinishing());
        // The server is restarted before the retry, so btn1 must repeat the request and this time
        // reach MainActivity.
        server = StandInServer.startForApp();
        click(latestDialog().findViewById(R.id.at_bay_btn1));
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
