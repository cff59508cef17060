/*
 * Receives payment results from the WeChat SDK, forwards them to the open confirm-order screen,
 * then closes itself.
 */
package com.belritec.nj.xnz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belritec.nj.xnz.Activity.Shop.AT_Confirm_Order_Activity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where the WeChat app returns the result of a payment (the SDK calls this class by name): a paid
 * order opens the pay result screen, any other outcome shows the confirm screen's failure dialog.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // When the SDK does not handle the intent there is nothing to do, so the screen closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the newest result intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Taken from a static field of the confirm screen. When it is null or the response is not
        // a payment, nothing is forwarded, but the activity still finishes.
        AT_Confirm_Order_Activity confirm = AT_Confirm_Order_Activity.at_confirm_order_activity;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && confirm != null) {
            confirm.DismissLoadDialog();
            // ERR_OK calls InitWXOK; any other code, including a cancel, calls Bay_ShiBai_Dialog.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                confirm.InitWXOK();
            } else {
                confirm.Bay_ShiBai_Dialog();
            }
        }
        finish();
    }
}
