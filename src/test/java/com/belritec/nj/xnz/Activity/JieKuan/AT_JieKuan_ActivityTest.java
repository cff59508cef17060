/*
 * Tests the borrow screen for a signed-in user whose available amount of 15000.00 is passed in as
 * an extra. The open helper can first give the user a bound card on the server, then waits until
 * both the loan info and the three dictionaries have loaded. Choices are made by tapping a row and
 * then the matching text in the dialog that opens. A valid application must create a repaying loan
 * on the server, while every refused input must leave the user with no loans.
 */
package com.belritec.nj.xnz.Activity.JieKuan;

import android.content.Intent;
import android.widget.EditText;

import com.belritec.nj.xnz.Activity.ShouXin.AT_BangKa_Activity;
import com.belritec.nj.xnz.ApplyTest;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AT_JieKuan_ActivityTest extends ApplyTest {

    private AT_JieKuan_Activity open(boolean card) {
        JsonObject user = server.users.get("13800138000");
        // Without a card, the screen shows its bind-card entry and refuses to submit.
        if (card) {
            JsonObject c = new JsonObject();
            c.addProperty("bankCardNo", "6222020200112233");
            c.addProperty("bankName", "工商银行");
            JsonArray cards = new JsonArray();
            cards.add(c);
            user.add("bankCards", cards);
        }
        signIn("13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AT_JieKuan_Activity.class).putExtra("at_home_money", "15000.00");
        AT_JieKuan_Activity a = launch(AT_JieKuan_Activity.class, intent);
        // The pickers read the three dictionaries, so choosing before they load would find no
        // options.
        waitFor("loan info and dictionaries", () -> a.info != null && a.dicts.size() == 3);
        return a;
    }

    private static void choose(AT_JieKuan_Activity a, int row, String value) {
        click(a.findViewById(row));
        // The dialog is built after the click, so the test lets the looper run briefly before
        // reading the latest dialog.
        settle(50);
        clickText(latestDialog().getWindow().getDecorView(), value);
    }

    @Test
    public void borrowWithinTheAmountIsRecordedAndShowsTheResult() {
        AT_JieKuan_Activity a = open(true);
        // The account row shows only the card number's last four digits.
        assertEquals("尾号2233", text(a.getWindow().getDecorView(), R.id.at_jiekuan_zhanghu_no));
        ((EditText) a.findViewById(R.id.at_jiekuan_money)).setText("3000");
        choose(a, R.id.atjiekuan_huan_ll, "等额本息");
        choose(a, R.id.atjiekuan_buy_ll, "装修");
        choose(a, R.id.atjiekuan_time_ll, "6个月");
        // 3000 at 1.5% a month over 6 months: 526.58 an instalment.
        assertEquals("每期应还 526.58元", text(a.getWindow().getDecorView(), R.id.at_jiekuan_jh_tv2));
        assertEquals(6, a.plan.size());
        click(a.findViewById(R.id.at_bangka_chebox));
        click(a.findViewById(R.id.at_main_huankuan));

        assertEquals(AT_JieKuan_OK_Activity.class.getName(), nextStarted(a).getComponent().getClassName());
        JsonObject user = server.users.get("13800138000");
        JsonObject loan = user.getAsJsonArray("loans").get(0).getAsJsonObject();
        assertEquals(3000, loan.get("principal").getAsInt());
        assertEquals(6, loan.get("term").getAsInt());
        assertEquals("装修", loan.get("purpose").getAsString());
        assertEquals("repaying", loan.get("status").getAsString());
        // The usable amount matches the 15000.00 the screen was opened with, less the 3000
        // borrowed.
        assertEquals("12000.00", user.get("usableAmount").getAsString());
    }

    @Test
    public void amountsOutsideTheLimitsAndMissingChoicesAreRefused() {
        AT_JieKuan_Activity a = open(false);
        EditText money = a.findViewById(R.id.at_jiekuan_money);
        // The checks run in a fixed order: no amount, then under 1000, then one over the 15000
        // limit. The last case, 2000, is a valid amount, so it fails only because open(false)
        // bound no card.
        String[][] cases = {{"", "请输入借款金额"}, {"500", "最低借款1000元"}, {"15001", "借款金额不能超过可用额度"}, {"2000", "请先绑定收款银行卡"}};
        for (String[] c : cases) {
            money.setText(c[0]);
            click(a.findViewById(R.id.at_main_huankuan));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.at_bangka).getVisibility());
        click(a.findViewById(R.id.at_bangka));
        assertEquals(AT_BangKa_Activity.class.getName(), nextStarted(a).getComponent().getClassName());
        // None of the refused attempts reached the server, so no loans array was ever created.
        assertTrue(server.users.get("13800138000").get("loans") == null);
    }
}
