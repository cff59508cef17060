/*
 * Tests registration with the phone passed in. A wrong code is refused and clears the code field,
 * and the right code creates the user with the chosen password and signs in. Local checks on code
 * length, password length and the agreement box block the request before anything is sent. A phone
 * that is already registered is refused without changing its password.
 */
package com.belritec.nj.xnz.Activity.Login;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AT_Register_ActivityTest extends AccountTest {
    private static final String NEW = "13700001111";

    @Test
    public void newPhoneRegistersAfterAWrongCode() {
        // Opening with login_my_phone set to "loan" is what makes a successful registration set
        // Constant.login_loan to 1.
        AT_Register_Activity screen = open(AT_Register_Activity.class, "phone", NEW, "login_my_phone", "loan");
        click(screen.at_login_code);
        String code = code(NEW, "login");
        type(screen, R.id.at_login_password_et_pass2, "abcd1234");
        screen.at_login_chebox.setChecked(true);

        // The wrong code is "000000" unless that is the code that was sent, in which case it is
        // "111111". It therefore never matches.
        type(screen, R.id.at_login_password_et, code.equals("000000") ? "111111" : "000000");
        click(screen.at_login);
        waitForToast("验证码错误");
        assertEquals("", screen.at_login_password_et.getText().toString());
        // A refused code creates no user on the server.
        assertFalse(server.users.containsKey(NEW));

        type(screen, R.id.at_login_password_et, code);
        click(screen.at_login);
        assertStarted(AT_Log_OK_Activity.class, nextStarted(screen));
        assertEquals("abcd1234", server.users.get(NEW).get("password").getAsString());
        assertEquals(NEW, server.tokens.get(App.settings.getString("accessToken", "")));
        assertEquals(1, Constant.login_loan);
        // After registering, realCertify is reset to "00".
        assertEquals("00", Constant.realCertify);
    }

    @Test
    public void submitNeedsSixDigitCodeEightCharPasswordAndAgreement() {
        AT_Register_Activity screen = open(AT_Register_Activity.class, "phone", NEW, "login_my_phone", "0");
        // Five digits fail the six-digit code rule.
        type(screen, R.id.at_login_password_et, "12345");
        type(screen, R.id.at_login_password_et_pass2, "abcd1234");
        screen.at_login_chebox.setChecked(true);
        click(screen.at_login);
        waitForToast("请输入正确的验证码");

        type(screen, R.id.at_login_password_et, "123456");
        // Seven characters fail the 8 to 16 character password rule.
        type(screen, R.id.at_login_password_et_pass2, "abcd123");
        click(screen.at_login);
        waitForToast("密码需由8-16位数字及字母组成");

        type(screen, R.id.at_login_password_et_pass2, "abcd1234");
        screen.at_login_chebox.setChecked(false);
        click(screen.at_login);
        waitForToast("请勾选协议");
        // None of the three local refusals reached the server.
        assertTrue(server.requests.isEmpty());

        screen.at_login_chebox.setChecked(true);
        // isok holds only once the code, the password and the agreement all pass.
        assertTrue(screen.isok);
    }

    @Test
    public void registeringATakenPhoneIsRefused() {
        AT_Register_Activity screen = open(AT_Register_Activity.class, "phone", PHONE, "login_my_phone", "0");
        click(screen.at_login_code);
        type(screen, R.id.at_login_password_et, code(PHONE, "login"));
        type(screen, R.id.at_login_password_et_pass2, "abcd1234");
        screen.at_login_chebox.setChecked(true);
        click(screen.at_login);
        waitForToast("该手机号已注册，请直接登录");
        // The existing user keeps the password it was seeded with.
        assertEquals(PASSWORD, server.users.get(PHONE).get("password").getAsString());
    }
}
