/*
 * Builds the shop tab from one paged endpoint, getCategory. Page 1 fills the city, both carousels,
 * the menu and the nearby shops and restarts the other shops; later pages only append to the other
 * shops. page is the shared cursor: refresh resets it to 1, load-more increments it, and each
 * reply stops both spinners and ends paging when isLast is 1. Menu taps read positions from entry,
 * which holds the latest reply. onResume and onHiddenChanged both check Constant.shop_SuaXin, so a
 * reload asked for elsewhere runs whichever way the tab comes back.
 */
package com.belritec.nj.xnz.Fragment.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritec.nj.xnz.Activity.Shop.AT_Shop_FenLei_Activity;
import com.belritec.nj.xnz.Activity.Shop.AT_Shop_Item_Activity;
import com.belritec.nj.xnz.Activity.Shop.AT_SouSuo_Activity;
import com.belritec.nj.xnz.Adapter.AT_Home_FuJin_Adapter;
import com.belritec.nj.xnz.Adapter.AT_List_Adapter;
import com.belritec.nj.xnz.Adapter.AT_Shop_CaiDan_Adapter;
import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Shop_List_Eentry;
import com.belritec.nj.xnz.Entry.AT_Shop_List_Eentry.DataBean.BannerListBean;
import com.belritec.nj.xnz.Entry.AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.GlideRoundTransform;
import com.belritec.nj.xnz.Utils.IP;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.ScrillView.AnimationNestedScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The shop tab: city, two carousels, the category menu, the shops near the user and the other
 * shops page by page, the search bar and the service button. Pull to refresh reloads it, and so
 * does coming back with Constant.shop_SuaXin set. Scrolling fades the title and lifts the search
 * bar into its place.
 */
public class AT_Shops_Fragment extends BaseFragment {
    TextView at_shop_city;
    SmartRefreshLayout smartRefreshLayout;
    XBanner at_homebanner;
    XBanner at_shop_banner2;
    RecyclerView at_home_caidan_recy;
    AnimationNestedScrollView at_scroll;
    RecyclerView at_home_fujin_recy;
    RecyclerView at_shop_qita_recy;
    TextView at_shop_text1;
    TextView at_shop_text2;
    RelativeLayout at_shop_sousuo;
    TextView at_text;
    ImageView img;
    /**
     * Client address from IP.getClientIp; it is sent as aip with each page and passed to the
     * category and search screens.
     */
    String ip = "";
    /**
     * 1-based page number of the other-shops list; both pull listeners change it before calling
     * Api_getCategory.
     */
    int page = 1;
    /**
     * Replaced by every reply; menu taps index into its menu list.
     */
    AT_Shop_List_Eentry entry = new AT_Shop_List_Eentry();
    AT_Shop_CaiDan_Adapter caidan_adapter;
    AT_Home_FuJin_Adapter fujin_adapter;
    AT_Home_FuJin_Adapter qita_adapter;
    /**
     * These two lists are the very objects the adapters and the tap listeners from shops hold.
     * That is why replies clear and refill them in place instead of replacing them.
     */
    List<OtherShopsVOListBean> fujin_list = new ArrayList<>();
    List<OtherShopsVOListBean> qita_list = new ArrayList<>();

    public static AT_Shops_Fragment newInstance() {
        return new AT_Shops_Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_shops_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        ip = IP.getClientIp(mActivity);
        caidan_adapter = new AT_Shop_CaiDan_Adapter(mActivity);
        // Four-column grid for the category menu.
        list(at_home_caidan_recy, 4, caidan_adapter);
        caidan_adapter.setonItemClick(new AT_List_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position maps into the latest reply's menu list, the same list that was
                // given to caidan_adapter on page 1.
                AT_Shop_List_Eentry.DataBean.MenuListBean menu = entry.getData().getMenuList().get(position);
                AT_Shop_FenLei_Activity.newInstance(mActivity, ip, menu.getMenuId(), menu.getMenuName());
            }
        });
        fujin_adapter = shops(at_home_fujin_recy, fujin_list);
        qita_adapter = shops(at_shop_qita_recy, qita_list);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(true));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and clears the no-more-data state left by the last
                // page; otherwise load-more would stay off after the refresh.
                page = 1;
                smartRefreshLayout.resetNoMoreData();
                Api_getCategory();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more advances the cursor before the request, which then sends the new page
                // number.
                page++;
                Api_getCategory();
            }
        });
        at_scroll.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float dy) {
                // The scroll offset is clamped to the title's height. With a 100 px title and dy
                // 40, the title sits at 0.6 alpha and the search bar moves up 40 px; from dy 100
                // on, the title is invisible and the bar stays 100 px up. A height of 0, before
                // layout, keeps full alpha.
                float max = at_text.getHeight();
                float moved = Math.min(dy, max);
                at_text.setAlpha(max > 0 ? 1 - moved / max : 1);
                at_shop_sousuo.setTranslationY(-moved);
            }
        });
        Api_getCategory();
    }

    /**
     * Shared grid setup. Nested scrolling is turned off so the lists move with the outer at_scroll
     * instead of scrolling on their own.
     */
    private void list(RecyclerView recy, int columns, RecyclerView.Adapter adapter) {
        recy.setLayoutManager(new GridLayoutManager(mActivity, columns));
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(adapter);
    }

    /** A two-column shop list over list; a tap opens that shop. */
    private AT_Home_FuJin_Adapter shops(RecyclerView recy, final List<OtherShopsVOListBean> list) {
        AT_Home_FuJin_Adapter adapter = new AT_Home_FuJin_Adapter(mActivity);
        list(recy, 2, adapter);
        adapter.setmList(list);
        adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Reads from the captured list, which is why those lists are refilled in place.
                openShop(list.get(position).getShopId(), list.get(position).getRemarkUrl());
            }
        });
        return adapter;
    }

    /**
     * Used by the shop lists and by both carousels; carousel taps pass an empty remarkUrl.
     */
    private void openShop(String shopId, String remarkUrl) {
        Intent intent = new Intent(mActivity, AT_Shop_Item_Activity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("remarkUrl", remarkUrl);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    private void banner(XBanner banner, List<BannerListBean> list) {
        // Both carousels share the at_shop_lunbo2 item layout. Glide crops each image to fill,
        // then applies GlideRoundTransform with 6.
        banner.setBannerData(R.layout.at_shop_lunbo2, list);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(mActivity).load(((BannerListBean) model).getImageUrl())
                        .transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6)).into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                openShop(((BannerListBean) model).getShopId(), "");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfAsked();
    }

    /**
     * MainActivity switches tabs with hide and show, which does not call onResume. This hook
     * covers the tab being shown again, and onResume covers returning from another screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshIfAsked();
        }
    }

    /** A screen that sends the user back to the shop sets shop_SuaXin to have the tab reloaded. */
    private void refreshIfAsked() {
        // The null check skips a request that arrives before the views exist. The flag is reset
        // before autoRefresh, so a request runs once, through the same onRefresh path as a pull.
        if (Constant.shop_SuaXin == 1 && smartRefreshLayout != null) {
            Constant.shop_SuaXin = 0;
            smartRefreshLayout.autoRefresh();
        }
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_shop_city:
                // Tapping the city reloads the tab the same way as a pull does.
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.at_shop_sousuo:
                AT_SouSuo_Activity.newInstance(mActivity, ip);
                break;
            case R.id.at_shop_kf:
                gzh_dialog.show();
                break;
        }
    }

    public void Api_getCategory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", ip);
        map.put("menuId", "");
        // Each request sends the current page together with the location held in Constant.
        map.put("page", "" + page);
        map.put("latitude", Constant.APP_Latitude);
        map.put("longitude", Constant.APP_Longitude);
        OkhttpUtil.okHttpPost("https://shop-api.example/xnzShopApi/index/getCategory", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Every outcome stops both spinners, since either a refresh or a load-more may be
                // waiting on this request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                entry = new Gson().fromJson(response, AT_Shop_List_Eentry.class);
                AT_Shop_List_Eentry.DataBean data = entry.getData();
                // The header parts and the nearby shops are read only from the first page's reply.
                if (page == 1) {
                    at_shop_city.setText(data.getCity());
                    caidan_adapter.setmList(data.getMenuList());
                    banner(at_homebanner, data.getBannerList());
                    banner(at_shop_banner2, data.getBannerList2());
                    fujin_list.clear();
                    fujin_list.addAll(data.getLocalShopInfo().getLocalShopsVOList());
                    fujin_adapter.setmList(fujin_list);
                    // The other shops are cleared on page 1 only, so a refresh starts them over
                    // while later pages append below.
                    qita_list.clear();
                }
                qita_list.addAll(data.getLocalShopInfo().getOtherShopsVOList());
                qita_adapter.setmList(qita_list);
                // Each heading hides while its list is empty.
                at_shop_text1.setVisibility(fujin_list.isEmpty() ? View.GONE : View.VISIBLE);
                at_shop_text2.setVisibility(qita_list.isEmpty() ? View.GONE : View.VISIBLE);
                // isLast 1 turns load-more off until the next refresh resets it.
                if (data.getLocalShopInfo().getIsLast() == 1) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void Errordata(String str) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        });
    }
}
