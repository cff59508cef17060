/*
 * Lists the user's bank cards, fetching them from the server each time the screen resumes, and
 * shows an empty-state panel when the list is empty or the request fails. initView reads the
 * "tpye" extra and sets up the RecyclerView with AT_Card_Adapter. It also uses Constant.ChannelNo
 * to decide whether the header add button shows and what a card tap does. Api_bankCard replaces
 * at_jieKuan_ka_entry with each parsed response, and the item-click handler reads cards by
 * position from that same object, so a tap depends on the latest response having arrived.
 */
package com.belritec.nj.xnz.Activity.My;

import android.annotation.SuppressLint;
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

import com.belritec.nj.xnz.Adapter.AT_Card_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_JieKuan_Ka_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Card_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.hj_title_white_right)
    TextView hj_title_white_right;
    @BindView(R.id.at_card_nolist)
    LinearLayout at_card_nolist;
    /**
     * Created once in initView and refilled by every Api_bankCard response.
     */
    AT_Card_Adapter adapter;
     /**
      * Starts as "0" but is overwritten in initView from the launching intent, which must carry
      * extras with a "tpye" key because getExtras() is used without a check.
      */
     String tpye = "0";
    /**
     * Starts empty and is replaced by each parsed response; card taps index into its
     * getData().getBankCards() list.
     */
    AT_JieKuan_Ka_Entry at_jieKuan_ka_entry = new AT_JieKuan_Ka_Entry();
    @Override
    @SuppressLint("WrongConstant")
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        tpye =  getIntent().getExtras().getString("tpye");

        at_title_tv.setText("银行卡管理");
        // The add button in the header shows only for channel "belritec". "xiaoy" and every other
        // channel hide it.
        if (Constant.ChannelNo.equals("belritec")) {
            hj_title_white_right.setVisibility(View.VISIBLE);
        }else if (Constant.ChannelNo.equals("xiaoy")) {
            hj_title_white_right.setVisibility(View.GONE);
        }else{
            hj_title_white_right.setVisibility(View.GONE);
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_Card_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        at_order_jelu_reyc.setNestedScrollingEnabled(false);

        // positon is the adapter position, used directly as the index into the list last handed to
        // the adapter by Api_bankCard.
        adapter.setonItemClick(new AT_Card_Adapter.onItemClick() {
            @Override
            public void onItemClick(int positon) {
                // For "belritec", a tap returns the card only when tpye is "1": result code 10004
                // with bankName, bankcardNo and url, then the screen closes. Other channels except
                // "xiaoy" open the bind-card screen. For "xiaoy" taps do nothing.
                if (Constant.ChannelNo.equals("belritec")) {
                    if (tpye.equals("1")) {
                        Intent intent = new Intent();
                        // Prefixing "" turns a null field into the string "null", so each extra is
                        // always a non-null String.
                        intent.putExtra("bankName", "" + at_jieKuan_ka_entry.getData().getBankCards().get(positon).getBankName());
                        intent.putExtra("bankcardNo", "" + at_jieKuan_ka_entry.getData().getBankCards().get(positon).getBankcardNo());
                        intent.putExtra("url", "" + at_jieKuan_ka_entry.getData().getBankCards().get(positon).getUrl());
                        setResult(10004, intent);
                        finish();
                    }
                }else if (!Constant.ChannelNo.equals("xiaoy")) {
                    Bundle bundle = new Bundle();
                    // A card tap opens AT_Bang_Card_Activity with "tpye" set to "1", while the
                    // header button below passes "0".
                    bundle.putString("tpye", "1");
                    Intent intent = new Intent(AT_Card_Activity.this, AT_Bang_Card_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Called right after startActivity so the slide animations apply to this
                    // transition.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initView reloads the list each time the user returns, for
        // example after AT_Bang_Card_Activity finishes, so a newly added card shows up.
        super.onResume();
        LogE.LogCs("111111111");
        Api_bankCard();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_card;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.hj_title_white_right})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            // This button is visible only for channel "belritec", so channels other than "xiaoy"
            // reach AT_Bang_Card_Activity only through a card tap.
            case R.id.hj_title_white_right:
                Bundle bundle = new Bundle();
                bundle.putString("tpye", "0");
                Intent intent = new Intent(AT_Card_Activity.this, AT_Bang_Card_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }

    public void Api_bankCard(){
        HashMap<String, String> mapParams = new HashMap<>();
        // The same key16 value goes into the request and into the adapter along with the list, so
        // the adapter gets exactly the value the server received.
        String key16 = Utils.getRandomValue();
        mapParams.put("key16", key16);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/customer/bankCard", mapParams, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request shows the empty-state panel but leaves the adapter holding its
                // previous list.
                at_card_nolist.setVisibility(View.VISIBLE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("绑卡信息"+response.toString());
                Gson gson = new Gson();
                // Card taps read this field, so their positions line up with the list passed to
                // the adapter from the same response.
                at_jieKuan_ka_entry = gson.fromJson(response.toString(), AT_JieKuan_Ka_Entry.class);
                // A non-empty list is shown in the adapter. An empty list also empties the adapter
                // and shows the empty-state panel.
                if (at_jieKuan_ka_entry.getData().getBankCards().size()>0){
                    adapter.setmList(at_jieKuan_ka_entry.getData().getBankCards(),key16);
                    at_card_nolist.setVisibility(View.GONE);
                }else{
                    adapter.setmList(at_jieKuan_ka_entry.getData().getBankCards(),key16);
                    at_card_nolist.setVisibility(View.VISIBLE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String errordate) {
                // Like onFailure, this shows the empty-state panel without touching the adapter.
                at_card_nolist.setVisibility(View.VISIBLE);
            }
        });
    }
}
