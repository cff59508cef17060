/*
 * Tests the shop browsing screens against shop data on the server: the category list with paging
 * and an empty panel, search by text, a store's page with its items, and an item's details with
 * the buy button. Each screen is launched from a blank host through its newInstance, or with a
 * hand-built intent, and checked by row counts and texts. The requests helper counts requests by
 * path suffix, which lets a test prove that a pull sends nothing.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.ShopTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AT_Shop_ScreensTest extends ShopTest {

    /**
     * Matches on endsWith, so the path may be given without its prefix.
     */
    private long requests(String path) {
        return server.requests.stream().filter(p -> p.endsWith(path)).count();
    }

    @Test
    public void categoryListsItsShopsPageByPageOrShowsTheEmptyPanel() {
        Activity from = launch(Activity.class);
        AT_Shop_FenLei_Activity.newInstance(from, "", "1", "美食");
        AT_Shop_FenLei_Activity fenlei = launch(AT_Shop_FenLei_Activity.class, shadowOf(from).getNextStartedActivity());
        View root = fenlei.getWindow().getDecorView();
        assertEquals("美食", text(root, R.id.at_title_tv));
        // Category "1" has five shops: the first page shows four, and the load-more pull adds the
        // fifth.
        waitFor("page 1", () -> rows(root, R.id.at_shop_fenlei_recy) == 4);
        pull(fenlei.findViewById(R.id.srl_fresh), true);
        waitFor("page 2", () -> rows(root, R.id.at_shop_fenlei_recy) == 5);
        // Page 2 was the last: pulling again asks for nothing.
        pull(fenlei.findViewById(R.id.srl_fresh), true);
        settle(300);
        // Two requests, one per page: the third pull was answered without going to the server.
        assertEquals(2, requests("index/getCategory"));
        // Row 4 is the fifth shop, whose id is "105".
        tapRow(root, R.id.at_shop_fenlei_recy, 4);
        assertEquals("105", nextStarted(fenlei).getStringExtra("shopId"));

        // Category "4" has no shops, so instead of rows the screen shows the no-list panel.
        AT_Shop_FenLei_Activity.newInstance(from, "", "4", "亲子");
        AT_Shop_FenLei_Activity empty = launch(AT_Shop_FenLei_Activity.class, shadowOf(from).getNextStartedActivity());
        waitFor("the empty panel", () -> empty.findViewById(R.id.at_no_list).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchMatchesShopAndItemNamesOrShowsTheEmptyPanel() {
        Activity from = launch(Activity.class);
        AT_SouSuo_Activity.newInstance(from, "10.0.0.2");
        AT_SouSuo_Activity search = launch(AT_SouSuo_Activity.class, shadowOf(from).getNextStartedActivity());
        View root = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.at_shop_sousuo_edtext);
        // Setting the text does not search by itself; onEditorAction with IME_ACTION_SEARCH does,
        // as the keyboard's search key would.
        box.setText("会员卡");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This text matches no shop name but an item sold by two shops, so both shops are listed.
        waitFor("two shops taking the card", () -> rows(root, R.id.at_shop_sousuo_recy) == 2);
        box.setText("影城");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the cinema", () -> rows(root, R.id.at_shop_sousuo_recy) == 1);
        tapRow(root, R.id.at_shop_sousuo_recy, 0);
        assertEquals("301", nextStarted(search).getStringExtra("shopId"));
        box.setText("火锅");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty panel", () -> root.findViewById(R.id.at_no_list).getVisibility() == View.VISIBLE);
        // The child count is checked after settling to show that an empty result also removes the
        // previous result's row, not only shows the panel.
        settle(100);
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.at_shop_sousuo_recy)).getChildCount());
    }

    @Test
    public void storePageShowsTheStoreAndItsItems() {
        // The store page takes shopId and remarkUrl straight from its intent, and the web view
        // loads remarkUrl unchanged.
        Intent intent = new Intent().putExtra("shopId", "101").putExtra("remarkUrl", "https://shop.example/shop/101.html");
        AT_Shop_Item_Activity store = launch(AT_Shop_Item_Activity.class, intent);
        View root = store.getWindow().getDecorView();
        waitFor("the store", () -> text(root, R.id.at_shop_item_name).length() > 0);
        assertEquals("金陵小馆(新街口店)", text(root, R.id.at_shop_item_name));
        assertEquals("月销量356", text(root, R.id.at_shop_item_xiaoliang));
        assertEquals("10:00-22:00", text(root, R.id.at_shop_item_time));
        assertEquals("秦淮区中山南路8号", text(root, R.id.at_shop_item_address));
        assertEquals("https://shop.example/shop/101.html", shadowOf((WebView) store.findViewById(R.id.at_shop_item_web)).getLastLoadedUrl());
        // The horizontal list shows all three items, while the vertical list shows two until the
        // "all" label is tapped.
        assertEquals(3, rows(root, R.id.at_shop_heng_recy));
        assertEquals(2, rows(root, R.id.at_shop_item_recy));
        assertEquals("查看全部3个商品", text(root, R.id.at_shop_item_listsize));
        click(store.findViewById(R.id.at_shop_item_listsize));
        assertEquals(3, rows(root, R.id.at_shop_item_recy));

        tapRow(root, R.id.at_shop_item_recy, 1);
        assertEquals("1002", nextStarted(store).getStringExtra("itemId"));
        click(store.findViewById(R.id.at_shop_phone));
        Intent dial = nextStarted(store);
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:025-84001101", dial.getDataString());
    }

    @Test
    public void itemDetailsShowTheItemAndBuyOpensTheConfirmScreen() {
        Activity from = launch(Activity.class);
        AT_Shop_XiangQing_Activity.newInstance(from, "1001");
        AT_Shop_XiangQing_Activity item = launch(AT_Shop_XiangQing_Activity.class, shadowOf(from).getNextStartedActivity());
        View root = item.getWindow().getDecorView();
        waitFor("the item", () -> text(root, R.id.at_shop_list1_name).length() > 0);
        assertEquals("金陵小馆储值会员卡", text(root, R.id.at_shop_list1_name));
        assertEquals("金陵小馆(新街口店)", text(root, R.id.at_shop_list1_shop_name));
        assertEquals("VIP卡", text(root, R.id.at_shop_list1_tag1));
        assertEquals("258.00", text(root, R.id.at_shop_xq_money));
        // The discount is price over original price: 258.00 / 300.00 = 0.86, shown as 8.6.
        assertEquals("8.6折", text(root, R.id.at_shop_xq_zhe));
        assertEquals("原价￥300.00", text(root, R.id.at_shop_xq_allmoney));
        assertEquals(2, rows(root, R.id.at_shop_xiangqing_jieshao_recy));
        assertEquals(2, rows(root, R.id.at_shop_xiangqing_xuzhi_recy));

        click(item.findViewById(R.id.at_sho_xq_buying));
        Intent buy = nextStarted(item);
        assertEquals(AT_Confirm_Order_Activity.class.getName(), buy.getComponent().getClassName());
        // The buy intent carries the item's id as itemSpecId and its name, which the confirm
        // screen's newInstance also takes.
        assertEquals("1001", buy.getStringExtra("itemSpecId"));
        assertEquals("金陵小馆储值会员卡", buy.getStringExtra("items_item_name"));
    }
}
