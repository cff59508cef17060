/*
 * Covers the sign-in screen's password and SMS modes. A password sign-in with the agreement ticked
 * stores the server's token, the customer name and the Constant login fields, and the success
 * screen then sends the user to MainActivity with CLEAR_TOP. An SMS sign-in switches panels, waits
 * for the countdown, refuses a wrong code and accepts the issued one. The third test walks two
 * local refusals and one server refusal, then follows the forgot-password link.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.content.Intent;
import android.view.View;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_SignIn_ActivityTest extends AccountTest {

    @Test
    public void passwordSignInStoresProfileAndGoesHome() {
        AT_SignIn_Activity screen = open(AT_SignIn_Activity.class, "phone", PHONE, "login_my_phone", "1");
        // The phone passed as an extra is what the screen displays.
        assertEquals(PHONE, text(screen.getWindow().getDecorView(), R.id.at_phone));
        screen.at_sign_chebox.setChecked(true);
        type(screen, R.id.at_login_password_et_pass, PASSWORD);
        click(screen.at_login_pass);

        Intent next = nextStarted(screen);
        assertStarted(AT_Log_OK_Activity.class, next);
        // server.tokens maps each issued token to its phone, so a token stored by any other
        // sign-in would fail this check.
        String token = App.settings.getString("accessToken", "");
        assertEquals(PHONE, server.tokens.get(token));
        assertEquals("林晓", App.settings.getString("custName", ""));
        assertEquals(1, Constant.isLogin);
        assertEquals(1, Constant.login_my);
        assertEquals("11", Constant.realCertify);

        AT_Log_OK_Activity ok = open(AT_Log_OK_Activity.class, next);
        click(ok.findViewById(R.id.at_login));
        Intent main = nextStarted(ok);
        assertStarted(MainActivity.class, main);
        // The flag is read with a bitwise AND because other flags may be set alongside CLEAR_TOP.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(ok.isFinishing());
    }

    @Test
    public void smsCodeSignInAfterAWrongCode() {
        AT_SignIn_Activity screen = open(AT_SignIn_Activity.class, "phone", PHONE, "login_my_phone", "0");
        // The "yan" text switches to the SMS panel: its container becomes visible and the password
        // container gone.
        click(screen.findViewById(R.id.at_sign_text_yan));
        assertEquals(View.VISIBLE, screen.at_sign_yan.getVisibility());
        assertEquals(View.GONE, screen.at_sign_mi.getVisibility());
        screen.at_sign_chebox.setChecked(true);
        click(screen.at_login_code);
        String code = code(PHONE, "login");
        // A label ending in the countdown text shows the code request was answered; the reply
        // comes later, so the test polls for it.
        waitFor("countdown", () -> screen.at_login_code.getText().toString().endsWith("秒后重新获取"));

        // Whichever of 000000 and 111111 is not the issued code, so the refusal is certain.
        type(screen, R.id.at_login_password_et, code.equals("000000") ? "111111" : "000000");
        click(screen.at_login);
        waitForToast("验证码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.at_login_password_et, code);
        click(screen.at_login);
        assertStarted(AT_Log_OK_Activity.class, nextStarted(screen));
        assertEquals(PHONE, server.tokens.get(App.settings.getString("accessToken", "")));
    }

    @Test
    public void wrongPasswordShortCodeAndNoAgreementStayOnTheScreen() {
        AT_SignIn_Activity screen = open(AT_SignIn_Activity.class, "phone", PHONE, "login_my_phone", "0");
        type(screen, R.id.at_login_password_et_pass, PASSWORD);
        // With the agreement unticked, the screen refuses on its own with the privacy toast.
        click(screen.at_login_pass);
        waitForToast("请先阅读并同意隐私协议!");
        screen.at_sign_chebox.setChecked(true);
        // Differs from PASSWORD in its last character, which draws the server's wrong-password
        // toast.
        type(screen, R.id.at_login_password_et_pass, "abc12346");
        click(screen.at_login_pass);
        waitForToast("密码错误");

        click(screen.findViewById(R.id.at_sign_text_yan));
        type(screen, R.id.at_login_password_et, "12345");
        click(screen.at_login);
        waitForToast("请输入正确的验证码");
        // Only the wrong-password attempt reached the server, and no access token was stored by
        // any of the three attempts.
        assertEquals(1, server.requests.size());
        assertEquals("", App.settings.getString("accessToken", ""));

        // The forgot link carries the phone to the code screen.
        click(screen.findViewById(R.id.at_sign_text_wangji));
        Intent reset = nextStarted(screen);
        assertStarted(AT_Reset_Password1_Activity.class, reset);
        assertEquals(PHONE, reset.getStringExtra("phone"));
    }
}
