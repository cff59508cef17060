/*
 * Lists the sale records of an order that is handed over as a serializable list extra. newInstance
 * packs the list under the key "list", and initView reads it back. initView then either shows the
 * records in a RecyclerView through AT_Shop_JiLu_Adapter or hides that container and shows the
 * empty-state layout. The back button only finishes the screen.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.AT_Shop_JiLu_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Order_XiangQing_Entry;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AT_Order_JiLu_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    @BindView(R.id.at_new_list)
    LinearLayout at_new_list;

    AT_Shop_JiLu_Adapter adapter;


    /**
     * initView replaces this with the list from the intent, so this initial empty list is never
     * displayed.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.at_order_jilu;
    }
    public static void newInstance(Context context, List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list) {
       Bundle bundle=new Bundle();
       // The cast requires the caller's list to be Serializable; an ArrayList is.
       bundle.putSerializable("list", (Serializable) list);
        Intent intent=new Intent(context,AT_Order_JiLu_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_order_jilu);
        // This is an unchecked cast. The key must match the "list" key written by newInstance.
        list= (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean>) getIntent().getSerializableExtra("list");
        // There are three outcomes. An empty list shows the empty view. A single record whose sell
        // time is "" also counts as no records and shows the empty view. Any other list is
        // displayed: for example, one record with a sell time, or two records whatever their sell
        // times.
        if (list.size()>0){
            if (list.size()==1){
                if (list.get(0).getSellTime().equals("")){
                    at_new_list.setVisibility(View.GONE);
                    at_order_nolist.setVisibility(View.VISIBLE);
                }else {
                    LogE.LogE("传过来的集合"+list.size());
                    // The layout manager and adapter are attached before setmList, so the data
                    // goes into an adapter that is already attached.
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    at_order_jelu_reyc.setLayoutManager(manager);
                    adapter = new AT_Shop_JiLu_Adapter(this);
                    at_order_jelu_reyc.setAdapter(adapter);
                    at_order_jelu_reyc.setNestedScrollingEnabled(false);
                    adapter.setmList(list);
                    // Exactly one of the two containers is visible: the list or the empty-state
                    // layout.
                    at_new_list.setVisibility(View.VISIBLE);
                    at_order_nolist.setVisibility(View.GONE);
                }
            }else {
                LogE.LogE("传过来的集合"+list.size());
                LinearLayoutManager manager = new LinearLayoutManager(this);
                at_order_jelu_reyc.setLayoutManager(manager);
                adapter = new AT_Shop_JiLu_Adapter(this);
                at_order_jelu_reyc.setAdapter(adapter);
                at_order_jelu_reyc.setNestedScrollingEnabled(false);
                adapter.setmList(list);
                at_new_list.setVisibility(View.VISIBLE);
                at_order_nolist.setVisibility(View.GONE);
            }
        }else {
            at_new_list.setVisibility(View.GONE);
            at_order_nolist.setVisibility(View.VISIBLE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        // Back only finishes this screen and returns to whatever started it.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
