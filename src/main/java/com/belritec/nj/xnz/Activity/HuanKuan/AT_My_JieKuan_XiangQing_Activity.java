/*
 * Shows the details of one loan, identified by the loan number passed in the launch extras. A
 * header is filled from a cash-amount request, and three swipeable tabs (repayment progress,
 * repayment records, loan description) are each built with the same loan number. Launch extras
 * decide whether the bottom bar and the repay button appear. Tapping repay asks the progress
 * fragment whether the loan is overdue and whether today is a due day, and picks a repay way from
 * those answers. It then calls the trial endpoint and, on success, opens the matching repayment
 * screen. A static field exposes the live instance while it exists.
 */
package com.belritec.nj.xnz.Activity.HuanKuan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_My_JIeKuan_XiangQing_Entry;
import com.belritec.nj.xnz.Fragment.HuanKuan.AT_HuanKuanJiLu_Fragment;
import com.belritec.nj.xnz.Fragment.HuanKuan.AT_JieKuanShuoMing_Fragment;
import com.belritec.nj.xnz.Fragment.HuanKuan.AT_My_JieKuan_JinDu_Fragment;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.StringUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AT_My_JieKuan_XiangQing_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_jiekuan_xiangqing_tile)
    TextView at_jiekuan_xiangqing_tile;
    @BindView(R.id.at_jiekuan_xiangqing_moeny)
    TextView at_jiekuan_xiangqing_moeny;
    @BindView(R.id.at_jiekuan_xiangqing_lx)
    TextView at_jiekuan_xiangqing_lx;
    @BindView(R.id.at_jiekuan_xiangqing_fx)
    TextView at_jiekuan_xiangqing_fx;
    @BindView(R.id.at_next)
    TextView at_next;  //去还款
    @BindView(R.id.hj_writer_title33)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.atyinying)
    RelativeLayout atyinying;

    private IndicatorViewPager indicatorViewPager;
    HJ_Writer_My_Adapter adapter;
    /**
     * Tab titles handed to the adapter together with fragmentList; they are in the same order as
     * the fragments added in initvpfragment: progress, records, description.
     */
    String[] CONTENT = new String[]{"还款进度", "还款记录", "借款说明"};
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    float unSelectSize = 16; //非选中状态时检测项文本大小
    /**
     * 16 × 1.1875 = 19, so the selected tab's text grows from 16 to 19 while the colour transition
     * runs.
     */
    float selectSize = unSelectSize * 1.1875f; //选中状态下检测项文本大小

    AT_My_JieKuan_JinDu_Fragment at_my_jieKuan_jinDu_fragment;
    AT_HuanKuanJiLu_Fragment at_huanKuanJiLu_fragment;
    AT_JieKuanShuoMing_Fragment at_jieKuanShuoMing_fragment;

    public String loanNo = ""; //借款单号
    /**
     * Only the exact string "1" makes at_next visible in initView; any other value hides it.
     */
    public String type = ""; //传1展示去还款，其他页面不显示去还款按钮
    public boolean isRepay = false; //为true时显示底部栏


    /**
     * Starts the screen instead of returning an instance; the three extra keys here must match the
     * ones read back in initView.
     */
    public static void newInstance(Context context, String loanNo, String type,boolean isRepay) {
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("type", type);
        bundle.putBoolean("isRepay",isRepay);
        Intent intent = new Intent(context, AT_My_JieKuan_XiangQing_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan_xiangqing;
    }

    /**
     * Replaced by each successful cash-amount response, so it holds the last parsed header data.
     */
    AT_My_JIeKuan_XiangQing_Entry entry = new AT_My_JIeKuan_XiangQing_Entry();
    ErrorBean errorBean = new ErrorBean();

    //获取本页面的一个对象
    public static AT_My_JieKuan_XiangQing_Activity at_my_jieKuan_xiangQing_activity;

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // The static field points to the most recently initialised instance of this screen until it
        // is destroyed.
        at_my_jieKuan_xiangQing_activity = this;
        // Reads the extras written by newInstance; the screen expects to be launched with them.
        loanNo = getIntent().getExtras().getString("loanNo");
        type = getIntent().getExtras().getString("type");
        isRepay = getIntent().getExtras().getBoolean("isRepay");

        // The overlay and the bottom bar are always shown or hidden together, driven only by the
        // isRepay extra.
        if(isRepay==true){
            atyinying.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
        }else {
            atyinying.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
        }



        at_title_tv.setText("借款详情");


        //获取借款金额信息
        Api_cashAmount(loanNo);

        //调用viewpager
        initvpfragment();


        // Runs after initvpfragment, so the button's visibility is settled once the tabs exist.
        if (type.equals("1")) {
            at_next.setVisibility(View.VISIBLE);
        } else {
            at_next.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the three tab fragments from loanNo and binds them to the indicator and pager.
     * fragmentList is only appended to, so this is called once per screen, from initView, after
     * loanNo is set.
     */
    public void initvpfragment() {

        at_my_jieKuan_jinDu_fragment = AT_My_JieKuan_JinDu_Fragment.newInstance(loanNo);
        at_huanKuanJiLu_fragment = AT_HuanKuanJiLu_Fragment.newInstance(loanNo);
        at_jieKuanShuoMing_fragment = AT_JieKuanShuoMing_Fragment.newInstance(loanNo);


        // Adding order fixes the tab order and must stay aligned with CONTENT.
        fragmentList.add(at_my_jieKuan_jinDu_fragment);
        fragmentList.add(at_huanKuanJiLu_fragment);
        fragmentList.add(at_jieKuanShuoMing_fragment);


        /*
         * 设置滚动监听，监听滚动时contentView和indicator的变化
         */
        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener().setColor(
                ContextCompat.getColor(this, R.color.c55C8BA),
                ContextCompat.getColor(this, R.color.c00000060))
                .setSize(selectSize, unSelectSize));

        /**
         * 设置滚动时的样式
         */
        hj_writer_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));

        /*
         * 设置ViewPager最多缓存的页面个数
         */
        hj_writer_vp.setOffscreenPageLimit(3);

        /**
         * indicator与ViewPager绑定
         */
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        // The adapter receives the titles, the fragments and the activity's fragment manager; the
        // pager keeps up to three offscreen pages, so all tabs stay alive while swiping.
        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);


    }

    @OnClick({R.id.at_title_back, R.id.at_next})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View view) {
        // Both bound views route here; ids other than the two cases are ignored.
        int id = view.getId();
        switch (id) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:  //判断是否逾期
                // Depends on the progress fragment created in initvpfragment; its answers alone
                // choose the repay way.
                String is_yuqi = at_my_jieKuan_jinDu_fragment.IS_YuQi();
                boolean is_Day = at_my_jieKuan_jinDu_fragment.IS_Day();
                LogE.LogE("is_yuqi" + is_yuqi);
                LogE.LogE("今天是否是还款日" + is_Day);

                // Overdue wins over the date check. Example: is_yuqi "0" and is_Day false give
                // "clear", which later opens AT_HuanKuan_TiQian_Activity; is_yuqi "0" and is_Day
                // true give "period".
                if (is_yuqi.equals("1")) { //不管当前时间多长，逾期就走逾期接口 overdue
                    Api_payTrial(loanNo, "overdue");

                } else {//repayWay 为overdue 逾期还款 period 正常还款  clear 提前结清
                    if (is_Day == true) {  //今天是还款日，就走正常还款接口 period
                        Api_payTrial(loanNo, "period");
                    } else {  //今天不是还款日，就走提前还款 开启新的页面 clear
                        Api_payTrial(loanNo, "clear");
                    }

                }
                break;


        }
    }


    //获取借款及应还金额
    public void Api_cashAmount(String loanNo) {
        // The loading dialog shown here is dismissed in every callback path: failure, response and
        // error data.
        ShowLoadDialog();

        Map<String, String> params = new HashMap<>();
        // A fresh random key16 goes with each request, as in Api_payTrial.
        params.put("key16", "" + Utils.getRandomValue());
        params.put("loanNo", "" + loanNo);
        OkhttpUtil.okHttpPost("https://loan-api.example/xnzCashLoanApi/repay/cashAmount", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Every header value is then read through getData().getLoanJson(), so the response
                // must carry that nested object.
                entry = gson.fromJson(response.toString(), AT_My_JIeKuan_XiangQing_Entry.class);
                // Builds "借" + formatted loan amount + "元丨" + first and last repay dates joined by
                // "-" + "丨共" + deadline + "期".
                at_jiekuan_xiangqing_tile.setText("借" +
                        StringUtil.num2thousand00("" + entry.getData().getLoanJson().getLoanAmount()) + "元丨" +
                        entry.getData().getLoanJson().getFirstRepayDate() + "-" + entry.getData().getLoanJson().getLastRepayDate() + "丨共" +
                        entry.getData().getLoanJson().getLoanDeadline() + "期");

                at_jiekuan_xiangqing_moeny.setText(StringUtil.num2thousand00(entry.getData().getLoanJson().getRepayAmount()));

                at_jiekuan_xiangqing_lx.setText("含利息" + StringUtil.num2thousand00(entry.getData().getLoanJson().getInterest()) + "元");

                // String comparison: the penalty text is cleared only when defaut is exactly
                // "0.00"; any other spelling, such as "0", still shows the penalty suffix.
                if (entry.getData().getLoanJson().getDefaut().equals("0.00")) {
                    at_jiekuan_xiangqing_fx.setText("");
                } else {
                    at_jiekuan_xiangqing_fx.setText("，罚息" + StringUtil.num2thousand00(entry.getData().getLoanJson().getDefaut()) + "元");
                }
            }

            @Override
            public void Errordata(String response) {
                // On error data the header keeps whatever the layout shows by default.
                DismissLoadDialog();
            }
        });
    }

    //判断开启哪个还款方式
    //repayWay 为overdue 逾期还款 period 正常还款 clear 提前结清
    public void Api_payTrial(final String loanNo, final String repayWay) {
        // Shown again here because each repay tap issues its own trial request.
        ShowLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("key16", "" + Utils.getRandomValue());
        params.put("loanNo", "" + loanNo);
        params.put("repayWay", "" + repayWay);
        // A successful response body is not parsed; the screen to open depends only on the
        // repayWay chosen by onclick.
        OkhttpUtil.okHttpPost("https://loan-api.example/xnzCashLoanApi/repay/payTrial", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                // "overdue" and "period" both open AT_HuanKuan_Activity with repayWay in the
                // extras; any other value opens AT_HuanKuan_TiQian_Activity marked "clear".
                DismissLoadDialog();
                //判断传过来的repayWay参数，开启对应对应的还款界面
                if (repayWay.equals("overdue")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("loanNo", loanNo);
                    bundle.putString("repayWay", "overdue");
                    Intent intent = new Intent(AT_My_JieKuan_XiangQing_Activity.this, AT_HuanKuan_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Must follow startActivity so the slide animation applies to this transition.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);  //滑动动画
                } else if (repayWay.equals("period")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("loanNo", loanNo);
                    bundle.putString("repayWay", "period");
                    Intent intent = new Intent(AT_My_JieKuan_XiangQing_Activity.this, AT_HuanKuan_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);  //滑动动画
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("loanNo", loanNo);
                    bundle.putString("repayWay", "clear");
                    Intent intent = new Intent(AT_My_JieKuan_XiangQing_Activity.this, AT_HuanKuan_TiQian_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);  //滑动动画

                }
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();

                Gson gson = new Gson();
                // The error body is parsed as ErrorBean and its message is toasted; the user stays
                // on this screen.
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });


    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only when it still points at this instance, so a newer screen
        // that replaced it keeps its reference.
        if (at_my_jieKuan_xiangQing_activity == this) {
            at_my_jieKuan_xiangQing_activity = null;
        }
    }
}
