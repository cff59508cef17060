/*
 * Checks code sign-in. The phone must be valid before a code is requested, and the request stays
 * blocked until the screen's isall flag holds. A successful sign-in stores the token and nickname
 * that the server returns in settings.
 */
package com.belritec.nj.xnz.Activity.Login;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AT_Longin_ActivityTest extends AccountTest {

    @Test
    public void codeSignInOnceAllThreeFlagsHold() {
        AT_Longin_Activity screen = open(AT_Longin_Activity.class);
        assertEquals("验证码登录", text(screen.getWindow().getDecorView(), R.id.at_title_tv));
        // Ten digits are refused on the device, before any request is sent.
        type(screen, R.id.at_login_phone_et, "1390013900");
        click(screen.at_login_code);
        waitForToast("请输入一个正确的手机号");
        assertTrue(server.requests.isEmpty());

        type(screen, R.id.at_login_phone_et, "13900139000");
        click(screen.at_login_code);
        String code = code("13900139000", "login");
        waitFor("countdown", () -> screen.at_login_code.getText().toString().endsWith("秒后重新获取"));
        // Away to read the SMS and back: the countdown goes on.
        String left = screen.at_login_code.getText().toString();
        leaveAndReturn(screen);
        waitFor("the countdown to go on", () -> !left.equals(screen.at_login_code.getText().toString()));
        type(screen, R.id.at_login_password_et, code);
        // With the agreement box unchecked, isall stays false. The tap must send nothing, leaving
        // only the code request on the server.
        assertFalse(screen.isall);
        click(screen.at_login);
        settle(200);
        assertEquals(1, server.requests.size());

        screen.at_login_chebox.setChecked(true);
        assertTrue(screen.isall);
        click(screen.at_login);
        waitFor("sign-in", () -> !App.settings.getString("accessToken", "").isEmpty());
        // The stored token must map back to this phone on the server.
        assertEquals("13900139000", server.tokens.get(App.settings.getString("accessToken", "")));
        assertEquals("小周", App.settings.getString("nickName", ""));
    }
}
