/*
 * Tests the change-password screen reached from the password-settings row, with PHONE signed in
 * before each test. A wrong old password is refused by the server and leaves the stored password
 * unchanged. The right one changes it and closes the screen. The second test runs the local
 * checks, proves none of them reached the server, and follows the forgot link with the phone.
 */
package com.belritec.nj.xnz.Activity.My;

import android.content.Intent;

import com.belritec.nj.xnz.Activity.Login.AT_Reset_Password1_Activity;
import com.belritec.nj.xnz.Activity.Login.AccountTest;
import com.belritec.nj.xnz.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AT_Reset_Password_ActivityTest extends AccountTest {

    @Before
    public void signIn() {
        // Calls the inherited signIn(String), which this no-argument method overloads.
        signIn(PHONE);
    }

    private AT_Reset_Password_Activity openFromSettings() {
        // With no extras, open builds an intent that holds only the component.
        AT_Set_Password_Activity set = open(AT_Set_Password_Activity.class);
        assertEquals("密码设置", text(set.getWindow().getDecorView(), R.id.at_title_tv));
        click(set.findViewById(R.id.at_more_login_pass));
        return open(AT_Reset_Password_Activity.class, nextStarted(set));
    }

    private static void fill(AT_Reset_Password_Activity screen, String old, String one, String two) {
        type(screen, R.id.at_password_et1, old);
        type(screen, R.id.at_password_et2, one);
        type(screen, R.id.at_password_et3, two);
    }

    @Test
    public void signedInUserChangesThePassword() {
        AT_Reset_Password_Activity screen = openFromSettings();
        fill(screen, "abc99999", "newpass99", "newpass99");
        click(screen.at_tuichu);
        waitForToast("原密码错误");
        assertEquals(PASSWORD, server.users.get(PHONE).get("password").getAsString());

        fill(screen, PASSWORD, "newpass99", "newpass99");
        click(screen.at_tuichu);
        waitForToast("密码重置成功，请妥善保存");
        assertEquals("newpass99", server.users.get(PHONE).get("password").getAsString());
        waitFor("the screen closes", screen::isFinishing);
    }

    @Test
    public void newPasswordsMustMatchAndDifferFromTheOld() {
        AT_Reset_Password_Activity screen = openFromSettings();
        fill(screen, PASSWORD, "newpass99", "newpass98");
        click(screen.at_tuichu);
        waitForToast("两次新密码输入不一致，请重新输入");
        assertFalse(screen.ispasok);
        fill(screen, PASSWORD, "newpass9", "newpass9");
        // ispasok turns true with no click, so it follows the text of the fields.
        assertTrue(screen.ispasok);
        fill(screen, PASSWORD, PASSWORD, PASSWORD);
        click(screen.at_tuichu);
        waitForToast("新密码不能和原密码一样");
        // "newpass" is seven characters, under the eight the rule needs.
        fill(screen, PASSWORD, "newpass", "newpass");
        click(screen.at_tuichu);
        waitForToast("密码需由8-16位数字及字母组成");
        settle(200);
        // Every refusal in this test was local, so the server saw no request at all.
        assertTrue(server.requests.isEmpty());

        click(screen.findViewById(R.id.at_wangjimima));
        Intent forgot = nextStarted(screen);
        assertStarted(AT_Reset_Password1_Activity.class, forgot);
        assertEquals(PHONE, forgot.getStringExtra("phone"));
    }
}
