/*
 * Tests the phone entry screen. With the agreement accepted, a registered phone goes to sign-in
 * and an unknown one goes to registration, and both carry the phone forward. Without the
 * agreement, or with a malformed number, nothing is sent and no screen starts. The agreement text
 * holds two links, and each opens the web screen with its own title.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Phone_ActivityTest extends AccountTest {

    @Test
    public void registeredPhoneGoesToSignInNewPhoneToRegister() {
        // The login_my_phone extra is handed on to the next screen unchanged.
        AT_Phone_Activity screen = open(AT_Phone_Activity.class, "login_my_phone", "loan");
        click(screen.findViewById(R.id.at_login_chebox));
        type(screen, R.id.at_login_phone_et, PHONE);
        click(screen.findViewById(R.id.at_login));
        Intent next = nextStarted(screen);
        assertStarted(AT_SignIn_Activity.class, next);
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertEquals("loan", next.getStringExtra("login_my_phone"));

        // The same screen is reused: a phone the server does not know goes to registration
        // instead.
        type(screen, R.id.at_login_phone_et, "13700001111");
        click(screen.findViewById(R.id.at_login));
        next = nextStarted(screen);
        assertStarted(AT_Register_Activity.class, next);
        assertEquals("13700001111", next.getStringExtra("phone"));
    }

    @Test
    public void invalidPhoneOrNoAgreementSendsNothing() {
        AT_Phone_Activity screen = open(AT_Phone_Activity.class, "login_my_phone", "0");
        type(screen, R.id.at_login_phone_et, PHONE);
        click(screen.findViewById(R.id.at_login));
        // The agreement is checked before the number, so even a valid phone is refused while the
        // box is unchecked.
        waitForToast("请先阅读并同意隐私协议!");

        click(screen.findViewById(R.id.at_login_chebox));
        // Three malformed numbers are tried: one starting 12, one with ten digits, and one
        // starting with 2. Each keeps isphone false.
        for (String bad : new String[]{"12800138000", "1380013800", "23800138000"}) {
            type(screen, R.id.at_login_phone_et, bad);
            assertFalse(screen.isphone);
            click(screen.findViewById(R.id.at_login));
        }
        // settle gives any stray request time to arrive before the test asserts that none did.
        settle(300);
        assertTrue(server.requests.isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(screen.findViewById(R.id.at_phone_clear));
        assertEquals("", ((TextView) screen.findViewById(R.id.at_login_phone_et)).getText().toString());
    }

    @Test
    public void agreementLinksOpenTheWebScreen() {
        AT_Phone_Activity screen = open(AT_Phone_Activity.class, "login_my_phone", "0");
        TextView text = screen.findViewById(R.id.at_xieyi_title);
        Spanned spanned = (Spanned) text.getText();
        // The spans are read in text order. The first link opens the service agreement and the
        // second opens the privacy policy.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent web = nextStarted(screen);
        assertStarted(AT_Web_Activity.class, web);
        assertEquals("用户服务协议", web.getStringExtra("title"));
        links[1].onClick(text);
        assertEquals("用户隐私保护政策", nextStarted(screen).getStringExtra("title"));
    }
}
