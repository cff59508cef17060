/*
 * Drives the forgotten-password flow from end to end. The code screen asks the server for a
 * "findpwd" SMS code and stays put for a five-digit code and for a wrong one. With the issued code
 * it passes the phone to the reset screen, which sets a new password, and a later password sign-in
 * must accept that password. The second test checks that an unregistered phone gets a refusal
 * toast and that the server stores no code for it.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.content.Intent;

import com.belritec.nj.xnz.Activity.My.AT_Reset_Password_Activity;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Reset_Password1_ActivityTest extends AccountTest {
    private static final String USER = "13900139000";

    @Test
    public void forgottenPasswordIsResetAfterTheCodeCheck() {
        AT_Reset_Password1_Activity screen = open(AT_Reset_Password1_Activity.class, "phone", USER, "login_my_phone", "0");
        click(screen.at_login_code);
        // code polls until the server holds a code for USER under "findpwd". The click above sends
        // that request, so this call must come after it.
        String code = code(USER, "findpwd");
        // Five digits draws the "enter a correct code" toast, not the server's wrong-code reply.
        type(screen, R.id.at_login_password_et, "12345");
        click(screen.at_login);
        waitForToast("请输入正确的验证码");
        // Picks whichever of 000000 and 111111 differs from the issued code, so the server refuses
        // it even if it issued 000000.
        type(screen, R.id.at_login_password_et, code.equals("000000") ? "111111" : "000000");
        click(screen.at_login);
        waitForToast("验证码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.at_login_password_et, code);
        click(screen.at_login);
        Intent next = nextStarted(screen);
        assertStarted(AT_Reset_Password_Activity.class, next);
        assertEquals(USER, next.getStringExtra("phone"));

        AT_Reset_Password_Activity reset = open(AT_Reset_Password_Activity.class, next);
        // Opened from the code screen, the reset screen hides the old-password field and the
        // forgot link, so only the two new-password fields are filled.
        assertFalse(reset.findViewById(R.id.at_password_et1).isShown());
        assertFalse(reset.findViewById(R.id.at_wangjimima).isShown());
        // The request count is taken before the mismatch so the later comparison proves the
        // mismatch sent nothing; settle(200) gives any stray request time to arrive first.
        int requests = server.requests.size();
        type(reset, R.id.at_password_et2, "newpass99");
        type(reset, R.id.at_password_et3, "newpass98");
        click(reset.findViewById(R.id.at_tuichu));
        waitForToast("两次新密码输入不一致，请重新输入");
        settle(200);
        assertEquals(requests, server.requests.size());
        type(reset, R.id.at_password_et3, "newpass99");
        click(reset.findViewById(R.id.at_tuichu));
        waitForToast("密码重置成功，请妥善保存");
        // Success finishes the reset screen and also the code screen behind it.
        waitFor("both screens close", () -> reset.isFinishing() && screen.isFinishing());

        // A password other than the new one is refused, and the new one reaches the success
        // screen, so the server kept the reset.
        AT_SignIn_Activity signIn = open(AT_SignIn_Activity.class, "phone", USER, "login_my_phone", "0");
        signIn.at_sign_chebox.setChecked(true);
        type(signIn, R.id.at_login_password_et_pass, "pass6789");
        click(signIn.at_login_pass);
        waitForToast("密码错误");
        type(signIn, R.id.at_login_password_et_pass, "newpass99");
        click(signIn.at_login_pass);
        assertStarted(AT_Log_OK_Activity.class, nextStarted(signIn));
    }

    @Test
    public void unregisteredPhoneGetsNoCode() {
        AT_Reset_Password1_Activity screen = open(AT_Reset_Password1_Activity.class, "phone", "13700001111", "login_my_phone", "0");
        click(screen.at_login_code);
        waitForToast("该手机号未注册");
        assertNull(server.lastCode("13700001111", "findpwd"));
        assertTrue(screen.timeok);
    }
}
