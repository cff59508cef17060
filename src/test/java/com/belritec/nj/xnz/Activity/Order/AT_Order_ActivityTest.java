/*
 * Checks the order screen's three tabs for a signed-in user. The all, usable and used lists fill
 * with 4, 3 and 2 rows and show the expected statuses. Pulling up on the all tab loads page 2, and
 * tapping a usable order opens its details with the order id and status. A user without orders
 * sees the empty panel on every tab.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.ShopTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AT_Order_ActivityTest extends ShopTest {

    /**
     * Lays the list out at a fixed size before reading a row, because findViewByPosition returns
     * only rows that have a laid-out view.
     */
    private static String status(View page, int row) {
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.at_order_recy);
        // The width is exactly 1080 and the height at most 10000, so all seven rows after paging
        // get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(R.id.at_item_status)).getText().toString();
    }

    @Test
    public void tabsListTheUsersOrdersByStatusPageByPage() {
        signIn("13800138000");
        AT_Order_Activity orders = launch(AT_Order_Activity.class, new Intent());
        assertEquals("我的订单", text(orders.getWindow().getDecorView(), R.id.at_title_tv));
        View all = orders.fragmentList.get(0).getView();
        View usable = orders.fragmentList.get(1).getView();
        View used = orders.fragmentList.get(2).getView();
        waitFor("the three tabs", () -> rows(all, R.id.at_order_recy) == 4 && rows(usable, R.id.at_order_recy) == 3
                && rows(used, R.id.at_order_recy) == 2);
        assertEquals("待支付", status(all, 0));
        assertEquals("可使用", status(usable, 0));
        assertEquals("未到使用时间", status(usable, 1));
        assertEquals("已使用", status(used, 1));
        // Pulling up loads the next page, so 4 rows become 7 and row 5 comes from page 2.
        pull(all.findViewById(R.id.srl_fresh), true);
        waitFor("page 2", () -> rows(all, R.id.at_order_recy) == 7);
        assertEquals("已过期", status(all, 5));

        // Row 0 of the usable tab is the "可使用" order, so its details carry shopStatus "00".
        tapRow(usable, R.id.at_order_recy, 0);
        Intent details = nextStarted(orders);
        assertEquals(AT_Order_XiangQing_Activity.class.getName(), details.getComponent().getClassName());
        assertEquals("XD202406010006", details.getStringExtra("orderId"));
        assertEquals("00", details.getStringExtra("shopStatus"));
    }

    @Test
    public void aUserWithoutOrdersSeesTheEmptyPanel() {
        signIn("13900139000");
        AT_Order_Activity orders = launch(AT_Order_Activity.class, new Intent());
        // Each tab's fragment is waited on in turn, and each must show its own empty panel.
        for (Fragment f : orders.fragmentList) {
            waitFor("the empty panel", () -> f.getView().findViewById(R.id.at_order_nolist).getVisibility() == View.VISIBLE);
        }
    }
}
