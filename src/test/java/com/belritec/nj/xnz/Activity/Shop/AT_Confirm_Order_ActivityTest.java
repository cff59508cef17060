/*
 * Tests the confirm-order screen and the pay-result screen. Opening the confirm screen creates an
 * order on the server at once, so tests compare the user's order array before and after. Paying
 * stops at the WeChat SDK because no WeChat app is present, which the test proves by finding no
 * paid flag and no result screen. Refusals from the server show a dialog whose first button
 * returns to MainActivity with the shop flags set.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belritec.nj.xnz.Activity.Order.AT_Order_Activity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.ShopTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Confirm_Order_ActivityTest extends ShopTest {

    /**
     * The store and item names are fixed, since only the item id decides what the server does.
     */
    private AT_Confirm_Order_Activity open(String itemId) {
        Activity from = launch(Activity.class);
        AT_Confirm_Order_Activity.newInstance(from, itemId, "店", "商品");
        return launch(AT_Confirm_Order_Activity.class, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void buyingCreatesAnUnpaidOrderAndPayGoesToTheWeChatSdkOnly() {
        JsonArray orders = signIn("13800138000").getAsJsonArray("orders");
        int before = orders.size();
        AT_Confirm_Order_Activity confirm = open("1003");
        View root = confirm.getWindow().getDecorView();
        waitFor("the order", () -> text(root, R.id.at_confirm_money).length() > 0);
        assertEquals("29.90元", text(root, R.id.at_confirm_money));
        // One new order per opening: the array grows by one and the new entry's orderId is the one
        // the screen keeps.
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(before).getAsJsonObject();
        assertEquals(confirm.orderId, order.get("orderId").getAsString());

        click(confirm.findViewById(R.id.at_confirm_buy));
        // The server stores a prepayId on the order when the pay request reaches it; settle gives
        // the screen time to act on the answer.
        waitFor("the pay request", () -> order.has("prepayId"));
        settle(300);
        // The request went to the SDK (the screen waits for WeChat's answer); no WeChat on this
        // device, so nothing is paid and no result screen opens.
        assertTrue(latestDialog().isShowing());
        assertFalse(order.get("paid").getAsBoolean());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // onKeyDown is called directly because the screen catches the back key to ask first; its
        // second button then finishes the screen.
        confirm.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        Dialog leave = latestDialog();
        assertEquals("确认要放弃支付？", text(leave.getWindow().getDecorView(), R.id.at_bay_tetle1));
        click(leave.findViewById(R.id.at_bay_btn2));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void payRefusalsShowTheirDialogsAndSignedOutCreatesNothing() {
        AT_Confirm_Order_Activity signedOut = open("1003");
        // Signed out, the create request is still sent but refused, so orderId stays the empty
        // string and nothing is added.
        waitFor("the refusal", () -> server.requests.contains("/orderApi/order/create"));
        settle(300);
        assertEquals("", signedOut.orderId);

        signIn("13800138000");
        // Each pair is an item id and the dialog title its pay refusal must produce.
        String[][] cases = {{"2001", "抱歉，此商品已下架"}, {"1002", "抱歉，此商品库存不足"}};
        for (String[] c : cases) {
            AT_Confirm_Order_Activity confirm = open(c[0]);
            waitFor("the order", () -> !confirm.orderId.isEmpty());
            click(confirm.findViewById(R.id.at_confirm_buy));
            // The check guards against null because, while waiting, no dialog or an older dialog
            // without the title view may be the latest.
            waitFor("the dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.at_bay_tetle1) != null
                    && c[1].equals(text(latestDialog().getWindow().getDecorView(), R.id.at_bay_tetle1)));
            click(latestDialog().findViewById(R.id.at_bay_btn1));
            Intent back = nextStarted(confirm);
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertEquals(1, Constant.shop_tpye);
            assertEquals(1, Constant.shop_SuaXin);
        }
    }

    @Test
    public void payResultLeadsToTheOrdersOrBackToTheShop() {
        // An empty intent is enough: the result screen needs no extras for either button.
        AT_WXOK_Activity ok = launch(AT_WXOK_Activity.class, new Intent());
        click(ok.findViewById(R.id.at_wxok_order));
        assertEquals(AT_Order_Activity.class.getName(), nextStarted(ok).getComponent().getClassName());
        click(ok.findViewById(R.id.at_wxok_back));
        Intent main = nextStarted(ok);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TOP makes MainActivity come back over the screens already above it, rather than
        // being stacked again.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(1, Constant.Mian);
        assertEquals(1, Constant.shop_tpye);
    }
}
