/*
 * Loads one store by shopId through Api_getShopInfo when the screen starts and on every pull to
 * refresh, and fills the header, photo banner, item lists and web description from the answer. The
 * items are kept once, in items, and shown twice. The horizontal list holds that list object
 * itself. The vertical list gets either all of it or its first two from showItems, depending on
 * showAll. Both lists open AT_Shop_XiangQing_Activity for items.get(position).
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belritec.nj.xnz.Adapter.AT_List_Adapter;
import com.belritec.nj.xnz.Adapter.AT_Shop_Goods_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Shop_Item_Entry;
import com.belritec.nj.xnz.Entry.AT_Shop_XiangQing_Entry.DataBean.ShopVIPCardVOBean;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.My_XBanner;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

import okhttp3.Call;

/**
 * A store page, opened with the extras shopId and remarkUrl: photos, name, monthly sales, opening
 * hours, address (a tap copies it), the call button, the store's items (a tap opens the item's
 * details; the list shows two until "all" is tapped) and the store's web description.
 */
public class AT_Shop_Item_Activity extends BaseActivity {
    WebView at_shop_item_web;
    SmartRefreshLayout smartRefreshLayout;
    TextView at_shop_item_name;
    TextView at_shop_item_xiaoliang;
    TextView at_shop_item_time;
    TextView at_shop_item_address;
    TextView at_shop_item_listsize;
    RecyclerView at_shop_item_recy;
    RecyclerView at_shop_heng_recy;
    My_XBanner at_shop_itme_banner;
    String shopId = "";
    String remarkUrl = "";
    /**
     * Null until the first answer arrives; the call button checks it.
     */
    AT_Shop_Item_Entry.DataBean.ShopInfoVOBean shop;
    List<ShopVIPCardVOBean> items = new ArrayList<>();
    /**
     * Switched by the count button and kept across refreshes, so an expanded list stays expanded.
     */
    boolean showAll = false;
    AT_Shop_Goods_Adapter item_adapter;

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_item;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        shopId = getIntent().getStringExtra("shopId");
        remarkUrl = getIntent().getStringExtra("remarkUrl");
        ((TextView) findViewById(R.id.at_title_tv)).setText("商家详情");
        item_adapter = goods(at_shop_item_recy, false);
        // The horizontal list is given the items object itself, so refilling items and notifying
        // is enough to update it.
        goods(at_shop_heng_recy, true).setmList(items);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Pull to refresh only; nothing is loaded in pages.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Api_getShopInfo();
            }
        });
        Api_getShopInfo();
    }

    private AT_Shop_Goods_Adapter goods(RecyclerView recy, boolean heng) {
        AT_Shop_Goods_Adapter adapter = new AT_Shop_Goods_Adapter(this, heng);
        recy.setLayoutManager(new LinearLayoutManager(this, heng ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_List_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // position maps straight into items for both lists, because the vertical one shows
                // either all items or a prefix that starts at index 0.
                AT_Shop_XiangQing_Activity.newInstance(AT_Shop_Item_Activity.this, items.get(position).getItemId());
            }
        });
        return adapter;
    }

    /** The item list: the first two, or all of them after "all" is tapped. */
    private void showItems() {
        // Example: with five items and showAll false, the vertical list gets items 0 and 1 and the
        // button reads "查看全部5个商品"; with two or fewer items, the full list is given and the button
        // is hidden.
        item_adapter.setmList(showAll || items.size() <= 2 ? items : items.subList(0, 2));
        at_shop_item_listsize.setVisibility(items.size() > 2 ? View.VISIBLE : View.GONE);
        at_shop_item_listsize.setText(showAll ? "收起" : "查看全部" + items.size() + "个商品");
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_shop_item_address:
                // Copies whatever the address view shows, which is the store's address once it has
                // loaded.
                Utils.copy(this, at_shop_item_address.getText().toString());
                AT_Toast.AT_Toast("复制成功");
                break;
            case R.id.at_shop_item_listsize:
                showAll = !showAll;
                showItems();
                break;
            case R.id.at_shop_item_timecilick:
                AT_Toast.AT_Toast("营业时间 " + at_shop_item_time.getText());
                break;
            case R.id.at_shop_phone:
                if (shop != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user places
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getPhone())));
                }
                break;
        }
    }

    public void Api_getShopInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("shopId", "" + shopId);
        OkhttpUtil.okHttpPost("https://shop-api.example/xnzShopApi/shop/getShopInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Each of the three callbacks ends the refresh spinner, so it never stays on after
                // a failure.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                shop = new Gson().fromJson(response, AT_Shop_Item_Entry.class).getData().getShopInfoVO();
                at_shop_item_name.setText(shop.getShopName());
                at_shop_item_xiaoliang.setText("月销量" + shop.getSellCounts());
                at_shop_item_time.setText(shop.getHours());
                at_shop_item_address.setText(shop.getAddress());
                // Cleared and refilled in place rather than replaced, because both adapters hold
                // this list.
                items.clear();
                items.addAll(shop.getItemsList());
                at_shop_heng_recy.getAdapter().notifyDataSetChanged();
                showItems();
                // The banner takes the image URLs as its models, and loadBanner casts each one
                // back to String for Glide.
                at_shop_itme_banner.setBannerData(R.layout.at_shop_lunbo2, shop.getImages());
                at_shop_itme_banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        Glide.with(AT_Shop_Item_Activity.this).load((String) model).into((ImageView) view);
                    }
                });
                // Callers that know the store's page pass it; the others get it from the store.
                if (remarkUrl == null || remarkUrl.isEmpty() || remarkUrl.equals("null")) {
                    remarkUrl = shop.getRemarkUrl();
                }
                // Loaded again after every refresh, even when the page is the same.
                at_shop_item_web.loadUrl(remarkUrl);
            }

            @Override
            public void Errordata(String str) {
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
