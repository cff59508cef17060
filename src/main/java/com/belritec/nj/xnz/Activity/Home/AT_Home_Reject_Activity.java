/*
 * Lists loan-market offers for the rejected case. initView sets up the RecyclerView and a bottom
 * dialog, then calls Api_loanMarket, which posts type "reject" and hands the parsed list to the
 * adapter. Tapping a row calls Api_clickLoanMarket with that row's id, path, name and Android
 * status. Once the server answers, status "app" opens the path in AT_Loan_Web_Activity and any
 * other status passes it to downloadByBrowser. The entry field is shared between loading and row
 * clicks, so a click reads the last response that arrived.
 */
package com.belritec.nj.xnz.Activity.Home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.Loan.AT_Loan_Web_Activity;
import com.belritec.nj.xnz.Adapter.AT_Home_Reject_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Loan_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.BottomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Home_Reject_Activity extends BaseActivity {

    @BindView(R.id.at_home_reject_recy)
    RecyclerView at_home_reject_recy;
    AT_Home_Reject_Adapter adapter;
    /**
     * Starts as an empty object and is replaced by each successful Api_loanMarket response. Row
     * clicks index into its loan-market list by adapter position.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();
    ErrorBean errorBean=new ErrorBean();
    BottomDialog bottomDialog;
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // The dialog is built here, before any click can reach onclick, because the right-image
        // case calls bottomDialog.show() without a null check.
        TDialog();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_home_reject_recy.setLayoutManager(manager);
        adapter = new AT_Home_Reject_Adapter(this);
        at_home_reject_recy.setAdapter(adapter);
        at_home_reject_recy.setNestedScrollingEnabled(false);
        adapter.setonItemClick(new AT_Home_Reject_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Every value is turned into a string with "" + ..., so null fields arrive as the
                // text "null". For example, a null getAndroidStatus() reaches Api_clickLoanMarket
                // as "null" and takes the browser branch.
                Api_clickLoanMarket(""+entry.getData().getLoanMarket().get(position).getLoanMarketId(),""+entry.getData().getLoanMarket().get(position).getDcPath(),""+entry.getData().getLoanMarket().get(position).getDcName(),""+entry.getData().getLoanMarket().get(position).getAndroidStatus());

            }
        });
        // Called last, so the adapter and its click handler exist before the response is
        // delivered.
        Api_loanMarket();
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back,R.id.at_title_right_img})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_title_right_img:
                bottomDialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_home_reject;
    }
//借款市场
    public void Api_loanMarket(){
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // Both requests in this class send key16 filled from Utils.getRandomValue() at call time.
        map.put("key16", Utils.getRandomValue());
        map.put("type","reject");

        String url = "https://api.lender.example/xnzCashLoanApi/cashloan/loanMarket";
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {

            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // The loading dialog is dismissed on every outcome. On a network failure nothing
                // else happens, and the list keeps whatever it showed before.
                DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("借款数据"+response);
                Gson gson=new Gson();
                // The parsed object replaces entry before the list goes to the adapter, so later
                // row clicks index the same list the adapter displays.
                entry=gson.fromJson(response.toString(),AT_Loan_Entry.class);
                adapter.setmList(entry.getData().getLoanMarket());
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String strresponse) {
                DismissLoadDialog();
                LogE.LogE("请求失败: "+strresponse);
                Gson gson=new Gson();
                // Error bodies are parsed as ErrorBean, and its message is shown as a toast. The
                // previous errorBean is overwritten each time.
                errorBean=gson.fromJson(strresponse.toString(),ErrorBean.class);
                AT_Toast.AT_Toast(""+errorBean.getMsg());

            }
        });

    }
    //点击借款市场
    public void Api_clickLoanMarket(String id,String url,String name,String type){
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanMarketId", ""+id);
        // Constant.IP is read when the request is built, so it holds whatever value is set at that
        // moment.
        map.put("ip", ""+Constant.IP);
        String url2 = "https://api.lender.example/xnzCashLoanApi/cashloan/clickLoanMarket";
        OkhttpUtil.okHttpPost(url2, map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Only the exact lowercase "app" opens the in-app page. type is never null here,
                // because the caller always passes "" + value.
                if (type.equals("app")){
                    Bundle bundle=new Bundle();
                    bundle.putString("url", ""+url);
                    bundle.putString("title", ""+name);
                    Intent intent = new Intent(AT_Home_Reject_Activity.this,AT_Loan_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Replaces the default transition with the slide animations. It has to come
                    // right after startActivity to apply to this transition.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    downloadByBrowser(""+url);
                }

            }

            @Override
            public void Errordata(String strresponse) {
                DismissLoadDialog();
                LogE.LogE("请求失败: "+strresponse);
                Gson gson=new Gson();
                errorBean=gson.fromJson(strresponse.toString(),ErrorBean.class);
                AT_Toast.AT_Toast(""+errorBean.getMsg());
            }
        });

    }

    /**
     * Builds the bottom dialog once from the at_home_reject_dialg layout. The at_dia_back view
     * inside it dismisses the dialog, and onclick shows it again later.
     */
    public void TDialog() {
        View view = View.inflate(this, R.layout.at_home_reject_dialg, null);
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        // Touches outside the dialog do not close it, which leaves the at_dia_back view as its
        // close control.
        bottomDialog.setCanceledOnTouchOutside(false);


    }
}
