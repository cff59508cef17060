/*
 * Drives the credit application's contact-details screen under Robolectric. It waits until the job
 * and relation picker lists have come from the server, fills every field by tapping picker rows
 * and setting EditText text, then taps next. One test checks that a signed-in user's answers reach
 * the server's user record and that the authorisation web screen starts. Another walks the
 * validation toasts in order and then a server refusal. The third stops the server so both lists
 * are absent at launch, and checks that tapping their rows fetches them again.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.view.View;
import android.widget.EditText;

import com.belritec.nj.xnz.ApplyTest;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AT_Message_ActivityTest extends ApplyTest {

    private AT_Message_Activity open() {
        AT_Message_Activity a = launch(AT_Message_Activity.class);
        // open() must not return before both dialog fields are set, because pick() taps rows of
        // dialogs that exist only once those lists have arrived.
        waitFor("the job and relation lists", () -> a.ZhiYe_Dialog != null && a.ZhiYe_Dialog_gx != null);
        return a;
    }

    /**
     * Taps the row that opens a picker, then clicks each text in turn in the newest dialog. The
     * short settle before each click lets the dialog, or the next level of a province, city and
     * district picker, appear, so the texts must follow the picker's levels in order.
     */
    private static void pick(AT_Message_Activity a, int row, String... texts) {
        click(a.findViewById(row));
        for (String t : texts) {
            settle(20);
            clickText(latestDialog().getWindow().getDecorView(), t);
        }
    }

    private static void type(AT_Message_Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fills the form in screen order with a fixed job, company, two addresses, contact name and
     * relation. Only the contact phone varies, so a test can feed a malformed number while
     * everything else is complete.
     */
    private static void fill(AT_Message_Activity a, String phone) {
        pick(a, R.id.at_message_work_click, "企业职员");
        type(a, R.id.atmessage_work_name, "南京星辰科技有限公司");
        pick(a, R.id.at_message_work_address_rl, "江苏省", "南京市", "玄武区", "确定");
        type(a, R.id.at_message_work_alladd, "中山路1号");
        pick(a, R.id.at_message_home_address_rl, "浙江省", "杭州市", "西湖区", "确定");
        type(a, R.id.at_message_home_alladd, "学院路2号");
        type(a, R.id.at_message_lxr_name, "林大山");
        pick(a, R.id.at_message_gx_rl, "父母");
        type(a, R.id.at_message_photo, phone);
    }

    @Test
    public void detailsAreStoredAndTheAuthorisationOpens() {
        signIn("13900139000");
        AT_Message_Activity a = open();
        fill(a, "13700137000");
        // The address row shows province, city and district joined with no separator.
        assertEquals("江苏省南京市玄武区", text(a.getWindow().getDecorView(), R.id.at_message_work_address));
        click(a.findViewById(R.id.at_next));

        assertEquals(AT_ShouQuan_Web_Activity.class.getName(), nextStarted(a).getComponent().getClassName());
        JsonObject user = server.users.get("13900139000");
        // The server stores codes, not the shown texts: the job picked as 企业职员 is expected as
        // jobCode "01" and the relation 父母 as contactRelation "1".
        assertEquals("11", user.get("contactCertify").getAsString());
        JsonObject contact = user.getAsJsonObject("contact");
        assertEquals("01", contact.get("jobCode").getAsString());
        assertEquals("1", contact.get("contactRelation").getAsString());
        assertEquals("浙江省杭州市西湖区", contact.get("homeArea").getAsString());
    }

    @Test
    public void emptyOrWrongFieldsAndServerRefusalsAreTold() {
        AT_Message_Activity a = open();
        click(a.findViewById(R.id.at_next));
        // Fields are checked one at a time: with nothing chosen the job toast comes first, and
        // once a job is picked the company name is the next one reported.
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.at_message_work_click, "学生");
        click(a.findViewById(R.id.at_next));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());

        // This number has ten digits, one short of a mobile number, so only the phone fails the
        // local check.
        fill(a, "1370013700");
        click(a.findViewById(R.id.at_next));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // Signed out: the server refuses and its message is shown.
        type(a, R.id.at_message_photo, "13700137000");
        click(a.findViewById(R.id.at_next));
        // No signIn ran in this test, so the request carries no valid token; the server's refusal
        // text appears as a toast and the screen stays open.
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void pickerRowsTappedBeforeTheirListsCameAskForThemAgain() {
        // Stopping the server before launch makes both list requests fail, and the settle gives
        // those failures time to land before a new server is started.
        server.stop();
        AT_Message_Activity a = launch(AT_Message_Activity.class);
        settle(300);
        server = StandInServer.startForApp();
        click(a.findViewById(R.id.at_message_work_click));
        click(a.findViewById(R.id.at_message_gx_rl));
        // The two taps above were made while the lists were null; both lists arriving now shows
        // those taps asked for them again.
        waitFor("both lists", () -> a.ZhiYe_Dialog != null && a.ZhiYe_Dialog_gx != null);
        pick(a, R.id.at_message_work_click, "企业职员");
        pick(a, R.id.at_message_gx_rl, "父母");
        assertEquals("父母", text(a.getWindow().getDecorView(), R.id.at_message_gx));
    }
}
