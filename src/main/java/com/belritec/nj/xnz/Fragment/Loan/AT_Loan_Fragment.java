/*
 * Shows a paged list of loan-market entries in a RecyclerView inside a pull-to-refresh layout, and
 * reports a tap on an entry before opening its target. initView styles the status bar and sets the
 * title. It then wires scroll tracking, refresh, load-more and item clicks in initAll, and finally
 * fetches the first page through Api_allLoanMarket. The fields page and list carry the paging
 * state between the refresh and load-more listeners and the request callbacks, which append each
 * response to list and hand it to the adapter. A tap by a logged-in user goes through
 * Api_clickLoanMarket, which opens the entry in the app or in the browser depending on its status.
 * Api_passLogin stores a login response in preferences and in Constant flags.
 */
package com.belritec.nj.xnz.Fragment.Loan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.Login.AT_Phone_Activity;
import com.belritec.nj.xnz.Adapter.AT_Loan_Adapter;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Loan_Entry;
import com.belritec.nj.xnz.Entry.AT_Login_Entry;
import com.belritec.nj.xnz.Entry.Beam_Xbanner;
import com.belritec.nj.xnz.Entry.One_Token_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.OnMultiClickUtils;
import com.belritec.nj.xnz.Utils.U_Login;
import com.belritec.nj.xnz.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */
public class AT_Loan_Fragment extends BaseFragment {


    @BindView(R.id.at_home_title_text)
    TextView at_home_title_text;

    //无更多
    @BindView(R.id.at_logn_nomore)
    TextView at_logn_nomore;

    /**
     * Created in initAll. The list request's callback writes to it, so initView must call initAll
     * before Api_allLoanMarket.
     */
    AT_Loan_Adapter adapter;

    @BindView(R.id.at_home_sll)
    ScrollView at_home_sll;


    /**
     * The page number sent with each list request, starting at 1. Load-more adds one, refresh
     * resets it to 1, and a failed or rejected request steps it back, never below 1. For example,
     * if page 3 fails, Math.max(1, 2) gives 2, so the next load-more asks for page 3 again.
     */
    int page = 1;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Styles the status bar when the view is built. onHiddenChanged repeats this when the
        // fragment is shown again, but there with keyboardEnable(true).
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();


        at_home_title_text.setText("发现");

        lunBo();

        initAll();
        Api_allLoanMarket();
    }

    public static AT_Loan_Fragment newInstance() {
        return new AT_Loan_Fragment();
    }


    List<Beam_Xbanner> imgesUrl = new ArrayList<>();


    /**
     * Scrolls the outer ScrollView, which holds the list, back to its top edge.
     */
    public void To_Top() {
        at_home_sll.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Starts the refresh animation and fires the onRefresh listener below, which resets paging and
     * reloads page 1.
     */
    public void To_Refresh() {
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Is true while the outer ScrollView's vertical offset is 0. Scroll events set it either way,
     * but the initial check and onHiddenChanged only ever set it to true.
     */
    public boolean isTop = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initAll() {


        // Sets isTop once before any scroll event arrives.
        if (at_home_sll.getScrollY() == 0) {
            isTop = true;
        }
        // View.setOnScrollChangeListener needs API 23, which is why this method, initView and
        // onHiddenChanged are marked @RequiresApi(M).
        at_home_sll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (at_home_sll.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }

            }
        });

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                at_logn_nomore.setVisibility(View.GONE);

                // A refresh starts again from page 1 and empties the accumulated list, and the
                // adapter with it, before the request, so the response replaces the old rows
                // instead of appending. resetNoMoreData re-enables load-more after an earlier last
                // page.
                page = 1;
                list.clear();
                adapter.setmList(list);
                smartRefreshLayout.resetNoMoreData();
                Api_allLoanMarket();
            }
        });


        // Load-more only advances page. The response handler appends the new rows, so nothing is
        // cleared here.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
                Api_allLoanMarket();
            }
        });


        // A vertical linear layout, one loan-market row per line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        at_logn_recy.setLayoutManager(layoutManager);


        adapter = new AT_Loan_Adapter(getActivity());
        at_logn_recy.setAdapter(adapter);

        adapter.setonItemClick(new AT_Loan_Adapter.onItemClick() {

            @Override
            public void onItemClick(int position) {


                LogE.LogCs("按钮点击事件");
                // When Initent_Login returns true, the tap is reported with the entry's id, path,
                // name and Android status. Each value is turned into a string with "" +, so a null
                // becomes "null".
                if (U_Login.Initent_Login(getActivity())) {

                    // the adapter shows the accumulated list, so positions index into it
                    Api_clickLoanMarket("" + list.get(position).getLoanMarketId(), "" + list.get(position).getDcPath(), "" + list.get(position).getDcName(), "" + list.get(position).getAndroidStatus());//点击借款市场上报

                } else {

                    // Not logged in: if Constant.SYcode equals 1022, a loading dialog is shown,
                    // but only when isMultiClickClick passes. Any other value opens
                    // AT_Phone_Activity with "loan".
                    if (Constant.SYcode == 1022) {
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();//显示加载框
                        }
                    } else {
                        AT_Phone_Activity.newInstance(getActivity(), "loan");
                    }

                }

            }
        });
    }

    /**
     * Replaced by each successful list response. It holds the last page received, not the whole
     * list.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();

    /**
     * Rows from every page fetched since the last refresh, in request order. The same instance is
     * passed to the adapter each time.
     */
    List<AT_Loan_Entry.DataBean.LoanMarketBean> list = new ArrayList<>();

    ErrorBean errorBean = new ErrorBean();

    /**
     * Posts the list request for the current page, with a fresh random key16 and type "loan".
     * Every callback ends both the refresh and the load-more animation, because one request serves
     * both gestures.
     */
    public void Api_allLoanMarket() {


        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key16", Utils.getRandomValue());
        hashMap.put("type", "loan");
        hashMap.put("page", "" + page);
        OkhttpUtil.okHttpPost("https://app-api.example/xnzCashLoanApi/cashloan/loanMarket", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                // The same request serves both pull-to-refresh and load-more, so every outcome
                // ends both animations. A failed load-more's page is asked for again next time.
                smartRefreshLayout.finishRefresh();//结束刷新
                smartRefreshLayout.finishLoadmore();//结束加载
                page = Math.max(1, page - 1);

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {

                smartRefreshLayout.finishRefresh();//结束刷新
                smartRefreshLayout.finishLoadmore();//结束加载


                LogE.LogCs("借款数据" + response);
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_Loan_Entry.class);


                // Appends rather than replaces, so pages build up until onRefresh clears the list.
                list.addAll(entry.getData().getLoanMarket());


                adapter.setmList(list);


                // An isLast value of 1 marks the final page. The "no more" label is shown and
                // load-more stops firing until onRefresh calls resetNoMoreData.
                if (entry.getData().getIsLast() == 1) {
                    at_logn_nomore.setVisibility(View.VISIBLE);
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    at_logn_nomore.setVisibility(View.GONE);
                }

            }

            // The server's error body is parsed as an ErrorBean, and its message is shown as a
            // toast. The page is stepped back as in onFailure.
            @Override
            public void Errordata(String response) {

                smartRefreshLayout.finishRefresh();//结束刷新
                smartRefreshLayout.finishLoadmore();//结束加载
                page = Math.max(1, page - 1);

                LogE.LogE("请求失败: " + response);
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });

    }

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_logn_recy)
    RecyclerView at_logn_recy;

    /**
     * 借款市场的按钮点击事件
     */

    public void Api_clickLoanMarket(String id, String url, String name, String type) {

        // Shown before the request. Each of the three callbacks dismisses it.
        ShowLoadDialog();//显示加载框


        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanMarketId", "" + id);
        // Sends the entry id and the IP address held in Constant.IP. The path, name and type are
        // used only locally once the report succeeds.
        map.put("ip", "" + Constant.IP);

        OkhttpUtil.okHttpPost("https://app-api.example/xnzCashLoanApi/cashloan/clickLoanMarket", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                DismissLoadDialog();//取消加载框显示
            }

            @Override
            public void onResponse(String response) {

                DismissLoadDialog();//取消加载框显示

                // The status value "app" opens the path inside the app, using the name as the
                // title. Any other value hands the path to the browser. The only caller shown
                // builds type with "" +, so it is never null there.
                if (type.equals("app")) {

                    openUrlInApp(name, url);


                } else {
                    downloadByBrowser("" + url);
                }

            }

            @Override
            public void Errordata(String response) {

                DismissLoadDialog();//取消加载框显示

                // Also ends the list's refresh and load-more animations, even though this request
                // does not start them.
                smartRefreshLayout.finishRefresh();//结束刷新
                smartRefreshLayout.finishLoadmore();//结束加载

                LogE.LogE("请求失败: " + response);
                Gson gson = new Gson();
                errorBean = gson.fromJson(response.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }


    /**
     * Called through the debouncing listeners that AT_Loan_Fragment_ViewBinding attaches to these
     * two views.
     */
    @OnClick({R.id.at_title_right_img, R.id.at_home_banner})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_right_img:
                gzh_dialog.show();
                break;
            case R.id.at_home_banner:


                // The banner always opens the same in-app page, with a fixed title.
                openUrlInApp("关注微信公众号", "https://app-api.example/otherpage/#/pages/index/follow");


                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_logn;
    }

    /*轮播图*/
    public void lunBo() {


    }


    /**
     * Parses msg as a One_Token_Entry and passes its token to Api_passLogin. The code and
     * processId parameters are not read.
     */
    private void startResultActivity(Activity activity, int code, String msg,
                                     long processId) {
        LogE.LogE("登录成功");

        // the response carries the login token, so it is not written to the log
        LogE.LogE("一键登录成功返回 ");

        One_Token_Entry entry = new Gson().fromJson(msg, One_Token_Entry.class);

        Api_passLogin(activity, entry.getToken());
    }


    public AT_Login_Entry at_login_entry = new AT_Login_Entry();

    /**
     * Exchanges the token for a login. It sends the build flavor as the channel code and "android"
     * as both source and device. A network failure shows a generic error toast, and a server error
     * shows its message.
     */
    public void Api_passLogin(Activity activity, String token) {


        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key16", Utils.getRandomValue());
        hashMap.put("phoneChannelCode", Utils.getFlavor(activity));
        hashMap.put("registerSource", "android");
        hashMap.put("deviceCode", "android");
        hashMap.put("token", token);//一键登录获取的token
        OkhttpUtil.okHttpPost("https://app-api.example/xnzCashLoanApi/customer/passLogin", hashMap, new CallBackUtil.CallBackString() {


            @Override
            public void onFailure(Call call, Exception e) {
                AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void Errordata(String response) {
                errorBean = new Gson().fromJson(response, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);


                // Saves six profile fields into the shared preferences editor. Because "" + is
                // used, a missing field is stored as the text "null".
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                // commit writes the preferences synchronously, before the login flags below are
                // set.
                App.editor.commit();


                // Sets the global login flags, which other screens read through Constant.
                Constant.isLogin = 1;
                Constant.Mian = 1;
                Constant.login_loan = 1;
                Constant.Home_ShuaXin = true;

                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();

                // Constant.realCertify becomes "11" only when all four certify fields equal "11".
                // Otherwise it becomes "00".
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11") &&
                        at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")

                ) {
                    Constant.realCertify = "11";
                } else {
                    Constant.realCertify = "00";
                }


            }
        });


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Sets Constant.at_top to 3 when the fragment is lazily loaded. onHiddenChanged sets the
        // same value whenever the fragment is shown again.
        Constant.at_top = 3;

    }

    /**
     * 显示隐藏
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When hidden, the fragment only logs. When shown, it re-checks isTop, resets
        // Constant.at_top and restyles the status bar.
        if (hidden) {
            LogE.LogCs("测试点击回顶——首页222");
        } else {

            if (at_home_sll.getScrollY() == 0) {
                isTop = true;
            }


            Constant.at_top = 3;
            LogE.LogCs("测试点击回顶——首页333");


            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.cffffff)
                    .init();

        }
    }


}
