/*
 * Shows the repayment records of one loan in a list, and switches to an empty-state layout when
 * there are no records or the request fails. newInstance stores the loan number as an argument.
 * initView reads it back, sends the recordList request and builds the adapter. The request
 * callback later fills that adapter and chooses which of the two views is visible. API_All sends
 * the request again for the stored loan number.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belritec.nj.xnz.Adapter.HuanKuan.AT_HuanKuanJiLu_Adapter;
import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Entry.AT_HuakKuanJiLu_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AT_HuanKuanJiLu_Fragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_jindu_fragment;
    }

    @BindView(R.id.at_my_jiekuan_huankuan_recy)
    RecyclerView at_my_jiekuan_huankuan_recy;
    /**
     * Created in initall, and onResponse hands the fetched records to it through setmList.
     */
    AT_HuanKuanJiLu_Adapter adapter;
    @BindView(R.id.at_my_nolist)
    LinearLayout at_my_nolist;
    /**
     * loanNo is stored as the "loanNo" argument and read back with getString in initView, so it
     * must be a String.
     */
    public static AT_HuanKuanJiLu_Fragment newInstance(String loanNo) {
        AT_HuanKuanJiLu_Fragment contentFragment = new AT_HuanKuanJiLu_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanNo", loanNo);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }
    /**
     * Empty until initView copies in the argument; API_All sends whatever value is stored here.
     */
    String loanNo = "";
    /**
     * Each parsed response replaces this object completely.
     */
    AT_HuakKuanJiLu_Entry entry = new AT_HuakKuanJiLu_Entry();
    @Override
    protected void initView(Bundle savedInstanceState) {
        // This reads the value newInstance stored. The request goes out before initall creates the
        // adapter that the response callback fills.
        loanNo = getArguments().getString("loanNo");
        Api_recordList(loanNo);
        initall();
    }

    public void API_All()
    {
        Api_recordList(loanNo);
    }
    public void initall() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        at_my_jiekuan_huankuan_recy.setLayoutManager(layoutManager);
        adapter = new AT_HuanKuanJiLu_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_HuanKuanJiLu_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /*
    还款记录
     */
    public void Api_recordList(String loanNo)
    {
        HashMap<String,String> param = new HashMap<>();
        // key16 gets a fresh value from Utils.getRandomValue on every request.
        param.put("key16", Utils.getRandomValue());
        param.put("loanNo",loanNo);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/recordList", param, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // A transport failure, an Errordata reply and a null or empty list all end in the
                // same state: the empty-state layout is shown and the list is hidden.
                DismissLoadDialog();
                at_my_nolist.setVisibility(View.VISIBLE);
                at_my_jiekuan_huankuan_recy.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Gson maps the whole response body onto the entry type, and the result replaces
                // the field.
                entry = gson.fromJson(response.toString(), AT_HuakKuanJiLu_Entry.class);
                // Two cases lead to the empty view: a missing list and a list of size zero. Only a
                // list with at least one record goes to the adapter and is made visible.
                if (null!=entry.getData().getRepayRecordList())
                {
                    if (entry.getData().getRepayRecordList().size()>0)
                    {
                        adapter.setmList(entry.getData().getRepayRecordList());
                        at_my_nolist.setVisibility(View.GONE);
                        at_my_jiekuan_huankuan_recy.setVisibility(View.VISIBLE);
                    }
                    else{
                        at_my_nolist.setVisibility(View.VISIBLE);
                        at_my_jiekuan_huankuan_recy.setVisibility(View.GONE);
                    }
                }
                else
                {
                    at_my_nolist.setVisibility(View.VISIBLE);
                    at_my_jiekuan_huankuan_recy.setVisibility(View.GONE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String message) {
              DismissLoadDialog();
                at_my_nolist.setVisibility(View.VISIBLE);
                at_my_jiekuan_huankuan_recy.setVisibility(View.GONE);
            }
        });
    }
}
