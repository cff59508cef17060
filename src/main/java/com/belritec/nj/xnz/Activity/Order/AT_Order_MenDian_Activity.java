/*
 * Lists the stores linked to an order, handed over as a serializable list extra, and opens a
 * store's page when a row is tapped. It reuses the at_order_jilu layout with its own title and
 * binds only that layout's title and RecyclerView. Unlike the sale-record screen, it always
 * attaches the adapter and never switches to an empty-state view.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.Shop.AT_Shop_Item_Activity;
import com.belritec.nj.xnz.Adapter.AT_Order_MenDian_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Order_XiangQing_Entry;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AT_Order_MenDian_Activity extends BaseActivity {



    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    AT_Order_MenDian_Adapter adapter;

    /**
     * initView replaces this with the list from the intent.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> listmd=new ArrayList<>();

    public static void newInstance(Context context, List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> list) {

        Bundle bundle=new Bundle();
        // The caller's list must be Serializable for this cast to succeed.
        bundle.putSerializable("list", (Serializable) list);
        Intent intent=new Intent(context,AT_Order_MenDian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_jilu;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
       at_title_tv.setText(R.string.at_order_mendian);
        // This is an unchecked cast. The key "list" must match the one written by newInstance.
        listmd= (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean>) getIntent().getSerializableExtra("list");

        LogE.LogE("传过来的集合"+listmd.size());
        LinearLayoutManager manager = new LinearLayoutManager(AT_Order_MenDian_Activity.this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter=new AT_Order_MenDian_Adapter(AT_Order_MenDian_Activity.this);
        at_order_jelu_reyc.setAdapter(adapter);
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        // The adapter and this click handler use the same listmd, so a row position indexes
        // straight into it.
        adapter.setmList(listmd);
        adapter.setonItemClick(new AT_Order_MenDian_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The size check skips the lookup when the list is empty.
                if (listmd.size()>0) {
                    Bundle bundle = new Bundle();
                    // Appending "" turns the store id and the remark URL into strings. A null
                    // value becomes the text "null".
                    bundle.putString("shopId", listmd.get(position).getStoreId() + "");
                    bundle.putString("remarkUrl", listmd.get(position).getRemarkUrl() + "");
                    Intent intent = new Intent(AT_Order_MenDian_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // This is called right after startActivity, so the store screen opens with the
                    // slide-in animations instead of the default transition.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
    }



    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        // Back only finishes this screen.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
