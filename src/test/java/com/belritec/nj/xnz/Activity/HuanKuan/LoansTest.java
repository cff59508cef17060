/*
 * Exercises the loan lists, the loan details and the instalment, overdue and early repayment
 * screens for one seeded user on the test server. Helpers read list rows by binding fresh view
 * holders, open the details screen only once its plan has loaded, and walk the SMS-code dialog.
 * Each test checks both the screens and the server's JSON records. The app's requests change those
 * records, and the tests also edit them directly to move start dates or mark periods paid. Where a
 * test edits the server after a screen has loaded, the screen acts on old data and the server's
 * answer is what gets checked.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoansTest extends AppTest {
    static final String PHONE = "13700137000";

    /**
     * Returns the live server object, not a copy, so property changes made through it reach the
     * next request the app sends.
     */
    JsonObject loan(int i) {
        return server.users.get(PHONE).getAsJsonArray("loans").get(i).getAsJsonObject();
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.at_my_jiekuan_huankuan_recy);
    }

    /** Row i of a list page as "title|sub|amount|state", bound as the list binds it; tap taps it. */
    static String row(Fragment page, int i, boolean tap) {
        RecyclerView r = list(page);
        // Creates and binds a fresh holder for position i instead of reading laid-out children, so
        // any row can be read without scrolling. A tap then goes through the listener the adapter
        // set while binding.
        RecyclerView.ViewHolder h = r.getAdapter().createViewHolder(r, 0);
        r.getAdapter().bindViewHolder(h, i);
        if (tap) {
            h.itemView.performClick();
        }
        return text(h.itemView, R.id.item_title) + "|" + text(h.itemView, R.id.item_sub) + "|"
                + text(h.itemView, R.id.item_amount) + "|" + text(h.itemView, R.id.item_state);
    }

    static int rows(Fragment page) {
        return list(page).getAdapter().getItemCount();
    }

    /**
     * A list page counts as empty only when its no-list panel is visible; a zero item count alone
     * is not enough.
     */
    static boolean empty(Fragment page) {
        return page.getView().findViewById(R.id.at_my_nolist).getVisibility() == View.VISIBLE;
    }

    static AT_My_JieKuan_XiangQing_Activity details(String loanNo, String type, boolean isRepay) {
        Intent intent = new Intent().putExtra("loanNo", loanNo).putExtra("type", type).putExtra("isRepay", isRepay);
        final AT_My_JieKuan_XiangQing_Activity d = launch(AT_My_JieKuan_XiangQing_Activity.class, intent);
        // Waits until the plan fragment has a view and at least one row, so callers can read plan
        // rows straight away.
        waitFor("plan", () -> d.at_my_jieKuan_jinDu_fragment.getView() != null && rows(d.at_my_jieKuan_jinDu_fragment) > 0);
        return d;
    }

    /** Opens the code dialog, has a code sent and confirms it, or another code when not right. */
    Dialog enterCode(View next, boolean right) {
        click(next);
        Dialog dialog = latestDialog();
        final TextView send = dialog.findViewById(R.id.edtext_send);
        click(send);
        // The send button's text ending in "s" marks the running countdown, which only starts
        // after the server has answered. Only then is lastCode read.
        waitFor("a code", () -> send.getText().toString().endsWith("s"));
        String sent = server.lastCode(PHONE, "repay");
        ((EditText) dialog.findViewById(R.id.edtext_code)).setText(right ? sent : sent.equals("000000") ? "111111" : "000000");
        click(dialog.findViewById(R.id.edtext_ok));
        return dialog;
    }

    /** The repay screen's own button (the pages hold a hidden one of the same id). */
    static View repay(AT_HuanKuan_Activity h) {
        // Takes the last child of the ViewPager's parent, so this relies on the screen's own
        // button being laid out after the pager.
        ViewGroup root = (ViewGroup) h.hj_writer_vp.getParent();
        return root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void loanListsShowRepayingAndSettledLoansAndOpenTheirDetails() {
        signIn(PHONE);
        final AT_My_JieKuan_Activity a = launch(AT_My_JieKuan_Activity.class);
        final Fragment repaying = a.fragmentList.get(0), settled = a.fragmentList.get(1);
        waitFor("both lists", () -> settled.getView() != null && rows(repaying) == 1 && rows(settled) == 1);
        // The seeded repaying loan started 20 days before today. Its first instalment is due one
        // month after that start, which the row's due date repeats.
        LocalDate start = LocalDate.now().minusDays(20);
        assertEquals("借款6,000.00元|" + start + " · 共6期|下期应还1,035.29元|还款日 " + start.plusMonths(1), row(repaying, 0, true));
        Intent next = nextStarted(a);
        assertEquals(AT_My_JieKuan_XiangQing_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("JK20240001", next.getStringExtra("loanNo"));
        assertEquals("1", next.getStringExtra("type"));
        assertTrue(next.getBooleanExtra("isRepay", false));

        // Settled rows leave the amount field empty and show the settled state in place of a due
        // date.
        assertEquals("借款3,000.00元|2024-03-15 · 共3期||已结清", row(settled, 0, true));
        next = nextStarted(a);
        assertEquals("JK20230007", next.getStringExtra("loanNo"));
        assertFalse(next.getBooleanExtra("isRepay", true));
    }

    @Test
    public void emptyListsAndRefusalsShowTheEmptyPanel() {
        for (String phone : new String[]{"13800138000", null}) {
            // An empty token signs the app out. For the phone the lists come back empty, and for
            // null the requests are refused; both cases must show the empty panel on both tabs.
            App.editor.putString("accessToken", phone == null ? "" : server.issueToken(phone)).commit();
            final AT_My_JieKuan_Activity a = launch(AT_My_JieKuan_Activity.class);
            waitFor("empty panels", () -> a.fragmentList.get(1).getView() != null && empty(a.fragmentList.get(0)) && empty(a.fragmentList.get(1)));
        }
    }

    @Test
    public void detailsShowAmountsPlanRecordsAndDescription() {
        signIn(PHONE);
        final AT_My_JieKuan_XiangQing_Activity d = details("JK20240001", "1", true);
        LocalDate start = LocalDate.now().minusDays(20);
        waitFor("amounts", () -> !text(d.getWindow().getDecorView(), R.id.at_jiekuan_xiangqing_moeny).isEmpty());
        // The title joins the principal, the first and last due dates (start plus 1 and plus 6
        // months) and the number of periods. With 6,000 at 1% a month, each of the 6 instalments
        // is 1,035.29, so the total is 6,211.74 and the interest is 211.74.
        assertEquals("借6,000.00元丨" + start.plusMonths(1) + "-" + start.plusMonths(6) + "丨共6期", d.at_jiekuan_xiangqing_tile.getText().toString());
        assertEquals("6,211.74", d.at_jiekuan_xiangqing_moeny.getText().toString());
        assertEquals("含利息211.74元", d.at_jiekuan_xiangqing_lx.getText().toString());
        assertEquals("", d.at_jiekuan_xiangqing_fx.getText().toString());
        assertEquals(6, rows(d.at_my_jieKuan_jinDu_fragment));
        assertEquals("第2期|" + start.plusMonths(2) + "|1,035.29元|待还", row(d.at_my_jieKuan_jinDu_fragment, 1, false));
        assertEquals(View.VISIBLE, d.at_next.getVisibility());
        waitFor("no records", () -> d.at_huanKuanJiLu_fragment.getView() != null && empty(d.at_huanKuanJiLu_fragment));
        waitFor("description", () -> d.at_jieKuanShuoMing_fragment.getView() != null
                && text(d.at_jieKuanShuoMing_fragment.getView(), R.id.at_shuoming_tv).contains("月利率：1%\n借款用途：日常消费\n还款方式：等额本息"));

        // A settled loan opened without isRepay hides the whole bottom bar. Its one record lists
        // all three periods as an early settlement.
        final AT_My_JieKuan_XiangQing_Activity s = details("JK20230007", "0", false);
        assertEquals(View.GONE, s.bottom.getVisibility());
        waitFor("a record", () -> s.at_huanKuanJiLu_fragment.getView() != null && rows(s.at_huanKuanJiLu_fragment) == 1);
        assertEquals("第1,2,3期 提前结清|2024-04-10 10:20|3,030.00元|还款成功", row(s.at_huanKuanJiLu_fragment, 0, false));
    }

    @Test
    public void repayButtonPicksOverduePeriodOrClear() {
        signIn(PHONE);
        LocalDate today = LocalDate.now();
        // Finds the smallest k for which going back k months and forward again returns today.
        // Month-end clamping can break that round trip, for example on the 31st after a 30-day
        // month. A start k months back then puts an instalment due exactly today.
        int k = 1;
        while (!today.minusMonths(k).plusMonths(k).equals(today)) {
            k++;
        }
        // Each case pairs a start date with the repayWay expected. An empty date keeps the seeded
        // start, whose first due date is still ahead, so the loan can only be cleared. A start k
        // months back, with periods 1 to k-1 marked paid, has period k due today. A start one
        // month and 5 days back leaves period 1 five days late.
        String[][] cases = {{"", "clear"}, {today.minusMonths(k).toString(), "period"}, {today.minusMonths(1).minusDays(5).toString(), "overdue"}};
        // The server state is edited in place and is not reset between cases, so each case builds
        // on the previous one's changes.
        for (String[] c : cases) {
            if (!c[0].isEmpty()) {
                loan(0).addProperty("startDate", c[0]);
            }
            for (int p = 1; c[1].equals("period") && p < k; p++) {
                loan(0).getAsJsonArray("paidPeriods").add(p);
            }
            // Only a clear goes to the early repayment screen; period and overdue both go to the
            // instalment screen.
            AT_My_JieKuan_XiangQing_Activity d = details("JK20240001", "1", true);
            click(d.at_next);
            Intent next = nextStarted(d);
            assertEquals((c[1].equals("clear") ? AT_HuanKuan_TiQian_Activity.class : AT_HuanKuan_Activity.class).getName(), next.getComponent().getClassName());
            assertEquals(c[1], next.getStringExtra("repayWay"));
        }
        // Settled meanwhile: the server's refusal is shown.
        AT_My_JieKuan_XiangQing_Activity d = details("JK20240001", "1", true);
        // The periods are marked paid after the details have loaded, so the screen still offers
        // repayment and the refusal must come from the server.
        for (int p = 1; p <= 6; p++) {
            loan(0).getAsJsonArray("paidPeriods").add(p);
        }
        click(d.at_next);
        waitFor("the refusal", () -> "该借款已结清".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void repayingAnInstalmentWithTheCodeMovesItToRecordsAndPlan() {
        JsonObject user = signIn(PHONE);
        launch(AT_My_JieKuan_Activity.class);
        details("JK20240001", "1", true);
        Intent intent = new Intent().putExtra("loanNo", "JK20240001").putExtra("repayWay", "period");
        final AT_HuanKuan_Activity h = launch(AT_HuanKuan_Activity.class, intent);
        waitFor("the trial", () -> h.at_huankuan_principal.getText().length() > 0);
        View one = h.at_huanKuan_one_fragment.getView();
        // The first period's principal is the instalment less one month's interest: 1,035.29 minus
        // 1% of 6,000, which gives 975.29.
        assertEquals("975.29", h.at_huankuan_principal.getText().toString());
        assertEquals("全部待还本金6,000.00元,本期应还本金975.29元", h.at_huankuan_text.getText().toString());
        assertEquals("1,035.29元", text(one, R.id.at_all_totalAmount));
        assertEquals(View.GONE, one.findViewById(R.id.at_huankuan_all_faxi).getVisibility());

        Dialog wrong = enterCode(repay(h), false);
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(wrong.findViewById(R.id.edtext_cancel));
        assertFalse(wrong.isShowing());
        // A wrong code must leave the server untouched, with no period paid.
        assertEquals(0, loan(0).getAsJsonArray("paidPeriods").size());

        enterCode(repay(h), true);
        assertEquals(AT_HuanKuan_OK_Activity.class.getName(), nextStarted(h).getComponent().getClassName());
        assertTrue(h.isFinishing());
        // The right code marks exactly period 1 paid and closes the repay screen.
        assertEquals("[1]", loan(0).get("paidPeriods").toString());
        assertEquals("14975.29", user.get("usableAmount").getAsString());
        assertTrue(user.getAsJsonArray("messages").get(0).getAsJsonObject().get("content").getAsString().contains("已还款1035.29元（第1期）"));

        // Reopening the details refetches them, so the plan shows period 1 settled, period 2 as
        // the current one, and one new record.
        final AT_My_JieKuan_XiangQing_Activity d = details("JK20240001", "1", true);
        assertTrue(row(d.at_my_jieKuan_jinDu_fragment, 0, false).endsWith("|已还清"));
        assertTrue(row(d.at_my_jieKuan_jinDu_fragment, 1, false).endsWith("|本期待还"));
        waitFor("the record", () -> d.at_huanKuanJiLu_fragment.getView() != null && rows(d.at_huanKuanJiLu_fragment) == 1);
        assertTrue(row(d.at_huanKuanJiLu_fragment, 0, false).startsWith("第1期 本期还款|"));
    }

    @Test
    public void overdueRepayShowsPenaltyAndTheFullTabReportsTheWhole() {
        signIn(PHONE);
        // Starting one month and 5 days back makes period 1 overdue, which adds the penalty row
        // and gives the first tab its overdue label.
        loan(0).addProperty("startDate", LocalDate.now().minusMonths(1).minusDays(5).toString());
        Intent intent = new Intent().putExtra("loanNo", "JK20240001").putExtra("repayWay", "overdue");
        final AT_HuanKuan_Activity h = launch(AT_HuanKuan_Activity.class, intent);
        waitFor("the trial", () -> h.at_huankuan_principal.getText().length() > 0);
        assertEquals("全部待还本金6,000.00元,逾期待还本金975.29元", h.at_huankuan_text.getText().toString());
        assertEquals(View.VISIBLE, h.at_huanKuan_one_fragment.getView().findViewById(R.id.at_huankuan_all_faxi).getVisibility());
        assertFalse(text(h.at_huanKuan_one_fragment.getView(), R.id.at_all_inpenalty).startsWith("0.00"));
        assertEquals("逾期还款", ((TextView) h.hj_writer_title.getChildAt(0)).getText().toString());

        // The full tab's own trial is awaited before switching tabs. repayWays changes only once a
        // tab is selected, hence the polling after each click.
        waitFor("the full trial", () -> text(h.at_huanKuan_all_fragment.getView(), R.id.at_all_totalAmount).length() > 0);
        click(h.hj_writer_title.getChildAt(1));
        waitFor("the full tab", () -> h.repayWays.equals("clear"));
        assertEquals("6,000.00", h.at_huankuan_principal.getText().toString());
        click(h.hj_writer_title.getChildAt(0));
        waitFor("back on the overdue tab", () -> h.repayWays.equals("overdue"));
        click(h.hj_writer_title.getChildAt(1));
        waitFor("the full tab again", () -> h.repayWays.equals("clear"));

        // The full tab's own code dialog, for the phone of its trial.
        h.at_huanKuan_all_fragment.T_Dialog();
        assertTrue(latestDialog().isShowing());
        assertEquals("验证码将发送至 137****7000", text(latestDialog().getWindow().getDecorView(), R.id.edtext_phone));
    }

    @Test
    public void earlyRepaymentSettlesTheLoan() {
        Intent intent = new Intent().putExtra("loanNo", "JK20240001").putExtra("repayWay", "clear");
        final AT_HuanKuan_TiQian_Activity t = launch(AT_HuanKuan_TiQian_Activity.class, intent);
        // Signed out, the trial is refused; next then asks for the trial again.
        waitFor("the refusal", () -> server.requests.contains("/xnzCashLoanApi/repay/payTrial"));
        settle(200);
        signIn(PHONE);
        launch(AT_My_JieKuan_Activity.class);
        details("JK20240001", "1", true);
        click(t.findViewById(R.id.at_next));
        waitFor("the trial", () -> t.at_tiqian_money.getText().length() > 0);
        // An early clear of 6,000 costs one month's interest at 1%: 6,000 plus 60.00 makes
        // 6060.00.
        assertEquals("6060.00", t.at_tiqian_money.getText().toString());
        assertEquals("60.00元", t.at_tiqian_interest.getText().toString());
        enterCode(t.findViewById(R.id.at_next), true);
        assertEquals(AT_HuanKuan_OK_Activity.class.getName(), nextStarted(t).getComponent().getClassName());
        assertEquals("settled", loan(0).get("status").getAsString());

        final AT_My_JieKuan_Activity a = launch(AT_My_JieKuan_Activity.class);
        // After settling, the settled tab holds both loans and the repaying tab shows its empty
        // panel.
        waitFor("the lists", () -> a.fragmentList.get(1).getView() != null && rows(a.fragmentList.get(1)) == 2 && empty(a.fragmentList.get(0)));
    }

    @Test
    public void resultScreenLeadsHomeOrToTheLoans() {
        AT_HuanKuan_OK_Activity ok = launch(AT_HuanKuan_OK_Activity.class);
        click(ok.findViewById(R.id.at_wxok_order));
        assertEquals(AT_My_JieKuan_Activity.class.getName(), nextStarted(ok).getComponent().getClassName());
        // Id 0 stands for the hardware back key. Every path except the order button must start the
        // home screen with CLEAR_TOP and finish the result screen.
        for (int id : new int[]{R.id.at_wxok_back, R.id.at_wxok_order1, 0}) {
            ok = launch(AT_HuanKuan_OK_Activity.class);
            if (id == 0) {
                ok.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                click(ok.findViewById(id));
            }
            Intent home = nextStarted(ok);
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(ok.isFinishing());
        }
    }
}
