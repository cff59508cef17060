/*
 * A checkout screen that creates an order for one item spec on the server, shows its amounts and
 * image, and starts payment through the WeChat SDK. newInstance packs the spec id, shop name and
 * item name into the intent that initView reads. initView then registers the WeChat API and calls
 * Api_create, which stores the returned orderId. The buy button calls Api_gotoPay with that id, or
 * repeats Api_create while the id is still empty; the gotoPay reply becomes a PayReq sent to the
 * WeChat app. Server error codes and the back key open dialogs that share one layout and the
 * center_dialog field, each new dialog replacing the reference to the last.
 */
package com.belritec.nj.xnz.Activity.Shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_WX_Entry;
import com.belritec.nj.xnz.Entry.AT_XiaDan_Entry;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.GlideRoundTransform;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.CENTER_Dialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Confirm_Order_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_confirm_allmoney)
    TextView at_confirm_allmoney;
    @BindView(R.id.at_confirm_img)
    ImageView at_confirm_img;
    @BindView(R.id.at_item_name)
    TextView at_item_name;
    @BindView(R.id.at_shop_name)
    TextView at_shop_name;
    @BindView(R.id.at_confirm_money)
    TextView at_confirm_money;

    /**
     * Holds the most recently built dialog; button handlers dismiss whatever this points at when
     * they are clicked.
     */
    CENTER_Dialog center_dialog;

    /**
     * Filled from the intent extras in initView.
     */
    public String itemSpecId = "";
    public String items_shop_name = "";
    public String items_item_name = "";
    /**
     * Stays empty until Api_create succeeds, and the buy button uses that emptiness to choose
     * between creating and paying.
     */
    public String orderId = "";

    /**
     * Replaced by each parsed server reply; the initial empty instances matter only until the
     * first reply arrives.
     */
    AT_XiaDan_Entry entry = new AT_XiaDan_Entry();
    AT_WX_Entry wxentry = new AT_WX_Entry();
    /**
     * Set in initView to the most recently created instance of this screen, cleared when it is
     * destroyed.
     */
    public static AT_Confirm_Order_Activity at_confirm_order_activity;

    private IWXAPI api;


    /**
     * The three extra keys must match the ones initView reads. A null name is stored as null, and
     * initAll then shows it as the text "null" through string concatenation.
     */
    public static void newInstance(Context context,String itemSpecId,String items_shop_name,String items_item_name) {
        Bundle bu = new Bundle();
        bu.putString("itemSpecId",itemSpecId);
        bu.putString("items_shop_name",items_shop_name);
        bu.putString("items_item_name",items_item_name);
        Intent in = new Intent(context, AT_Confirm_Order_Activity.class);
        in.putExtras(bu);
        context.startActivity(in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_confirm_order;
    }

    @Override
    public void initView() {

        // Dark status bar icons on a white status bar; keyboardEnable lets the layout adjust for
        // the soft keyboard.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2F).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_confirm_order_activity=this;

        // The WeChat API is created and registered with the same app id before any PayReq is sent,
        // and Api_gotoPay relies on api being set here.
        api = WXAPIFactory.createWXAPI(AT_Confirm_Order_Activity.this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        itemSpecId = this.getIntent().getExtras().getString("itemSpecId");
        items_shop_name = this.getIntent().getExtras().getString("items_shop_name");
        items_item_name = this.getIntent().getExtras().getString("items_item_name");


        at_title_tv.setText(R.string.at_shop_confirm_order);

        // Order creation starts as soon as the screen opens, so the amounts appear when the reply
        // arrives, while initAll shows the names at once.
        Api_create(itemSpecId);

        initAll();

    }


    public void initAll(){
        at_item_name.setText(""+items_item_name);
        at_shop_name.setText(""+items_shop_name);
    }




    /**
     * For code "8002" or "8003" each sets its own title and button texts; any other code leaves
     * the texts the layout defines. Both buttons do the same thing.
     */
    public void Center_Dialog(String code) {
        final View view = View.inflate(this, R.layout.at_bay, null);

        final TextView at_bay_tetle1 = view.findViewById(R.id.at_bay_tetle1);
        final TextView at_bay_tetle2 = view.findViewById(R.id.at_bay_tetle2);
        final TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        final TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);

        if(code.equals("8002")){
            at_bay_tetle1.setText("抱歉，此商品已下架");
            at_bay_tetle2.setText("暂时无法购买");
            at_bay_btn1.setText("查看其它好物");
            at_bay_btn2.setText("我知道了");
        }

        if(code.equals("8003")){
            at_bay_tetle1.setText("抱歉，此商品库存不足");
            at_bay_tetle2.setText("暂时无法购买");
            at_bay_btn1.setText("查看其它好物");
            at_bay_btn2.setText("我知道了");
        }

        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the same three Constant flags to 1 before returning to MainActivity.
                // CLEAR_TOP with SINGLE_TOP finishes activities above an existing MainActivity and
                // hands that instance the intent instead of creating a new one.
                Constant.Mian = 1;
                Constant.shop_tpye=1;
                Constant.shop_SuaXin=1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.Mian = 1;
                Constant.shop_tpye=1;
                Constant.shop_SuaXin=1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });



        center_dialog = new CENTER_Dialog(AT_Confirm_Order_Activity.this);
        center_dialog.setContentView(view);
        // Outside taps don't close it, but the back key still can, since only touch-outside
        // cancelling is turned off.
        center_dialog.setCanceledOnTouchOutside(false);

        center_dialog.show();
    }


    @SuppressLint("WrongConstant")
    public void Bay_ShiBai_Dialog() {
        final View view = View.inflate(this, R.layout.at_bay, null);

        final TextView at_bay_tetle1 = view.findViewById(R.id.at_bay_tetle1);
        final TextView at_bay_tetle2 = view.findViewById(R.id.at_bay_tetle2);
        final TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        final TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);

        at_bay_tetle1.setText("购买失败");
        at_bay_tetle2.setText("请稍后重试");
        at_bay_btn1.setText("我知道了");

        at_bay_btn2.setVisibility(View.GONE);

        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                Constant.Mian = 1;
                Constant.shop_tpye=1;
                Constant.shop_SuaXin=1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });



        center_dialog = new CENTER_Dialog(AT_Confirm_Order_Activity.this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);

        center_dialog.show();
    }


    @SuppressLint("WrongConstant")
    public void Back_Dialog() {
        final View view = View.inflate(this, R.layout.at_bay, null);

        final TextView at_bay_tetle1 = view.findViewById(R.id.at_bay_tetle1);
        final TextView at_bay_tetle2 = view.findViewById(R.id.at_bay_tetle2);
        final TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        final TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);

        at_bay_tetle1.setText("确认要放弃支付？");
        at_bay_tetle2.setVisibility(View.GONE);
        at_bay_btn1.setText("继续支付");
        at_bay_btn2.setText("确认离开");


        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
            }
        });

        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                AT_Confirm_Order_Activity.this.finish();
            }
        });


        center_dialog = new CENTER_Dialog(AT_Confirm_Order_Activity.this);
        center_dialog.setContentView(view);
        // Unlike the other dialogs, setCancelable(false) blocks both outside taps and the back
        // key, so one of the two buttons must be chosen.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }


    public void InitWXOK(){
        AT_WXOK_Activity.newInstance(this);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is caught and consumed, so the system never finishes the
        // screen directly, and each press builds a fresh dialog. Every other key goes to default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                Back_Dialog();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }



    @OnClick({R.id.at_title_back, R.id.at_confirm_buy})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                Back_Dialog();
                break;
            case R.id.at_confirm_buy:
                // Without an order, because its creation failed, the order is created first.
                if (orderId == null || orderId.equals("")) {
                    Api_create(itemSpecId);
                } else {
                    Api_gotoPay(orderId);
                }
                break;
        }
    }


    /**
     * Posts the spec id together with a key16 value from Utils.getRandomValue. On success it shows
     * the total and the amount as the number plus "元", so a totalAmount of 99 reads "99元", stores
     * orderId and loads the image.
     */
    public void Api_create(String itemSpecId) {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("itemSpecId", itemSpecId);
        OkhttpUtil.okHttpPost("https://api.example/orderApi/order/create", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the loading dialog is closed and the failure told. The amounts and
                // orderId keep their previous values.
                DismissLoadDialog();
                AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // entry and orderId are overwritten by each successful reply, so a retried create
                // replaces the earlier order id.
                entry= gson.fromJson(response.toString(), AT_XiaDan_Entry.class);
                at_confirm_allmoney.setText(entry.getData().getOrderVO().getTotalAmount()+"元");
                orderId=entry.getData().getOrderVO().getOrderId();
                at_confirm_money.setText(entry.getData().getOrderVO().getAmount()+"元");

                // Prefixing "" turns a null image URL into the text "null". A failed load shows
                // the launcher icon; the image is center-cropped, then passed through
                // GlideRoundTransform with 5.
                Glide.with(AT_Confirm_Order_Activity.this).load(""+entry.getData().getOrderVO().getOrderImage()).error(R.mipmap.ic_launcher).transform(new CenterCrop(), new GlideRoundTransform(AT_Confirm_Order_Activity.this, 5)).into(at_confirm_img);


            }

            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                // Error replies are parsed as ErrorBean and only their message is shown, leaving
                // orderId as it was.
                AT_Toast.AT_Toast("" + new Gson().fromJson(response, ErrorBean.class).getMsg());
            }
        });
    }



    /**
     * Requests WeChat pay parameters for an existing order, with payMethod "1" as noted inline.
     */
    public void Api_gotoPay(String orderId) {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("orderId", orderId);
        params.put("payMethod", "1");// 1微信
        OkhttpUtil.okHttpPost("https://api.example/orderApi/order/gotoPay", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only closes the loading dialog, with no message and no retry.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("确认购买" + response);

                Gson gson = new Gson();
                wxentry = gson.fromJson(response.toString(), AT_WX_Entry.class);

                // Each reply field is copied into the PayReq as a string, where concatenation
                // turns a null into "null". packageValue is the fixed "Sign=WXPay" value used by
                // WeChat app payment.
                PayReq req = new PayReq();
                req.appId =""+wxentry.getData().getGotoPayMap().getAppid();
                req.partnerId = ""+wxentry.getData().getGotoPayMap().getPartnerid();
                req.prepayId = ""+wxentry.getData().getGotoPayMap().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = ""+wxentry.getData().getGotoPayMap().getNoncestr();
                req.timeStamp = ""+wxentry.getData().getGotoPayMap().getTimestamp();
                req.sign = ""+wxentry.getData().getGotoPayMap().getSign();
                api.sendReq(req);

                // After the request is handed to WeChat, the loading dialog is shown again;
                // nothing later in this callback closes it.
                ShowLoadDialog();
            }

            @Override
            public void Errordata(String response2) {
                DismissLoadDialog();
                Gson gson = new Gson();
                ErrorBean errorBean = gson.fromJson(response2.toString(), ErrorBean.class);
                // Only codes "8002" and "8003" open a dialog; any other error code just closes the
                // loading dialog without a message.
                if (errorBean.getCode().equals("8002")) {
                    Center_Dialog("8002");
                }
                if (errorBean.getCode().equals("8003")) {
                    Center_Dialog("8003");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while the static still points at this instance, so destroying an older
        // screen does not wipe the reference a newer one set in initView.
        if (at_confirm_order_activity == this) {
            at_confirm_order_activity = null;
        }
    }
}
