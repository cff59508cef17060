/*
 * Shows a paged list of orders filtered by a status string, fetched by POST and grown page by
 * page. newInstance stores the status in the arguments, and initView reads it, requests the first
 * page and then wires the refresh header, the pull-to-refresh and load-more listeners, and the
 * RecyclerView adapter. The page counter and order_list carry state between requests: refresh
 * resets both, load-more advances the page, and a successful response appends its rows and hands
 * the same list to the adapter. Every callback path stops both indicators and shows the empty
 * layout only when order_list has no rows.
 */
package com.belritec.nj.xnz.Fragment.Order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belritec.nj.xnz.Activity.Order.AT_Order_XiangQing_Activity;
import com.belritec.nj.xnz.Adapter.AT_Order_Adapter;
import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Entry.AT_Order_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AT_Order_Fragment extends BaseFragment {
    /**
     * Filter sent with every request; empty until initView copies it from the arguments.
     */
    String status="";
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_order_recy)
    RecyclerView at_order_recy;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    AT_Order_Adapter adapter;
    /**
     * One-based page sent as "page": starts at 1, goes back to 1 on refresh, and is incremented
     * before each load-more request.
     */
    public int page=1;
    AT_Order_Entry entry = new AT_Order_Entry();
    /**
     * Rows from every page loaded so far; the adapter is given this list, so click positions index
     * straight into it.
     */
    List<AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean> order_list=new ArrayList<>();
    public static AT_Order_Fragment newInstance(String status) {

        AT_Order_Fragment f = new AT_Order_Fragment();
        Bundle b = new Bundle();
        b.putSerializable("status", status);
        f.setArguments(b);
        return f;
    }
    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        LogE.LogE("One+initView");
        // Needs the arguments that newInstance sets; if the key is absent, getString returns null
        // and the requests send the text "null" as status.
        status = getArguments().getString("status");
        // The first page is requested before initAll builds the adapter and listeners; the
        // callback later fills the list through that adapter.
        Api_getOrderInfo();
        initAll();
    }

    public void initAll(){
        //刷新
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This order matters. Clearing the no-more-data state re-enables load-more after a
                // last page or an error. Clearing the list, and the adapter with it, lets the
                // response refill it instead of appending to stale rows.
                smartRefreshLayout.resetNoMoreData();
                page=1;
                order_list.clear();
                adapter.setmList(order_list);
                Api_getOrderInfo();
            }});
        //加载更多
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after page 1 has loaded, pulling up sends page=2, and its rows are
                // appended after the first page's.
                page++;
                Api_getOrderInfo();
            }
        });
        //订单列表
        LinearLayoutManager manager1=new LinearLayoutManager( getActivity() );
        at_order_recy.setLayoutManager(manager1);
        adapter = new AT_Order_Adapter(getActivity());
        at_order_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Order_Adapter.onItemClick() {
            @Override
            public void onItemClick(int positon) {
                Bundle bundle=new Bundle();
                // The detail activity receives both values as string extras; ""+ turns a null
                // value into the text "null".
                bundle.putString("orderId",""+order_list.get(positon).getOrderId());
                bundle.putString("shopStatus",""+order_list.get(positon).getShopStatus());
                Intent intent=new Intent(getActivity(), AT_Order_XiangQing_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Sets the slide animation for the activity start just requested, so it must come
                // after startActivity.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        // Layout that holds the srl_fresh, at_order_recy and at_order_nolist views bound into this
        // fragment's fields.
        return R.layout.at_order_fragment;
    }
    @Override
    protected void lazyLoad() {
        // Only logs after the base behaviour; loading happens in initView, not here.
        super.lazyLoad();
        LogE.LogE("One+lazyLoad");
    }
    /**
     * Sends key16 (a new Utils.getRandomValue on each call), page and status, then handles
     * failure, success and error data in separate callbacks.
     */
    public void Api_getOrderInfo() {
        Map<String, String> params = new HashMap<>();

        params.put("key16", Utils.getRandomValue());
        params.put("page",""+page);
        params.put("status",""+status);
        OkhttpUtil.okHttpPost("https://shop-api.example/xnzShopApi/order/getOrderInfo", params, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the rows already loaded stay, and load-more stays off until the next
                // pull-to-refresh calls resetNoMoreData.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if (order_list.size()>0){
                    at_order_nolist.setVisibility(View.GONE);
                }else {
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                Gson gson=new Gson();
                // Rows are found under data, then orderInfoVOList, then its inner orderInfoVOList
                // list.
                entry = gson.fromJson(response,AT_Order_Entry.class);
                // Appends rather than replaces: pages of 10 and 10 rows leave 20 in order_list.
                // Refresh empties the list first, so page 1 starts from zero.
                order_list.addAll(entry.getData().getOrderInfoVOList().getOrderInfoVOList());
                adapter.setmList(order_list);
                // An isLast of 1 marks the final page and turns load-more off until refresh resets
                // it.
                if (entry.getData().getOrderInfoVOList().getIsLast()==1){
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                if (order_list.size()>0){
                    at_order_nolist.setVisibility(View.GONE);
                }else {
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
            }
            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                // An error string from the server is handled the same way as a transport failure.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if (order_list.size()>0){
                    at_order_nolist.setVisibility(View.GONE);
                }else {
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        });
    }

}
