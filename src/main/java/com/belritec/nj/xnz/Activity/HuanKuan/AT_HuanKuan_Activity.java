/*
 * Shows the repayment screen for one loan as two tabs, a single-period (or overdue) repayment and
 * a full repayment, each backed by its own fragment in a ViewPager. initView reads loanNo and
 * repayWay from the launching intent before calling initvpfragment, which builds both fragments
 * from those values and picks the tab titles. Each fragment reports its amounts and trial entry
 * back through a callback. The callback fills the header texts and the shared entrys and repayWays
 * fields. Pressing next opens a code dialog, and its result triggers the repayment request built
 * from those shared fields; on success the screen closes and the success screen opens.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_HuanKuan_Entry;
import com.belritec.nj.xnz.Entry.AT_MY_JieKuan_Entry;
import com.belritec.nj.xnz.Fragment.HuanKuan.AT_HuanKuan_All_Fragment;
import com.belritec.nj.xnz.Fragment.HuanKuan.AT_HuanKuan_One_Fragment;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.StringUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.EdText_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 还款
 */
public class AT_HuanKuan_Activity extends BaseActivity {
    /**
     * Set to the most recently initialised instance in initView, so other classes can reach the
     * open screen without being passed a reference.
     */
    public static AT_HuanKuan_Activity at_huanKuan_activity;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;


    HJ_Writer_My_Adapter adapter;

    @BindView(R.id.at_huankuan_principal)
    TextView at_huankuan_principal;
    @BindView(R.id.at_huankuan_text)
    TextView at_huankuan_text;

    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;

    private IndicatorViewPager indicatorViewPager;

    /**
     * Tab titles for the period case (CONTENT) and the overdue case (CONTENT1). Both put the
     * full-repayment tab second, matching the order in which fragments are added to fragmentList.
     */
    String[] CONTENT = new String[]{"本期还款", "全部还款"};
    String[] CONTENT1 = new String[]{"逾期还款", "全部还款"};

    List<Fragment> fragmentList = new ArrayList<Fragment>();
    float unSelectSize = 16;
    /**
     * The selected tab text is 1.1875 times the unselected size, so 16 becomes 19; both sizes go
     * to the tab transition listener.
     */
    float selectSize = unSelectSize * 1.1875f;
    AT_HuanKuan_One_Fragment at_huanKuan_one_fragment;
    AT_HuanKuan_All_Fragment at_huanKuan_all_fragment;
    /**
     * Mode taken from the launching intent; only the values "overdue" and "period" are handled by
     * the label and adapter branches. It is separate from repayWays, which the fragments supply
     * and which is what the server receives.
     */
    public String repayWay = "";

    public String loanNo = "";

    /**
     * Starts this screen with the loan number and repayment mode as extras. initView reads them
     * back under the same keys, so the key names must stay in step.
     */
    public static void newInstance(Context mContext, String loanNo, String repayWay) {
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        Intent intent = new Intent(mContext, AT_HuanKuan_Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_huanKuan_activity = this;
        at_title_tv.setText("还款");

        // getExtras is used without a null check, so the screen must be opened with extras, as
        // newInstance does.
        repayWay = getIntent().getExtras().getString("repayWay");
        loanNo = getIntent().getExtras().getString("loanNo");
        initvpfragment();
    }

    public void initvpfragment() {
        at_huanKuan_one_fragment = AT_HuanKuan_One_Fragment.newInstance(loanNo, repayWay);
        at_huanKuan_all_fragment = AT_HuanKuan_All_Fragment.newInstance(loanNo, repayWay);
        // Callback from the single-period tab. s is shown as the headline amount and s1 as the
        // total in the summary text. The entry and s2 overwrite the shared fields used by the
        // repayment request, so whichever tab reported last decides what is paid.
        at_huanKuan_one_fragment.setF_TO_A(new AT_HuanKuan_One_Fragment.F_TO_A() {
            @Override
            public void onf_to_a(String s, String s1, AT_HuanKuan_Entry at_huanKuan_entry, String s2) {
                entrys = at_huanKuan_entry;
                repayWays = s2;
                // Example: with s = 1000 and s1 = 5000, the headline shows 1000 and the summary
                // names 5000 as the total and 1000 as the overdue amount, both formatted by
                // num2thousand00.
                if (repayWay.equals("overdue")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(s));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(s1) + "元," +
                            "逾期待还本金" + StringUtil.num2thousand00(s) + "元");
                }
                if (repayWay.equals("period")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(s));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(s1) + "元," +
                            "本期应还本金" + StringUtil.num2thousand00(s) + "元");
                }
            }
        });
        // Same as the single-period callback, except the headline shows s1, the total, since this
        // tab pays everything.
        at_huanKuan_all_fragment.setF_TO_A(new AT_HuanKuan_All_Fragment.F_TO_A() {
            @Override
            public void onf_to_a(String s, String s1, AT_HuanKuan_Entry at_huanKuan_entry, String s2) {
                entrys = at_huanKuan_entry;
                repayWays = s2;
                if (repayWay.equals("overdue")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(s1));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(s1) + "元," +
                            "逾期待还本金" + StringUtil.num2thousand00(s) + "元");
                }
                if (repayWay.equals("period")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(s1));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(s1) + "元," +
                            "本期应还本金" + StringUtil.num2thousand00(s) + "元");
                }

            }
        });

        fragmentList.add(at_huanKuan_one_fragment);
        fragmentList.add(at_huanKuan_all_fragment);

        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.c55C8BA)
                , ContextCompat.getColor(this, R.color.c00000060)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));

        // A limit of 2 covers both pages, so neither fragment is torn down when the other tab is
        // shown.
        hj_writer_vp.setOffscreenPageLimit(2);
        //    设置适配器
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        // Titles follow the mode while the fragment order stays the same; for any other repayWay
        // value no adapter is assigned here.
        if (repayWay.equals("overdue")) {
            adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT1, fragmentList);
        }
        if (repayWay.equals("period")) {
            adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        }
        indicatorViewPager.setAdapter(adapter);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                T_Dialog();
                break;
        }
    }

    EdText_Dialog edText_dialog;

    public void T_Dialog() {
        // Uses the phone from the entry last delivered by a fragment callback, so a callback must
        // have filled entrys before next is pressed. The "repay" tag is the same one later sent as
        // authType.
        edText_dialog = new EdText_Dialog(AT_HuanKuan_Activity.this, R.style.dialog_center, "" + entrys.getData().getRepayTrial().getPhone(), "repay");
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onTextSend() {

            }

            @Override
            public void dismiss() {
            }

            // Only onNext acts: its text becomes the authCode of the repayment request.
            @Override
            public void onNext(String s) {
                Api_payApply("" + s);
            }
        });

    }

    /**
     * Trial data shared by the fragment callbacks, the dialog and the request; each callback
     * replaces it whole.
     */
    public AT_HuanKuan_Entry entrys = new AT_HuanKuan_Entry();

    /**
     * Repayment way reported by the fragments; it is sent as repayWay in the request.
     */
    public String repayWays = "";

    /**
     * Posts the repayment with a fresh key16 value, the dialog's code, and the amount, loan
     * number, total and period from the stored trial entry. The loading dialog is dismissed on
     * every outcome, but only success closes the code dialog.
     */
    public void Api_payApply(String string) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("amount", "" + entrys.getData().getRepayTrial().getPrincipal());
        map.put("authCode", "" + string);
        map.put("authType", "repay");
        map.put("loanNo", "" + entrys.getData().getRepayTrial().getLoanNo());
        map.put("repayWay", "" + repayWays);
        map.put("totalAmount", "" + entrys.getData().getRepayTrial().getTotalAmount());
        map.put("periods", "" + entrys.getData().getRepayTrial().getPeriod());
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/payApply", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // On success, closes the dialog and the loan list and loan detail screens through
                // their static references when they are open. It then finishes this screen and
                // opens the success screen.
                edText_dialog.dismiss();
                if (AT_My_JieKuan_Activity.at_my_jieKuan_activity != null) {
                    AT_My_JieKuan_Activity.at_my_jieKuan_activity.finish();
                }
                if (AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity != null) {
                    AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity.finish();
                }
                finish();
                Intent intent = new Intent(AT_HuanKuan_Activity.this, AT_HuanKuan_OK_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            // The error text is parsed as an ErrorBean and its msg is shown; the code dialog stays
            // open.
            @Override
            public void Errordata(String errmsg) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errmsg.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    ErrorBean errorBean = new ErrorBean();

    /**
     * Posts only a fresh key16 and keeps the parsed loan list in at_my_jieKuan_entry. Failure and
     * error replies just dismiss the loader and leave the previous value in place.
     */
    public void Api_cashList() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/repay/cashList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_my_jieKuan_entry = gson.fromJson(response.toString(), AT_MY_JieKuan_Entry.class);
            }

            @Override
            public void Errordata(String errmsg) {
                DismissLoadDialog();
            }
        });
    }

    public String phone;

    AT_MY_JieKuan_Entry at_my_jieKuan_entry = new AT_MY_JieKuan_Entry();

}
