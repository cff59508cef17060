/*
 * Tests the order details screen against orders held in the signed-in user's server data. The
 * private open helper starts the screen the way callers do, through newInstance from a blank host
 * activity, and waits until the order's data has arrived. The first test checks the shown fields,
 * the store picker dialog, the records screen and the store list screen. The second test uses an
 * order, reads the user's JSON on the server to check that the use was recorded, and shows that a
 * repeated use is refused.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belritec.nj.xnz.Activity.Shop.AT_Shop_Item_Activity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.ShopTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Order_XiangQing_ActivityTest extends ShopTest {

    /**
     * newInstance only asks the host to start the screen, so the started intent is taken from the
     * host's shadow and launched by hand. The wait on the item name means the details answer has
     * been applied before callers read the other fields.
     */
    private AT_Order_XiangQing_Activity open(String orderId, String status) {
        Activity from = launch(Activity.class);
        AT_Order_XiangQing_Activity.newInstance(from, orderId, status);
        AT_Order_XiangQing_Activity details = launch(AT_Order_XiangQing_Activity.class, shadowOf(from).getNextStartedActivity());
        waitFor("the order", () -> text(details.getWindow().getDecorView(), R.id.at_order_xq_item_mame).length() > 0);
        return details;
    }

    @Test
    public void detailsShowTheOrderItsStoresAndRecords() {
        signIn("13800138000");
        // Status "00" gives the immediate-use button text; the order opened later with status "10"
        // shows a from-date label in the same view instead.
        AT_Order_XiangQing_Activity details = open("XD202401050001", "00");
        View root = details.getWindow().getDecorView();
        assertEquals("金陵小馆储值会员卡", text(root, R.id.at_order_xq_item_mame));
        assertEquals("258.00", text(root, R.id.at_order_xq_money));
        assertEquals("4次", text(root, R.id.at_order_xq_cishu));
        assertEquals("2024-01-05-2099-12-31", text(root, R.id.at_order_xiangqing_time));
        assertEquals("立即使用", text(root, R.id.at_order_xq_next));
        assertEquals("(2)", text(root, R.id.at_order_mendian_size));
        // The rule list and the store count both come from the same answer: two stores give "(2)",
        // and the list has two rows.
        assertEquals(2, rows(root, R.id.at_order_guze_recy));

        // Picking row 1 in the store dialog swaps the shown name and address to the second
        // store's.
        click(details.findViewById(R.id.at_order_mendian_rl));
        Dialog stores = latestDialog();
        tapRow(stores.getWindow().getDecorView(), R.id.at_btm_dialog, 1);
        assertEquals("金陵小馆(河西店)", text(root, R.id.at_order_liet_shop_name));
        assertEquals("建邺区江东中路98号", text(root, R.id.at_order_list_shop_adderss));

        click(details.findViewById(R.id.at_order_jilu));
        // One record on this order means the no-list panel stays GONE; the unused order below has
        // none and shows it.
        AT_Order_JiLu_Activity records = launch(AT_Order_JiLu_Activity.class, nextStarted(details));
        assertEquals(1, rows(records.getWindow().getDecorView(), R.id.at_order_jelu_reyc));
        assertEquals(View.GONE, records.findViewById(R.id.at_order_nolist).getVisibility());

        // listmd is the store list the details screen loaded, passed on as is; row 1 of that list
        // carries shopId "102".
        AT_Order_MenDian_Activity.newInstance(details, details.listmd);
        AT_Order_MenDian_Activity mendian = launch(AT_Order_MenDian_Activity.class, nextStarted(details));
        assertEquals(2, rows(mendian.getWindow().getDecorView(), R.id.at_order_jelu_reyc));
        tapRow(mendian.getWindow().getDecorView(), R.id.at_order_jelu_reyc, 1);
        Intent store = nextStarted(mendian);
        assertEquals(AT_Shop_Item_Activity.class.getName(), store.getComponent().getClassName());
        assertEquals("102", store.getStringExtra("shopId"));

        AT_Order_XiangQing_Activity unused = open("XD202405200005", "10");
        assertEquals("2099-01-01起可以使用", text(unused.getWindow().getDecorView(), R.id.at_order_xq_next));
        click(unused.findViewById(R.id.at_order_jilu));
        AT_Order_JiLu_Activity none = launch(AT_Order_JiLu_Activity.class, nextStarted(unused));
        assertEquals(View.VISIBLE, none.findViewById(R.id.at_order_nolist).getVisibility());
    }

    @Test
    public void confirmingUsesTheOrderOnceAndAUsedOrderIsRefused() {
        JsonObject user = signIn("13800138000");
        AT_Order_XiangQing_Activity details = open("XD202406010006", "00");
        click(details.findViewById(R.id.at_order_xq_next));
        Dialog use = latestDialog();
        assertEquals("鸭血粉丝汤铺", text(use.getWindow().getDecorView(), R.id.at_bay_tetle1));
        click(use.findViewById(R.id.at_bay_btn1));
        Intent ok = nextStarted(details);
        assertEquals(AT_Order_OK_Activity.class.getName(), ok.getComponent().getClassName());
        // Index 5 of the user's orders is the order opened above, so a recount of 0 and one record
        // show the server applied exactly one use.
        JsonObject order = user.getAsJsonArray("orders").get(5).getAsJsonObject();
        assertEquals(0, order.get("recount").getAsInt());
        assertEquals("鸭血粉丝汤铺", order.getAsJsonArray("records").get(0).getAsJsonObject().get("storeName").getAsString());

        // The screen still offers the order; the server refuses the second use with its message.
        click(use.findViewById(R.id.at_bay_btn1));
        waitFor("the refusal", () -> "订单已使用".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal added no record, so the count stays at one.
        assertEquals(1, order.getAsJsonArray("records").size());

        AT_Order_OK_Activity result = launch(AT_Order_OK_Activity.class, ok);
        click(result.findViewById(R.id.at_wxok_order));
        assertEquals(AT_Order_Activity.class.getName(), nextStarted(result).getComponent().getClassName());
        click(result.findViewById(R.id.at_wxok_back));
        assertEquals(MainActivity.class.getName(), nextStarted(result).getComponent().getClassName());
        // Leaving through the result screen's back button leaves all three Constant flags at 1 for
        // the main screen to act on.
        assertTrue(Constant.Mian == 1 && Constant.shop_tpye == 1 && Constant.shop_SuaXin == 1);
    }
}
