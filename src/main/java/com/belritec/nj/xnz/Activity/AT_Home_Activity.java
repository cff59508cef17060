/*
 * Shows the home screen: a title, two credit amounts loaded from the server, and two buttons.
 * initView styles the status bar, sets the title and calls Api_refresh. Api_refresh shows a
 * loading dialog, posts a request, parses the reply with Gson into AT_Home_Entry and writes the
 * usable and total credit amounts into the bound TextViews. The views and the click handler are
 * wired by AT_Home_Activity_ViewBinding, and initView reads those views, so binding must come
 * first.
 */
package com.belritec.nj.xnz.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Home_Entry;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Home_Activity extends BaseActivity {

    /**
     * Starts this screen from the given context with an empty extras Bundle, so nothing is passed
     * in.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Home_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_home_money)
    TextView at_home_money;
    @BindView(R.id.at_home_moneyall)
    TextView at_home_moneyall;

    @Override
    public int getLayoutId() {
        return R.layout.at_home;
    }

    /**
     * Holds an empty entry until a refresh succeeds, and is replaced by each successful response
     * after that.
     */
    AT_Home_Entry at_home_entry = new AT_Home_Entry();

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.app_name);
        Api_refresh();
    }


    @OnClick({R.id.at_main_jiekuan, R.id.at_main_huankuan})
    public void onclick(View view) {
        // The first button goes back to MainActivity. CLEAR_TOP with SINGLE_TOP reuses an existing
        // MainActivity in the task and removes everything above it, and finish() closes this
        // screen. The second button opens AT_My_JieKuan_Activity on top and leaves this screen in
        // place.
        switch (view.getId()) {
            case R.id.at_main_jiekuan:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.at_main_huankuan:
                AT_My_JieKuan_Activity.newInstance(AT_Home_Activity.this);
                break;

        }
    }

    public void Api_refresh() {
        // All three callback paths dismiss the dialog shown here; on a failure or an error reply
        // the two amount fields keep their previous text.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.lender.example/xnzCashLoanApi/customer/refresh", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_home_entry = gson.fromJson(response.toString(), AT_Home_Entry.class);
                // Concatenating with an empty string turns each amount into its text form,
                // whatever its type.
                at_home_money.setText("" + at_home_entry.getData().getCreditInfo().getUsableAmount());
                at_home_moneyall.setText("" + at_home_entry.getData().getCreditInfo().getCreditAmount());
            }

            @Override
            public void Errordata(String resp) {
                DismissLoadDialog();
            }
        });

    }

}
