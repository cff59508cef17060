/*
 * Shows one category's shops in a two-column grid with pull-to-refresh and page-by-page loading.
 * newInstance packs ip, menuId and title into the launch intent, and initView reads them back,
 * sets the title, builds the list through initAll and asks for page 1. Each request posts menuId
 * and the current page, and the shops in the reply are appended to entrylist, which the adapter
 * shows and item taps index into. Refresh restarts at page 1 with an empty list, and load-more
 * raises the page first. An empty page, isLast equal to 1, or any failure turns load-more off
 * until the next refresh.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.AT_Home_FuJin_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Shop_List_Eentry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shop_FenLei_Activity extends BaseActivity {
    @BindView(R.id.at_shop_fenlei_recy)
    RecyclerView at_shop_fenlei_recy;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_no_list)
    RelativeLayout at_no_list;
    String ip = "";
    String menuId = "";
    String title = "";
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and rises by one before each
     * load-more request.
     */
    int page = 1;
    AT_Home_FuJin_Adapter at_home_fuJin_adapter;
    AT_Shop_List_Eentry shop_list_entry = new AT_Shop_List_Eentry();
    /**
     * Every shop received since the last refresh, in arrival order; the adapter is given this list
     * after each change, so grid positions are its indexes.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();

    /**
     * Stores the three values under the keys that initView reads back, then starts the screen from
     * the caller's context.
     */
    public static void newInstance(Context mContext, String ip, String menuId,String title) {
        Bundle bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("menuId", menuId);
        bundle.putString("title", title);
        Intent intent = new Intent(mContext, AT_Shop_FenLei_Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_fenlei;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        ip = getIntent().getExtras().getString("ip");
        menuId = getIntent().getExtras().getString("menuId");
        title = getIntent().getExtras().getString("title");
        at_title_tv.setText(""+title);
        // initAll runs before the first request so the adapter and refresh listeners exist when
        // the reply handler updates them.
        initAll();
        Api_getCategory();



    }

    public void initAll() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and empties the list, and the adapter with it, first,
                // so the reply replaces the old items instead of adding to them.
                page = 1;
                entrylist.clear();
                at_home_fuJin_adapter.setmList(entrylist);
                Api_getCategory();
                smartRefreshLayout.resetNoMoreData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page rises before the request, so the first load-more asks for page 2 and
                // its shops are appended after those of page 1.
                page++;
                Api_getCategory();
                LogE.LogE("数据集合  "+entrylist.size());
            }
        });
        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(AT_Shop_FenLei_Activity.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        at_shop_fenlei_recy.setLayoutManager(gridLayoutManager);
        at_shop_fenlei_recy.setAdapter(at_home_fuJin_adapter);
        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The size check ignores taps while the list is empty, for example just after a
                // refresh has cleared it; position indexes entrylist directly.
                if(entrylist.size()>0){
                    Bundle bundle = new Bundle();
                    // Both values are turned into strings by concatenation before being passed on
                    // to the shop screen.
                    bundle.putString("shopId",""+entrylist.get(position).getShopId());//id
                    bundle.putString("remarkUrl",""+entrylist.get(position).getRemarkUrl());
                    Intent intent = new Intent(AT_Shop_FenLei_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AT_Shop_FenLei_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        // Only the back button is handled, and it just closes the screen.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;

        }
    }



    //分类
    public void Api_getCategory() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // key16 gets a new value from Utils.getRandomValue on every call.
        stringHashMap.put("key16", Utils.getRandomValue());
        // On the huawei build flavor aip is sent empty; on any other flavor it carries the ip
        // extra.
        if(Utils.getFlavor(AT_Shop_FenLei_Activity.this).equals("huawei")){
            stringHashMap.put("aip", "");
        }else{
            stringHashMap.put("aip", ""+ip);
        }
        stringHashMap.put("menuId", ""+menuId);
        stringHashMap.put("page", ""+page);
        OkhttpUtil.okHttpPost("https://shop-api.example/xnzShopApi/index/getCategory", stringHashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request stops both animations and also turns load-more off; only a
                // later refresh, through resetNoMoreData, turns it back on.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                Gson gson = new Gson();
                // The whole reply is parsed into shop_list_entry, whose localShopInfo gives both
                // this page's shops and the isLast flag.
                shop_list_entry = gson.fromJson(response.toString(), AT_Shop_List_Eentry.class);
                // An empty page stops load-more, and shows the no-list view when no items were
                // loaded before. Items already loaded stay in the list.
                if(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList().size()>0){
                    at_no_list.setVisibility(View.GONE);
                    entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());
                    at_home_fuJin_adapter.setmList(entrylist);
                }else{
                    at_no_list.setVisibility(entrylist.size() > 0 ? View.GONE : View.VISIBLE);
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                }

                // isLast equal to 1 stops load-more even when this page had shops: page 3 with 4
                // shops and isLast 1 adds the 4, and no further page is asked for.
                if(shop_list_entry.getData().getLocalShopInfo().getIsLast()==1){
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                }

            }

            @Override
            public void Errordata(String str) {
                // Error data is handled like a failure: both animations stop and load-more is
                // turned off.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        });
    }


}
