/*
 * Shows the list of supported banks. initView sets up a vertical RecyclerView with
 * AT_ZhiChiYinHang_Adapter and at once asks the server for the list. The reply is parsed into
 * AT_ZhiChiYinHang_Enty, and its bank card list is handed to the adapter. Errors are shown as a
 * toast, and the title back button closes the screen.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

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

import com.belritec.nj.xnz.Adapter.AT_ZhiChiYinHang_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_ZhiChiYinHang_Enty;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_ZhiChiYinHang_Activity extends BaseActivity {
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    AT_ZhiChiYinHang_Adapter adapter;
    /**
     * Starts out non-null and is replaced by each successful reply.
     */
    AT_ZhiChiYinHang_Enty enty = new AT_ZhiChiYinHang_Enty();

    public static void newInstance(Context context) {
        Bundle b = new Bundle();
        Intent intent = new Intent(context, AT_ZhiChiYinHang_Activity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("支持的银行");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        // The adapter is attached before the request is sent, so the callback always has one to
        // fill.
        adapter = new AT_ZhiChiYinHang_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        // Turns off nested scrolling so the list does not pass its scroll gestures to a scrolling
        // parent.
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        Api_supportBankCardList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_zhichiyinhang;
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

    /**
     * The request has only a random key16 value, and each outcome dismisses the loading dialog. A
     * network failure leaves the list empty, with no message.
     */
    public void Api_supportBankCardList() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.loan-host.example/xnzCashLoanApi/customer/supportBankCardList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                enty = gson.fromJson(response.toString(), AT_ZhiChiYinHang_Enty.class);
                // The adapter receives the list from the data section of the parsed reply.
                adapter.setmList(enty.getData().getBankCardList());
            }

            @Override
            public void Errordata(String er) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error text is parsed as JSON, and its message is shown as a toast. Appending
                // "" shows the text "null" when the message is missing.
                errorBean = gson.fromJson(er.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });

    }
}
