/*
 * Tests the shop tab, which menu "4" makes the first tab. They check what it lists from the
 * server's seed data and which screens its rows and search button start. They also check that the
 * Constant flags set by a returning screen, delivered through newIntent, switch back to the tab
 * and reload it exactly once. The getCategory request count serves as the reload counter.
 */
package com.belritec.nj.xnz.Fragment.Shop;

import android.content.Intent;
import android.view.View;

import com.belritec.nj.xnz.Activity.Shop.AT_Shop_FenLei_Activity;
import com.belritec.nj.xnz.Activity.Shop.AT_Shop_Item_Activity;
import com.belritec.nj.xnz.Activity.Shop.AT_SouSuo_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AT_Shops_FragmentTest extends ShopTest {

    /**
     * Counts every getCategory request so far. A reload shows up as this count rising by one.
     */
    private long categoryRequests() {
        return server.requests.stream().filter(p -> p.endsWith("index/getCategory")).count();
    }

    @Test
    public void shopTabShowsTheServersShopsOpensThemAndReloadsWhenSentBack() {
        App.editor.putString("firstMenu", "4").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View root = main.getWindow().getDecorView();
        // rows reads adapter counts, so this waits until the nearby list has an adapter with
        // items.
        waitFor("the shop tab", () -> rows(root, R.id.at_home_fujin_recy) > 0);
        assertEquals("南京市", text(root, R.id.at_shop_city));
        assertEquals(4, rows(root, R.id.at_home_caidan_recy));
        // Within 3 km of the city centre, nearest first; the rest by page, best sellers first.
        assertEquals(4, rows(root, R.id.at_home_fujin_recy));
        assertEquals(4, rows(root, R.id.at_shop_qita_recy));

        // The fourth category row, index 3, carries menuId "4" and its title in the started
        // intent.
        tapRow(root, R.id.at_home_caidan_recy, 3);
        Intent category = nextStarted(main);
        assertEquals(AT_Shop_FenLei_Activity.class.getName(), category.getComponent().getClassName());
        assertEquals("4", category.getStringExtra("menuId"));
        assertEquals("亲子", category.getStringExtra("title"));
        tapRow(root, R.id.at_home_fujin_recy, 0);
        Intent shop = nextStarted(main);
        assertEquals(AT_Shop_Item_Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals("101", shop.getStringExtra("shopId"));
        click(root.findViewById(R.id.at_shop_sousuo));
        assertEquals(AT_SouSuo_Activity.class.getName(), nextStarted(main).getComponent().getClassName());

        // A screen that sends the user back to the shop asks for the tab and a reload.
        click(main.findViewById(R.id.main_kabao));
        long before = categoryRequests();
        // All three flags are set together before newIntent: Mian and shop_tpye select the shop
        // tab, and shop_SuaXin asks for the reload.
        Constant.Mian = 1;
        Constant.shop_tpye = 1;
        Constant.shop_SuaXin = 1;
        controller.newIntent(new Intent(main, MainActivity.class));
        assertEquals(MainActivity.SHOP, main.getCurrentTab());
        waitFor("the reload", () -> categoryRequests() == before + 1);
        // The flag is cleared once consumed.
        assertEquals(0, Constant.shop_SuaXin);
        // After settling, the count must still be one above the start, so the reload did not
        // repeat.
        settle(300);
        assertEquals(before + 1, categoryRequests());
        // Still four rows after the reload of the same data, so the list is replaced rather than
        // appended to.
        assertTrue(rows(root, R.id.at_shop_qita_recy) == 4);
    }
}
