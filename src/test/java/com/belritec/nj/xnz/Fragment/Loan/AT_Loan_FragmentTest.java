/*
 * Tests the market tab. Markets load into a RecyclerView inside a ScrollView, four rows on the
 * first page and two on the second; each row shows tags, remark labels and a hot mark. An upward
 * drag at the bottom loads the next page and shows the no-more footer. A market tap while signed
 * out goes to sign-in; signed in, it counts the click on the server and opens the market's page.
 * Tapping the tab again scrolls to the top, or reloads page one when already there. Finally
 * server.route swaps the market reply to test rebinding a bare market and a refusal.
 */
package com.belritec.nj.xnz.Fragment.Loan;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belritec.nj.xnz.Activity.Loan.AT_Loan_Web_Activity;
import com.belritec.nj.xnz.Activity.Login.AT_Phone_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Loan_FragmentTest extends AppTest {

    /** A finger drag on the view from y1 to y2. */
    public static void drag(View view, float y1, float y2) {
        // Sends four events 20 ms apart at x 100: down at y1, a move halfway, a move to y2, then
        // up at y2. For drag(v, 300, 20) the y values are 300, 160, 20 and 20, an upward drag. The
        // return values are ignored.
        long t = SystemClock.uptimeMillis();
        float[] ys = {y1, (y1 + y2) / 2, y2, y2};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void pagesThroughMarketsWithTheirTagsAndATapIsCountedThenOpensTheMarket() {
        App.editor.putString("firstMenu", "1").putString("loanMarket", "1").commit();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.main_loan));
        // The home tab holds views of the same ids, so look inside this tab.
        View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AT_Loan_Fragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.at_logn_recy);
        waitFor("the first page", () -> list.getChildCount() == 4);

        View first = list.getChildAt(0);
        // The first market shows both tags, two remark labels and the hot mark; the third and
        // fourth rows each hide one tag.
        assertEquals("秒批", text(first, R.id.at_loan_tag1));
        assertEquals("新品", text(first, R.id.at_loan_tag2));
        ViewGroup labels = first.findViewById(R.id.at_home_tag_view);
        assertEquals(2, labels.getChildCount());
        assertEquals("当天发货", ((TextView) labels.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.at_loan_fiery).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.at_loan_tag1).getVisibility());
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.at_loan_tag2).getVisibility());

        ScrollView scroll = tab.findViewById(R.id.at_home_sll);
        // Scrolling far past the end pins the ScrollView at its bottom, so the upward drag on the
        // refresh layout loads more.
        scroll.scrollTo(0, 10000);
        drag(tab.findViewById(R.id.srl_fresh), 300, 20);
        // The adapter's count is used rather than the child count because it holds both pages: 4 +
        // 2 = 6.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.at_logn_nomore).getVisibility());

        click(first.findViewById(R.id.at_itemclick));
        Intent phone = nextStarted(main);
        assertEquals(AT_Phone_Activity.class.getName(), phone.getComponent().getClassName());
        // A signed-out market tap passes login_my_phone "loan".
        assertEquals("loan", phone.getStringExtra("login_my_phone"));

        signIn("13800138000");
        click(first.findViewById(R.id.at_itemclick));
        Intent web = nextStarted(main);
        assertEquals(AT_Loan_Web_Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://market1.example/apply", web.getStringExtra("url"));
        // The click is counted on the server under the market's id "1" before the page opens.
        assertEquals(1, server.users.get("13800138000").getAsJsonObject("marketClicks").get("1").getAsInt());

        scroll.scrollTo(0, 300);
        // At a scroll of 300, a tab tap brings the view back under 20 pixels within a second of
        // looper time.
        click(main.findViewById(R.id.main_loan));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(scroll.getScrollY() < 20);
        scroll.scrollTo(0, 0);
        // Already at the top, the tap reloads instead: the count drops back to page one's 4 and
        // the footer hides.
        click(main.findViewById(R.id.main_loan));
        waitFor("page one again", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, tab.findViewById(R.id.at_logn_nomore).getVisibility());

        // A market with no description and an empty tag list, bound where one with both was.
        server.route("/xnzCashLoanApi/cashloan/loanMarket", call -> {
            JsonObject market = new JsonObject();
            market.addProperty("loanMarketId", "9");
            market.addProperty("dcName", "新租");
            market.addProperty("remark", "[]");
            market.addProperty("isHot", "0");
            JsonArray markets = new JsonArray();
            markets.add(market);
            JsonObject data = new JsonObject();
            data.add("loanMarket", markets);
            data.addProperty("isLast", 1);
            return data;
        });
        click(main.findViewById(R.id.main_loan));
        waitFor("the new market", () -> list.getChildCount() == 1 && "新租".equals(text(list.getChildAt(0), R.id.at_loan_name)));
        // Bound where a row with two labels and both tags was shown, the new row must drop them:
        // no labels and the first tag hidden.
        assertEquals(0, ((ViewGroup) list.getChildAt(0).findViewById(R.id.at_home_tag_view)).getChildCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.at_loan_tag1).getVisibility());

        // A refresh the server refuses: its message shows, and the old rows go with the list.
        server.route("/xnzCashLoanApi/cashloan/loanMarket", call -> {
            // A Failure carries a code and a message; the app shows the message as a toast and
            // empties the list.
            throw new StandInServer.Failure("9001", "系统繁忙");
        });
        click(main.findViewById(R.id.main_loan));
        waitFor("the refusal", () -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the old rows to go", () -> list.getChildCount() == 0);
    }
}
