/*
 * Shows the three application steps as tabs over a pager, with a short description on each page
 * and a done mark for each step. The marks come from customer/certifyInfo, which is fetched on
 * every onResume so they reflect progress made on other screens. The next button asks
 * customer/refresh where the application stands and passes the answer to AT_Next_ChannelNo.Next,
 * which picks the screen to open. Neither request shows a loading dialog.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belritec.nj.xnz.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Home_Entry;
import com.belritec.nj.xnz.Entry.AT_Login_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Next_ChannelNo;
import com.belritec.nj.xnz.Utils.AT_Toast;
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

import okhttp3.Call;

/**
 * The application's steps: personal details, ID card, face check, each marked done as
 * customer/certifyInfo says, a page per step telling what it asks, and next, which opens the
 * step that customer/refresh names next.
 */
public class AT_JDD_Message_Activity extends BaseActivity {
    TextView at_title_tv;
    FixedIndicatorView at_order_title;
    ViewPager at_order_vp;
    ImageView at_jdd_ok1;
    ImageView at_jdd_ok2;
    ImageView at_jdd_ok3;
    TextView at_order_xq_next;

    /**
     * CONTENT and PAGES are paired by index. Both must keep three entries, in the same order as
     * the three marks set in Api_certifyInfo.
     */
    String[] CONTENT = {"个人信息", "身份认证", "人脸识别"};
    String[] PAGES = {"填写职业、单位及地址、居住地址和一位紧急联系人。", "拍摄身份证正反面，核对姓名、号码、地址、签发机关和有效期。", "本人正对镜头拍摄一张人脸照片，用于确认是本人申请。"};
    /** Null until customer/certifyInfo answers. */
    AT_Login_Entry.DataBean.CertifyInfoBean certify;

    @Override
    public int getLayoutId() {
        return R.layout.at_jdd_message;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("信息认证");
        List<Fragment> pages = new ArrayList<>();
        for (String text : PAGES) {
            pages.add(Page.newInstance(text));
        }
        // The selected tab takes the first colour at size 19, and the other tabs take the second
        // colour at size 16.
        at_order_title.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this, R.color.c55C8BA), ContextCompat.getColor(this, R.color.c00000060)).setSize(19, 16));
        at_order_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // A limit of three covers every page, so all step pages stay built while the user swipes
        // between them.
        at_order_vp.setOffscreenPageLimit(3);
        // The adapter takes the titles and the pages in the same order, so tab i shows
        // pages.get(i).
        new IndicatorViewPager(at_order_title, at_order_vp).setAdapter(new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, pages));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again on each return, so a step just finished shows done.
        Api_certifyInfo();
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_order_xq_next:
                Api_refresh();
                break;
        }
    }

    /** Opens the step that customer/refresh names next, as the home tab's main button does. */
    public void Api_refresh() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        // On a network failure nothing is shown and the tap simply has no effect.
        OkhttpUtil.okHttpPost("https://api.lease-shop.example/xnzCashLoanApi/customer/refresh", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                AT_Home_Entry.DataBean data = new Gson().fromJson(response, AT_Home_Entry.class).getData();
                // Each value is joined with an empty string, so a null field reaches Next as the
                // text "null" rather than as null.
                AT_Next_ChannelNo.Next(AT_JDD_Message_Activity.this, data.getNext() + "", data.getChannelNo() + "", data.getDownload() + "");
            }

            @Override
            public void Errordata(String data) {
                AT_Toast.AT_Toast(new Gson().fromJson(data, ErrorBean.class).getMsg());
            }
        });
    }

    public void Api_certifyInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/customer/certifyInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // The result is kept in certify as well as being used for the marks below.
                certify = new Gson().fromJson(response, AT_Login_Entry.class).getData().getCertifyInfo();
                // Order matches CONTENT and the marks: contact details, real name, face. A step
                // counts as done only when its value equals "11". Any other value, including null,
                // shows the to-do mark.
                String[] done = {certify.getContactCertify(), certify.getRealCertify(), certify.getFaceCertify()};
                ImageView[] marks = {at_jdd_ok1, at_jdd_ok2, at_jdd_ok3};
                for (int i = 0; i < 3; i++) {
                    marks[i].setImageResource("11".equals(done[i]) ? R.drawable.at_sx_done : R.drawable.at_sx_todo);
                }
            }

            @Override
            public void Errordata(String data) {
                AT_Toast.AT_Toast(new Gson().fromJson(data, ErrorBean.class).getMsg());
            }
        });
    }

    /** A step's page: what the step asks for. */
    public static class Page extends Fragment {
        /**
         * The text travels in the arguments bundle because the framework rebuilds fragments
         * through the no-argument constructor and restores only their arguments.
         */
        public static Page newInstance(String text) {
            Page page = new Page();
            Bundle args = new Bundle();
            args.putString("text", text);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(getContext());
            // Padding is in raw pixels, so its visible size varies with screen density.
            view.setPadding(40, 40, 40, 40);
            view.setText(getArguments().getString("text"));
            return view;
        }
    }
}
