/*
 * Shows the repayment plan of one loan as a vertical list. newInstance puts the loan number in the
 * arguments, and initView reads it back, posts it to the repayPlan endpoint and sets up the
 * RecyclerView and adapter. The response is parsed with Gson into entry, whose plan list goes to
 * the adapter, and IS_YuQi and IS_Day scan that same entry.
 */
package com.belritec.nj.xnz.Fragment.HuanKuan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belritec.nj.xnz.Adapter.HuanKuan.AT_HuanKuanJinDu_Adapter;
import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Entry.AT_HuanKuanJinDu_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AT_My_JieKuan_JinDu_Fragment extends BaseFragment {
    @BindView(R.id.at_my_jiekuan_huankuan_recy)
    RecyclerView at_my_jiekuan_huankuan_recy;
    AT_HuanKuanJinDu_Adapter adapter;
    String loanNo = "";
    /**
     * Every parsed response replaces this object, so it only starts out empty until the first
     * reply arrives.
     */
    AT_HuanKuanJinDu_Entry entry = new AT_HuanKuanJinDu_Entry();

    public static AT_My_JieKuan_JinDu_Fragment newInstance(String loanNo) {
        AT_My_JieKuan_JinDu_Fragment fragment = new AT_My_JieKuan_JinDu_Fragment();
        Bundle bundle = new Bundle();
        // The String is stored with putSerializable but read back with getString under the same
        // key, which works because a String is Serializable.
        bundle.putSerializable("loanNo", loanNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_jindu_fragment;
    }

    @Override
    protected void initView(Bundle args) {
        loanNo = getArguments().getString("loanNo");
        Api_repayPlan(loanNo);
        initall();
    }

    /**
     * Fetches the plan again for the loanNo already read from the arguments.
     */
    public void API_All() {
        Api_repayPlan(loanNo);
    }

    //遍历看是否有逾期
    public String IS_YuQi() {
        // Returns "1" if any plan entry has repayStatus "20", else "0", including for an empty
        // list; the loop keeps scanning after a match.
        String is = "0";
        for (int i = 0; i < entry.getData().getPlanList().size(); i++) {
            if (entry.getData().getPlanList().get(i).getRepayStatus().equals("20")) {
                is = "1";
            }
        }
        return is;
    }

    //遍历是否有当前时间数据
    public boolean IS_Day() {
        // Only entries with isCurrent 1 are checked, and each match overwrites isday, so with two
        // current entries the later one decides; with none it stays false.
        boolean isday = false;
        for (int i = 0; i < entry.getData().getPlanList().size(); i++) {
            if (entry.getData().getPlanList().get(i).getIsCurrent() == 1) {
                isday = Utils.isToday(entry.getData().getPlanList().get(i).getRepayTime());
            }
        }
        return isday;
    }

    public void initall() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        at_my_jiekuan_huankuan_recy.setLayoutManager(mLayoutManager);
        adapter = new AT_HuanKuanJinDu_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_HuanKuanJinDu_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    public void Api_repayPlan(String loan) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // key16 gets a new value from Utils.getRandomValue on every call.
        paramMap.put("key16", Utils.getRandomValue());
        paramMap.put("loanNo", loan);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/repayPlan", paramMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Each callback path dismisses the loading dialog, so it closes on failure, on
                // error data and on success alike.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_HuanKuanJinDu_Entry.class);
                // The adapter receives the list from the new entry, so the rows shown and the list
                // IS_YuQi and IS_Day scan come from the same response.
                adapter.setmList(entry.getData().getPlanList());
            }

            @Override
            public void Errordata(String errormsg) {
                DismissLoadDialog();
            }
        });
    }
}
