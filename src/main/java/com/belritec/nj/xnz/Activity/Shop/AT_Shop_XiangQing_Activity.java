/*
 * Shows one shop item's details, fetched by id from a remote API. newInstance puts the item id
 * into the launching intent. initView reads it back, prepares two lists and sends the request. The
 * response is parsed into entry and fills the price, name, tag and list views. The buy button then
 * passes the id and names from entry on to the order confirmation screen.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.AT_Shop_XQ_JieShao_Adapter;
import com.belritec.nj.xnz.Adapter.AT_Shop_XQ_XuZhi_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Shop_JieShao;
import com.belritec.nj.xnz.Entry.AT_Shop_XiangQing_Entry;
import com.belritec.nj.xnz.Entry.AT_Shop_XuZhi;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shop_XiangQing_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    //list1
    @BindView(R.id.at_shop_list1_name)
    TextView at_shop_list1_name;
    @BindView(R.id.at_shop_list1_shop_name)
    TextView at_shop_list1_shop_name;
    @BindView(R.id.at_shop_list1_money)
    TextView at_shop_list1_money;
    @BindView(R.id.at_shop_list1_tag1)
    TextView at_shop_list1_tag1;
    //XiangQing
    @BindView(R.id.at_shop_xq_money)
    TextView at_shop_xq_money;
    @BindView(R.id.at_shop_xq_zhe)
    TextView at_shop_xq_zhe;
    @BindView(R.id.at_shop_xq_allmoney)
    TextView at_shop_xq_allmoney;
    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
    RecyclerView at_shop_xiangqing_jieshao_recy;
    /**
     * The adapter is created in initAll. Its data is supplied later with setmList once the
     * response arrives.
     */
    AT_Shop_XQ_JieShao_Adapter at_shop_jiesao_atapter;
    /**
     * Replaced with the list Gson parses on each response. The initial empty list is never handed
     * to the adapter.
     */
    List<AT_Shop_JieShao> jieshao_list = new ArrayList<>();
    @BindView(R.id.at_shop_xiangqing_xuzhi_recy)
    RecyclerView at_shop_xiangqing_xuzhi_recy;
    AT_Shop_XQ_XuZhi_Adapter at_shop_xuzhi_atapter;
    List<AT_Shop_XuZhi> xuzhi_list = new ArrayList<>();

    /**
     * Static launcher. It stores itemId under the key "itemId", which initView reads from the
     * extras.
     */
    public static void newInstance(Activity activity, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        Intent intent = new Intent(activity, AT_Shop_XiangQing_Activity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

    /**
     * Stays empty until initView copies the extra. Whatever value is here is what Api_getItemsInfo
     * posts.
     */
    public String itemId = "";

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_xiangqing;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Must run before Api_getItemsInfo, which sends itemId.
        itemId = getIntent().getExtras().getString("itemId");
        at_title_tv.setText(R.string.at_shop_xiangqing);
        // Must run before Api_getItemsInfo, because onResponse calls setmList on the adapters
        // created here.
        initAll();
        Api_getItemsInfo();
    }

    public void initAll() {
        // Each RecyclerView gets its own LinearLayoutManager, because one manager can be attached
        // to only one RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_shop_xiangqing_jieshao_recy.setLayoutManager(manager);
        at_shop_jiesao_atapter = new AT_Shop_XQ_JieShao_Adapter(this);
        at_shop_xiangqing_jieshao_recy.setAdapter(at_shop_jiesao_atapter);
        // With nested scrolling off, this list does not take part in nested scroll events and
        // moves with the screen's outer scrolling.
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        at_shop_xiangqing_xuzhi_recy.setLayoutManager(manager1);
        at_shop_xuzhi_atapter = new AT_Shop_XQ_XuZhi_Adapter(this);
        at_shop_xiangqing_xuzhi_recy.setAdapter(at_shop_xuzhi_atapter);
        at_shop_xiangqing_xuzhi_recy.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.at_title_back, R.id.at_sho_xq_buying})
    public void onclick(View view) {
        // Both click targets share this method, so it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_sho_xq_buying:
                Bundle bundle = new Bundle();
                // The "" + prefix turns a null value into the text "null" rather than storing
                // null. The item id travels under the key "itemSpecId".
                bundle.putString("itemSpecId", "" + itemId);
                // The names come from entry, which holds server data only after onResponse has
                // replaced it.
                bundle.putString("items_shop_name", "" + entry.getData().getShopVIPCardVO().getShopName());
                bundle.putString("items_item_name", "" + entry.getData().getShopVIPCardVO().getItemName());
                Intent intent = new Intent(AT_Shop_XiangQing_Activity.this, AT_Confirm_Order_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }

    /**
     * Starts as an empty object and is replaced whole by each successful response. The buy click
     * reads from it.
     */
    AT_Shop_XiangQing_Entry entry = new AT_Shop_XiangQing_Entry();

    public void Api_getItemsInfo() {
        // The loading dialog shown here is dismissed in each of the three callbacks below.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // Each request sends a fresh value from Utils.getRandomValue under key16, together with
        // the item id.
        params.put("key16", Utils.getRandomValue());
        params.put("itemsId", itemId);
        OkhttpUtil.okHttpPost("https://shop-api.example/xnzShopApi/items/getIteamsInfo", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure only the dialog is hidden, and the views keep whatever they showed
                // before.
                DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The whole response body is parsed at once, and every field below is read through
                // getData().getShopVIPCardVO().
                entry = gson.fromJson(response.toString(), AT_Shop_XiangQing_Entry.class);
                at_shop_list1_name.setText("" + entry.getData().getShopVIPCardVO().getItemName());
                at_shop_list1_shop_name.setText("" + entry.getData().getShopVIPCardVO().getShopName());
                at_shop_list1_money.setText("" + entry.getData().getShopVIPCardVO().getPriceDiscount());
                // The tag is handled only when a value exists. If value is null, the tag keeps the
                // visibility it had before. If value or code is empty, the tag is hidden.
                if (entry.getData().getShopVIPCardVO().getValue() != null) {
                    if (entry.getData().getShopVIPCardVO().getValue().equals("") || entry.getData().getShopVIPCardVO().getCode().equals("")) {
                        at_shop_list1_tag1.setVisibility(View.GONE);
                    } else {
                        at_shop_list1_tag1.setVisibility(View.VISIBLE);
                        at_shop_list1_tag1.setText("" + entry.getData().getShopVIPCardVO().getValue());
                        GradientDrawable buttongd = new GradientDrawable();
                        // A large corner radius rounds both ends, so the background reads as a
                        // pill behind the tag text.
                        buttongd.setCornerRadius(100);
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException for text it cannot parse.
                        buttongd.setColor(Color.parseColor("" + entry.getData().getShopVIPCardVO().getCode()));
                        at_shop_list1_tag1.setBackground(buttongd);
                    }
                }
                // content is itself a JSON string inside the response, so it is parsed a second
                // time. The TypeToken keeps the generic List element type for Gson.
                jieshao_list = gson.fromJson(entry.getData().getShopVIPCardVO().getContent(), new TypeToken<List<AT_Shop_JieShao>>() {
                }.getType());
                at_shop_jiesao_atapter.setmList(jieshao_list);
                // sellRemark is parsed the same way into the second list.
                xuzhi_list = gson.fromJson(entry.getData().getShopVIPCardVO().getSellRemark(), new TypeToken<List<AT_Shop_XuZhi>>() {
                }.getType());
                at_shop_xuzhi_atapter.setmList(xuzhi_list);
                at_shop_xq_money.setText("" + entry.getData().getShopVIPCardVO().getPriceDiscount());
                // Strike-through is added to the paint's other flags, anti-aliasing among them.
                at_shop_xq_allmoney.getPaint().setFlags(at_shop_xq_allmoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The normal price is shown struck through after the "原价￥" prefix, below the
                // discounted price.
                at_shop_xq_allmoney.setText("原价￥" + entry.getData().getShopVIPCardVO().getPriceNormal());
                // The rate is followed by "折". For example, a rate of 8.5 displays as "8.5折".
                at_shop_xq_zhe.setText(entry.getData().getShopVIPCardVO().getRate() + "折");
            }

            @Override
            public void Errordata(String errorMsg) {
                // A server-side error also only hides the dialog and leaves the views as they
                // were.
                DismissLoadDialog();
            }
        });
    }

}
