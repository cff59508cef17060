/*
 * Shows the user's message list: initView styles the status bar, sets the title, attaches a
 * vertical RecyclerView with its adapter, and then requests the message center from the server.
 * The POST response is parsed with Gson; a non-empty list goes to the adapter and the list
 * container is shown, while failure, an error reply or an empty list shows the placeholder
 * instead. The adapter is created in initView before the request is sent, and the three callbacks
 * depend on it and on the bound layouts. Tapping any item opens the web screen with a fixed
 * address and title.
 */
package com.belritec.nj.xnz.Activity.My;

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

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.Adapter.AT_My_News_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_My_News_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_My_News_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;

    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;

    @BindView(R.id.at_new_list)
    LinearLayout at_new_list;

    AT_My_News_Adapter adapter;
    //消息接口类
    AT_My_News_Entry entry =new AT_My_News_Entry();
    //初始化适配器需要的集合
    List<AT_My_News_Entry.DataBean.MsgListBean>list=new ArrayList<>();

    /**
     * 活动跳转方法
     * @param context
     */
    public static void newInstance(Context context) {
        // The bundle is empty, so the screen is started with no extras and takes nothing from its
        // caller.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_My_News_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        // Dark status bar icons at 0.2 alpha on a white bar; fitsSystemWindows keeps content from
        // drawing under the bar.
        ImmersionBar .with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();  //初始化
        at_title_tv.setText(R.string.at_my_newstitle);
        //设置布局管理器
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(layoutManager);
        //为RecyClerView设置适配器
        adapter =new AT_My_News_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        // The position argument is not used, so every message opens the same page with the same
        // title.
        adapter.setonItemClick(new AT_My_News_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url","https://map.baidu.com/@12959238.56,4825347.47,12z");
                bundle.putString("title","详情");
                Intent intent = new Intent(AT_My_News_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // The slide animation has to be set right after startActivity to apply to this
                // transition.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        // Issued last so the adapter and views used in the callbacks are already set up.
        Api_msgCenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_news_list;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
    public void Api_msgCenter() {

        // The loading dialog opened here is closed at the start of each of the three callbacks
        // below.
        ShowLoadDialog();

        HashMap<String, String> map = new HashMap<>();

        // key16 gets a fresh random value on each call.
        map.put("key16", Utils.getRandomValue());

        OkhttpUtil.okHttpPost("https://shop-api.example/xnzShopApi/appconfig/msgCenter", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();

                // A network failure shows the empty placeholder and hides the list.
                at_order_nolist.setVisibility(LinearLayout.VISIBLE);//显示控件
                at_new_list.setVisibility(LinearLayout.GONE);//隐藏控件

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();

                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_My_News_Entry.class);
                list=entry.getData().getMsgList();
                // If the list is null neither container's visibility changes; if it has, say, 3
                // messages they go to the adapter and the list is shown; with 0 the placeholder is
                // shown.
                if (list!=null){
                    if (list.size()>0){
                        adapter.setmList(list);
                        at_new_list.setVisibility(LinearLayout.VISIBLE);//显示控件
                        at_order_nolist.setVisibility(LinearLayout.GONE);//隐藏控件
                    }else {
                        at_new_list.setVisibility(LinearLayout.GONE);//隐藏控件
                        at_order_nolist.setVisibility(LinearLayout.VISIBLE);//显示控件
                    }
                }

            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String data) {
                // A server error reply is handled like a failure: dialog closed, placeholder
                // shown.
                DismissLoadDialog();
                at_new_list.setVisibility(LinearLayout.GONE);//隐藏控件
                at_order_nolist.setVisibility(LinearLayout.VISIBLE);//显示控件
            }
        });

    }

}
