/*
 * Runs a shop search screen. It reads an "ip" extra, focuses the search box and opens the
 * keyboard. When the user presses the keyboard's search action, it posts the query with a page
 * number and lists the returned shops in a two-column grid. Scrolling to the bottom loads the next
 * page. The listeners share three fields with Api_search: page, searchNo and entrylist. A new
 * search clears the list, resets page to 1 and raises searchNo, so replies from older searches are
 * dropped. Tapping a result opens AT_Shop_Item_Activity with that shop's id and remark URL.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.AT_Home_FuJin_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Shop_List_Eentry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.KeyBoardShowListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_SouSuo_Activity extends BaseActivity {

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_sousuo_recy)
    RecyclerView at_shop_sousuo_recy;

    @BindView(R.id.at_shop_sousuo_edtext)
    EditText at_shop_sousuo_edtext;

    @BindView(R.id.at_no_list)
    RelativeLayout at_no_list;

    AT_Home_FuJin_Adapter at_home_fuJin_adapter;

    /**
     * Starts this screen with the ip stored under "ip". initView reads that key straight from
     * getExtras, so the screen expects to be launched with this extra.
     */
    public  static  void newInstance(Context context, String ip){

        Bundle bundle = new Bundle();
        bundle.putString("ip", ip);
        Intent intent = new Intent(context, AT_SouSuo_Activity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);

    }


    @Override
    public int getLayoutId() {
        return R.layout.at_shop_sousuo;
    }


    /**
     * Sent with every search as the "aip" parameter.
     */
    String ip ="";
    String shopName ="";
    /**
     * 1-based page of the current search: each new search sets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    int page =1 ;
    /**
     * Kept up to date by the keyboard-visibility listener and read by the back button.
     */
    public  boolean  isshow = false;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.cffffff)
                .init();
        // Must be read before any search runs, because Api_search sends this value.
        ip  = getIntent().getExtras().getString("ip");

        initAll();

    }

    /**
     * Wires the search box, load-more, grid and keyboard listeners; it is called once from
     * initView.
     */
    public  void initAll(){

        at_shop_sousuo_edtext.setFocusable(true);
        at_shop_sousuo_edtext.setFocusableInTouchMode(true);
        at_shop_sousuo_edtext.requestFocus();
        // The keyboard is shown 100 ms after focus is requested, and the call runs on the Timer's
        // own background thread, not the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) at_shop_sousuo_edtext.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(at_shop_sousuo_edtext, 0);
            }
        }, 100);


        // Pull-to-refresh is turned off, so besides a new search only the load-more gesture sends
        // requests.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request. If it fails, the failure callbacks lower it,
                // so a failed page 2 sets page back to 1 and the next pull asks for page 2 again.
                page++;
                Api_search();
                LogE.LogE("数据集合  "+entrylist.size());

            }
        });



        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(this);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        at_shop_sousuo_recy.setLayoutManager(manager);
        at_shop_sousuo_recy.setAdapter(at_home_fuJin_adapter);

        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

                // Ignores taps while the list holds no results.
                if (entrylist.size() >0){
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns the values into strings, and a null value
                    // becomes the text "null".
                    bundle.putString("shopId", entrylist.get(position).getShopId()+"");
                    bundle.putString("remarkUrl", entrylist.get(position).getRemarkUrl()+"");
                    Intent intent = new Intent(AT_SouSuo_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                }

            }
        });


        at_shop_sousuo_edtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Only the search action starts a search; other actions return false so the default
               // handling still runs.
               if(actionId == EditorInfo.IME_ACTION_SEARCH) {

                   // Clears the no-more-data state, drops old results and restarts at page 1
                   // before the request. Otherwise the previous query's results would stay at the
                   // front of the list. A reply still due for the previous query is dropped.
                   smartRefreshLayout.resetNoMoreData();
                   entrylist.clear();
                   at_home_fuJin_adapter.setmList(entrylist);
                   searchNo++;
                   page = 1;
                   Api_search();

                   // After the request is sent, focus and the cursor are dropped and the keyboard
                   // is hidden.
                   at_shop_sousuo_edtext.clearFocus();
                   at_shop_sousuo_edtext.setCursorVisible(false);
                   hideInput();

                   return true;
               }
                return false;
            }
        });



        // A tap on the box brings back the focus and cursor that a search or a keyboard hide
        // cleared.
        at_shop_sousuo_edtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                at_shop_sousuo_edtext.requestFocus();
                at_shop_sousuo_edtext.setFocusableInTouchMode(true);
                at_shop_sousuo_edtext.setFocusable(true);
                at_shop_sousuo_edtext.setCursorVisible(true);
            }
        });

        //监听软键盘  是否显示
        KeyBoardShowListener keyBoardShowListener =new KeyBoardShowListener(AT_SouSuo_Activity.this);
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {

                // When the keyboard hides, focus and the cursor are also cleared, the same state a
                // search leaves.
                if(isVisible){
                    isshow = true;
                    LogE.LogCs("111");

                }else{
                    LogE.LogCs("222");
                    isshow = false;
                    at_shop_sousuo_edtext.clearFocus();
                    at_shop_sousuo_edtext.setCursorVisible(false);

                }

            }
        }, AT_SouSuo_Activity.this);

    }


    /**
     * 收起软键盘
     */
    @Override
    public void hideInput() {
        // toggleSoftInput flips the keyboard's state, so calling it while the keyboard is hidden
        // may show it. For this reason the back button checks isshow first.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }



    @OnClick(R.id.at_shop_sousuo_back)
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.at_shop_sousuo_back:

                // Hides the keyboard only when the listener reported it visible, since hideInput
                // toggles.
                if(isshow){
                    hideInput();
                }
                finish();
                break;


        }

    }

    /**
     * Holds the most recently parsed reply and is replaced by each reply.
     */
    AT_Shop_List_Eentry shop_list_entry  = new AT_Shop_List_Eentry();
    /** Counts the searches started, so a reply knows whether its search is still the current one. */
    int searchNo = 0;
    /**
     * Collects every page of the current search. The adapter is handed this same list after each
     * change.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();

    //搜索的api
    public  void   Api_search(){
        // The loading dialog appears only for a first page; load-more shows the refresh layout's
        // own footer indicator instead.
        if (page ==1){
            ShowLoadDialog();
        }
        Map<String, String> map = new HashMap<>();
        // A fresh random value is sent with each request.
        map.put("key16", Utils.getRandomValue());
        map.put("aip", ""+ip);
        map.put("page", ""+page);
        // The query is read and trimmed when each request is built, so load-more pages with
        // whatever text is in the box at that moment.
        map.put("shopName", ""+at_shop_sousuo_edtext.getText().toString().trim());
        // Records which search this request belongs to. If search A is sent while searchNo is 1,
        // and the user then searches B (searchNo becomes 2), A's reply sees 1 ≠ 2 and leaves the
        // list alone.
        final int no = searchNo;
        OkhttpUtil.okHttpPost("https://shop-api.example/xnzShopApi/index/search", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // Both indicators are stopped because the request may come from a new search or
                // from a load-more. A failed load-more's page is asked for again next time.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Only a later page of the current search is stepped back. A failed page 1 leaves
                // page at 1.
                if (page > 1 && no == searchNo) {
                    page--;
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                // A stale reply returns before touching the indicators, dialog or list; the
                // current request handles those.
                if (no != searchNo) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                DismissLoadDialog();
                Gson gson = new Gson();
                shop_list_entry = gson.fromJson(response.toString(), AT_Shop_List_Eentry.class);
                // The page is appended before the size check, so the else branch sees the full
                // total.
                entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());
                // A non-empty page hides the no-results view and refreshes the grid.
                if (shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList().size() >0){
                    at_no_list.setVisibility(View.GONE);
                    at_home_fuJin_adapter.setmList(entrylist);
                }else{
                    // The no-results view shows only when no earlier page holds results.
                    at_no_list.setVisibility(entrylist.size() > 0 ? View.GONE : View.VISIBLE);
                    at_home_fuJin_adapter.setmList(entrylist);
                    // An empty page ends paging and disables further load-more.
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                // isLast equal to 1 also ends paging, even when this page had results.
                if(shop_list_entry.getData().getLocalShopInfo().getIsLast() == 1){
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();

                }

            }

            @Override
            public void Errordata(String message) {
                // Handles the error the same way as onFailure: it closes the dialog, stops both
                // indicators and steps back a failed later page.
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if (page > 1 && no == searchNo) {
                    page--;
                }
            }
        });

    }


}
