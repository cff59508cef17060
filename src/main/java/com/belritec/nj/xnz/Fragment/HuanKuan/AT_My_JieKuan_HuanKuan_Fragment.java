/*
 * Lists one group of the user's loans from repay/cashList in a recycler, and swaps in an empty
 * panel when there are none. initView wires the layout manager, adapter and tap listener, then
 * starts the request. Every outcome of the request ends in show, so the panel always matches list.
 * The settled-loans subclass reuses all of this and changes only two methods: loans, which picks
 * the group out of the reply, and open, which decides how a tapped loan opens.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.belritec.nj.xnz.Adapter.HuanKuan.AT_My_JieKuan_Adapter;
import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Entry.AT_MY_JieKuan_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The user's loans in repayment (repay/cashList); a tap opens the loan's details with the repay
 * button. AT_My_JieKuan_JieQing_Fragment shows the settled ones the same way.
 */
public class AT_My_JieKuan_HuanKuan_Fragment extends BaseFragment {
    RecyclerView at_my_jiekuan_huankuan_recy;
    View at_my_nolist;
    AT_My_JieKuan_Adapter adapter;
    /**
     * Starts empty, so a failed first request shows the empty panel. open reads positions from
     * this list, so it must stay the same list the adapter shows.
     */
    List<AT_MY_JieKuan_Entry.DataBean.LoanBean> list = new ArrayList<>();

    public static AT_My_JieKuan_HuanKuan_Fragment newInstance() {
        return new AT_My_JieKuan_HuanKuan_Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_jindu_fragment;
    }

    /** This tab's loans out of the reply. */
    List<AT_MY_JieKuan_Entry.DataBean.LoanBean> loans(AT_MY_JieKuan_Entry.DataBean data) {
        return data.getRepayList();
    }

    /** Opens the details of the loan at position: type "1" and isRepay show the repay button. */
    void open(int position) {
        // Positions arrive from the adapter, which was given this same list in onResponse.
        AT_My_JieKuan_XiangQing_Activity.newInstance(getActivity(), list.get(position).getLoanNo(), "1", true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        at_my_jiekuan_huankuan_recy = rootView.findViewById(R.id.at_my_jiekuan_huankuan_recy);
        at_my_nolist = rootView.findViewById(R.id.at_my_nolist);
        at_my_jiekuan_huankuan_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AT_My_JieKuan_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_My_JieKuan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                open(position);
            }
        });
        Api_cashList();
    }

    public void Api_cashList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/cashList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                show();
            }

            @Override
            public void onResponse(String response) {
                // list is replaced rather than refilled, and the same object goes to the adapter
                // so that open and the rows agree on positions.
                list = loans(new Gson().fromJson(response, AT_MY_JieKuan_Entry.class).getData());
                adapter.setmList(list);
                show();
            }

            @Override
            public void Errordata(String errmsg) {
                show();
            }
        });
    }

    /** The list when it has loans, else the empty panel. */
    void show() {
        // Both views are set on every call, so one call after any outcome is enough.
        at_my_nolist.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        at_my_jiekuan_huankuan_recy.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
