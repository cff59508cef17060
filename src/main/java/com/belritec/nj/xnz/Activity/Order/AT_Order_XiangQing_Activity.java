/*
 * Shows one order's details: it reads the order id and a status code from the launch intent,
 * fetches the details by HTTP POST, and fills text fields, two lists and a store picker from the
 * response. The user can pick a store, call it, copy the address, open the usage records, or
 * confirm use, which posts the order and the chosen store. State is shared through fields: the
 * detail response sets storeId, shop_Phone, entry and the record list, and the picker then changes
 * storeId and shop_Phone. initAll must run before the request, and the picker dialog exists only
 * once a response has arrived.
 */
package com.belritec.nj.xnz.Activity.Order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.AT_Order_GuiZe_Adapter;
import com.belritec.nj.xnz.Adapter.AT_Order_MenDian_Dialog_Adapter;
import com.belritec.nj.xnz.Adapter.AT_Shop_XQ_JieShao_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Order_XiangQing_Entry;
import com.belritec.nj.xnz.Entry.AT_Shop_JieShao;
import com.belritec.nj.xnz.Entry.AT_Shop_XuZhi;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.BottomDialog;
import com.belritec.nj.xnz.View.CENTER_Dialog;
import com.belritec.nj.xnz.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Order_XiangQing_Activity extends BaseActivity {
    @BindView(R.id.at_title_right_img)
    ImageView at_title_right_img;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
    RecyclerView at_shop_xiangqing_jieshao_recy;
    AT_Shop_XQ_JieShao_Adapter at_shop_jiesao_atapter;
    AT_Order_GuiZe_Adapter at_shop_xuzhi_atapter;
    List<AT_Shop_JieShao> jieshao_list = new ArrayList<>();
    List<AT_Shop_XuZhi> xuzhi_list = new ArrayList<>();
    @BindView(R.id.at_order_xq_item_mame)
    TextView at_order_xq_item_mame;
    @BindView(R.id.at_order_guze_recy)
    RecyclerView at_order_guze_recy;
    @BindView(R.id.at_order_sqzk_img)
    ImageView at_order_sqzk_img;
    @BindView(R.id.at_order_mendian_rl)
    RelativeLayout at_order_mendian_rl;
    @BindView(R.id.at_order_xq_shop_mame)
    TextView at_order_xq_shop_mame;
    @BindView(R.id.at_order_xq_money)
    TextView at_order_xq_money;
    /**
     * True while the product-intro list is expanded; the at_order_sq_zk tap flips it together with
     * the label, the arrow and the list's visibility.
     */
    public boolean sqzk = false;
    @BindView(R.id.at_order_sqzk_text)
    TextView at_order_sqzk_text;
    @BindView(R.id.at_order_mendian_size)
    TextView at_order_mendian_size;
    @BindView(R.id.at_order_bottom)
    RelativeLayout at_order_bottom;
    /**
     * Taken from the intent in initView; an empty string until then.
     */
    public String orderId = "";
    /**
     * Status code from the caller: "00", "11" and "20" are applied in initAll, and "10" in the
     * detail response because it needs the start time.
     */
    public String shopStatus = "";
    /**
     * Set from the response's shopId, then replaced by the store picked in the bottom dialog;
     * Api_orderConfirm sends it.
     */
    public String storeId = "";
    /**
     * Usage records from the detail response, passed to AT_Order_JiLu_Activity; it stays an empty
     * list until a response arrives.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list = new ArrayList<>();
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> listmd = new ArrayList<>();
    @BindView(R.id.at_order_xiangqing_time)
    TextView at_order_xiangqing_time;
    @BindView(R.id.at_order_xq_cishu)
    TextView at_order_xq_cishu;
    @BindView(R.id.at_order_liet_shop_name)
    TextView at_order_liet_shop_name;
    @BindView(R.id.at_order_list_shop_adderss)
    TextView at_order_list_shop_adderss;
    /**
     * Number dialled by the phone button: first the response's store phone, then the phone of any
     * store picked later.
     */
    public String shop_Phone = "";
    /**
     * Stores offered in the picker, replaced by the response's store list, which can be null.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean>  btm_list =new ArrayList<>();
    @BindView(R.id.at_order_xq_next)
    TextView at_order_xq_next;
    @BindView(R.id.at_order_xq_guoqi)
    ImageView at_order_xq_guoqi;
    @BindView(R.id.at_order_xq_shiyong)
    ImageView at_order_xq_shiyong;
    /**
     * The confirm dialog is created fresh by each Conent_Dialog call; the store dialog is created
     * in btm_Dialog after each detail response.
     */
    CENTER_Dialog center_dialog;
    AT_Order_MenDian_Dialog_Adapter adapter;
    BottomDialog bottomDialog;

    /**
     * Starts this screen with both values in the extras; initView reads them back under the same
     * keys.
     */
    public static void newInstance(Context context, String id, String orderStatus) {
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", id);
        mBundle.putString("shopStatus", orderStatus);
        Intent mIntent = new Intent(context, AT_Order_XiangQing_Activity.class);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);


    }

    /**
     * Replaced by the parsed detail response; the address-copy tap reads the store address from
     * it.
     */
    AT_Order_XiangQing_Entry entry = new AT_Order_XiangQing_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_order_xiangqing;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)   //解决软键盘与底部输入框冲突问题，默认为false
                .statusBarDarkFont(true, 0.2f)//状态栏深色字体,0.2透明度
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.cffffff)
                .init();
        // getExtras() is null if the intent carries no extras, so this screen must be started
        // through newInstance.
        orderId = getIntent().getExtras().getString("orderId");
        shopStatus = getIntent().getExtras().getString("shopStatus");
        at_title_tv.setText(R.string.at_order_xq);
        // initAll must run before Api_getOrderDetails, because the response handler fills the adapters
        // created there.
        initAll();
        // The request runs asynchronously; the views keep their layout defaults until onResponse
        // fills them.
        Api_getOrderDetails();
    }

    @SuppressLint("WrongConstant")
    public void initAll() {
        // Nested scrolling is turned off on both lists below, so their content scrolls with the
        // enclosing page instead of by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_shop_xiangqing_jieshao_recy.setLayoutManager(manager);
        at_shop_jiesao_atapter = new AT_Shop_XQ_JieShao_Adapter(this);
        at_shop_xiangqing_jieshao_recy.setAdapter(at_shop_jiesao_atapter);
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        at_order_guze_recy.setLayoutManager(manager1);
        at_shop_xuzhi_atapter = new AT_Order_GuiZe_Adapter(this);
        at_order_guze_recy.setAdapter(at_shop_xuzhi_atapter);
        at_order_guze_recy.setNestedScrollingEnabled(false);
        // Each code sets the bottom button and the two stamp images. For example "11" hides the
        // button and shows only at_order_xq_shiyong. Any other code, including "10", leaves the
        // layout defaults here.
        if (shopStatus != null) {
            if (shopStatus.equals("00")) {
                at_order_bottom.setVisibility(View.VISIBLE);
                at_order_xq_next.setBackgroundResource(R.drawable.at_c55c8ba_5dp);
                at_order_xq_next.setText("立即使用");
                at_order_xq_guoqi.setVisibility(View.GONE);
                at_order_xq_shiyong.setVisibility(View.GONE);
            }
            if (shopStatus.equals("11")) {
                at_order_bottom.setVisibility(View.GONE);
                at_order_xq_guoqi.setVisibility(View.GONE);
                at_order_xq_shiyong.setVisibility(View.VISIBLE);
            }
            if (shopStatus.equals("20")) {
                at_order_bottom.setVisibility(View.GONE);
                at_order_xq_guoqi.setVisibility(View.VISIBLE);
                at_order_xq_shiyong.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Builds the store picker without showing it; the store-row tap shows it. The name of the
     * store shown now is passed to the adapter together with the store list.
     */
    public void btm_Dialog(String name,List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> list){
        //1.将dialog的布局转换成view对象
        View mView= View.inflate(this, R.layout.btmdialog,null);
        //2.注册控件，并且设置监听
        MaxHeightRecyclerView dialogRecy = mView.findViewById(R.id.at_btm_dialog);
        TextView title = mView.findViewById(R.id.at_dia_text);
        title.setText("选择使用门店");
        mView.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();

            }
        });
        // The picker is rebuilt after every detail response, so the adapter and the dialog fields
        // always refer to the latest list.
        dialogRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_Order_MenDian_Dialog_Adapter(this);
        dialogRecy.setAdapter(adapter);
        adapter.setmList(list, name);
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(mView);
        // Outside taps don't close it, so it closes only through the back view, a store pick, or
        // the system back key.
        bottomDialog.setCanceledOnTouchOutside(false);
        // Picking a store replaces the shown name and address, shop_Phone and storeId, so the dial
        // button then calls the chosen store and the use is confirmed there.
        adapter.setonItemClick(new AT_Order_MenDian_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                // Concatenating with "" turns a null name or address into the text "null" and not
                // an exception.
                at_order_liet_shop_name.setText(""+list.get(position).getStoreName());
                at_order_list_shop_adderss.setText(""+list.get(position).getStoreAddress());
                // Replacing both fields here means a later dial or confirm uses the picked store,
                // not the default store from the response.
                shop_Phone = list.get(position).getStorePhone();
                storeId = list.get(position).getStoreId();
                bottomDialog.dismiss();
            }
        });



    }


    /**
     * Shows a confirm dialog titled with the given store name; confirming posts the order, and
     * cancelling only closes the dialog.
     */
    public void Conent_Dialog(String mendian) {
        //1.将dialog的布局转换成view对象
        View mView = View.inflate(this, R.layout.at_order_shiyong, null);
        //2.注册控件，并且设置监听
        TextView tv_title = mView.findViewById(R.id.at_bay_tetle1);
        TextView tv_se_title = mView.findViewById(R.id.at_bay_btn1);
        TextView tv_qu_title = mView.findViewById(R.id.at_bay_btn2);
        tv_title.setText(""+mendian);
        tv_qu_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        tv_se_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open during the request; only a successful response dismisses
                // it.
                Api_orderConfirm();
            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(mView);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();


    }


    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_title_right_img, R.id.at_order_mendian_rl, R.id.at_order_sq_zk, R.id.at_order_xq_adderss, R.id.at_order_xq_next, R.id.at_order_jilu, R.id.at_order_xq_phone})
    public void onclick(View v) {
        // Routes all eight bound views by id; each case's label comment names the control.
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_title_right_img:
                gzh_dialog.show();
                break;
            case R.id.at_order_mendian_rl://门店
                // bottomDialog is assigned only in btm_Dialog, which runs at the end of a
                // successful detail response.
                bottomDialog.show();
                break;
            case R.id.at_order_xq_next://立即使用
                // Only status "00" opens the confirm dialog; for "10" the button shows a start
                // time, and a tap does nothing.
                if(shopStatus.equals("00")){
                    Conent_Dialog(""+at_order_liet_shop_name.getText());
                }
                break;
            case R.id.at_order_jilu://使用记录
                // Before any response this passes the initial empty list.
                AT_Order_JiLu_Activity.newInstance(this, list);
                break;
            case R.id.at_order_xq_adderss://地址复制
                // Copies the address of the response's default store, which the picker does not
                // change.
                Utils.copy(this, "" + entry.getData().getOrderDetailsVO().getStoreVO().getStoreAddress());
                AT_Toast.AT_Toast("复制成功");
                break;
            case R.id.at_order_xq_phone: //预约联系

                // Dials whichever store is current: the response's store, or the last one picked.
                callPhone(""+shop_Phone);

                break;
            case R.id.at_order_sq_zk://展开收起
                // For example, while collapsed (false) a tap sets the label to 收起, shows the up
                // arrow and makes the intro list visible.
                if(sqzk){
                    at_order_sqzk_text.setText("查看商品详情");
                    at_order_sqzk_img.setImageResource(R.mipmap.at_order_xia);
                    sqzk = false;
                    at_shop_xiangqing_jieshao_recy.setVisibility(View.GONE);
                }else{
                    at_order_sqzk_text.setText("收起");
                    at_order_sqzk_img.setImageResource(R.mipmap.at_order_shang);
                    sqzk =true;
                    at_shop_xiangqing_jieshao_recy.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    //拨打电话
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is used.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Posts the order id and fetches its details. On success it parses the JSON into entry, fills
     * every field and list, seeds storeId and shop_Phone, applies status "10", and rebuilds the
     * store picker. On failure or a server error it only hides the loading dialog.
     */
    public void Api_getOrderDetails() {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        // A fresh value from Utils.getRandomValue is sent under key16 with each request, here and
        // in Api_orderConfirm.
        params.put("key16", Utils.getRandomValue());
        params.put("orderId", "" + orderId);
        OkhttpUtil.okHttpPost("https://shop-api.example/shopApi/order/getOrderDetails", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The chain below reads data, orderDetailsVO and storeVO without null checks, so
                // each must be present in the response.
                entry = gson.fromJson(response.toString(), AT_Order_XiangQing_Entry.class);
                at_order_xq_item_mame.setText("" + entry.getData().getOrderDetailsVO().getItemName());
                at_order_xq_shop_mame.setText("" + entry.getData().getOrderDetailsVO().getShopName());
                at_order_xq_money.setText("" + entry.getData().getOrderDetailsVO().getPayAmount());
                // itemContent and remark are JSON array strings inside the JSON, so each is parsed
                // a second time into its list type.
                jieshao_list = gson.fromJson(entry.getData().getOrderDetailsVO().getItemContent(), new TypeToken<List<AT_Shop_JieShao>>() {
                }.getType());
                at_shop_jiesao_atapter.setmList(jieshao_list);
                xuzhi_list = gson.fromJson(entry.getData().getOrderDetailsVO().getRemark(), new TypeToken<List<AT_Shop_XuZhi>>() {
                }.getType());
                at_shop_xuzhi_atapter.setmList(xuzhi_list);
                // The default store id comes from shopId, not from storeVO, until a store is
                // picked.
                storeId = entry.getData().getOrderDetailsVO().getShopId();
                btm_list = entry.getData().getOrderDetailsVO().getStoreVOList();
                shop_Phone = entry.getData().getOrderDetailsVO().getStoreVO().getStorePhone();

                at_order_xiangqing_time.setText(entry.getData().getOrderDetailsVO().getStartTime() + "-" + entry.getData().getOrderDetailsVO().getEndTime());
                at_order_xq_cishu.setText(entry.getData().getOrderDetailsVO().getRecount() + "次");
                // The store row shows only when there are two or more stores: three stores show
                // "(3)", one store hides it, and a null list leaves its visibility as it was.
                if (entry.getData().getOrderDetailsVO().getStoreVOList() != null) {
                    if (entry.getData().getOrderDetailsVO().getStoreVOList().size() > 1) {
                        at_order_mendian_rl.setVisibility(View.VISIBLE);
                        at_order_mendian_size.setText("(" + entry.getData().getOrderDetailsVO().getStoreVOList().size() + ")");
                    } else {
                        at_order_mendian_rl.setVisibility(View.GONE);
                    }

                }
                at_order_liet_shop_name.setText("" + entry.getData().getOrderDetailsVO().getStoreVO().getStoreName());
                at_order_list_shop_adderss.setText("" + entry.getData().getOrderDetailsVO().getStoreVO().getStoreAddress());
                list = entry.getData().getOrderDetailsVO().getOrderSellRecordVOList();
                listmd = entry.getData().getOrderDetailsVO().getStoreVOList();
                // "10" is handled here and not in initAll because the button text needs startTime;
                // for example "2020.01.01" becomes "2020.01.01起可以使用".
                if(shopStatus.equals("10")){
                    at_order_bottom.setVisibility(View.VISIBLE);
                    at_order_xq_guoqi .setVisibility(View.GONE);
                    at_order_xq_shiyong.setVisibility(View.GONE);
                    at_order_xq_next.setBackgroundResource(R.drawable.at_cc7e9e5_5dp);
                    at_order_xq_next.setText(entry.getData().getOrderDetailsVO().getStartTime() + "起可以使用");
                }
                // Runs last, so the picker gets the store name just written above and the new
                // store list.
                btm_Dialog(at_order_liet_shop_name.getText().toString().trim(),btm_list);

            }

            @Override
            public void Errordata(String response) {
                // Server-side errors only hide the loading dialog; no message is shown for a
                // failed detail request.
                DismissLoadDialog();
            }

        });
    }

    /**
     * Confirms use of the order at storeId, which the detail response sets from shopId and the
     * store picker replaces. On success it closes the confirm dialog and opens
     * AT_Order_OK_Activity, and this screen stays in the back stack.
     */
    public void Api_orderConfirm() {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key16", Utils.getRandomValue());
        params.put("orderId", "" + orderId);
        // An empty storeId is sent as an empty string, and a null one as the text "null", because
        // of the concatenation.
        params.put("storeId", "" + storeId);
        OkhttpUtil.okHttpPost("https://shop-api.example/shopApi/order/orderConfirm", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                center_dialog.dismiss();
                // The success screen opens on top of this one, so going back returns to these
                // details unchanged.
                AT_Order_OK_Activity.newInstance(AT_Order_XiangQing_Activity.this);
            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // An order that can't be used (unpaid, used up, expired, not started) is refused
                // with a message for the user.
                AT_Toast.AT_Toast(new Gson().fromJson(response, ErrorBean.class).getMsg());
            }

        });
    }


}
