/*
 * Shows a screen where the user must tick an agreement checkbox before the login button moves on
 * to AT_BangKa_Activity and closes this one. A bottom dialog, built once in initView, offers three
 * agreement links. Each link opens AT_Web_Activity on a URL made from the stored customer name, ID
 * number, today's date and, for one link, the phone. The title back button and the hardware back
 * key both show at_sx_back_dialog, and its item is the only shown path that finishes without
 * moving forward. A static field points to the newest live instance.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.AT_SX_Back_Dialog;
import com.belritec.nj.xnz.View.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;

public class AT_FaceID_Ok_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_login)
    TextView at_login;
    /**
     * Set to the newest instance in initView, cleared when it is destroyed.
     */
    public static AT_FaceID_Ok_Activity at_faceID_ok_activity;
    /**
     * Mirrors the checkbox state. It stays false until the listener below sees a check, and login
     * clicks do nothing while it is false.
     */
    public boolean ischock = false;
    @Override
    public int getLayoutId() {
        return R.layout.at_faceid_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_faceID_ok_activity=this;
        // Confirming the back dialog closes it and then finishes the screen.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        // Must run during initView so hetongDialog is non-null before at_faceid_ok_xieyi can show
        // it.
        TDialog();
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking hides the hint row and swaps the login background. INVISIBLE keeps the
                // row's space, so the layout does not jump. Unchecking restores both.
                if (isChecked){
                    ischock=true;
                    at_xieyi_rl.setVisibility(View.INVISIBLE);
                    // The two-argument getDrawable takes a theme and needs API 21, which is why
                    // the listener method carries the RequiresApi annotation.
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_c55c8ba_5dp,null));
                }else {
                    ischock=false;
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cc7e9e5_5dp,null));
                }

            }
        });
    }
    BottomDialog hetongDialog;
    /**
     * Inflates the agreement sheet and wires its four buttons. Each link button builds its URL at
     * click time, so it picks up the settings and date current at that moment. Each then opens the
     * web screen with a slide animation and dismisses the sheet.
     */
    public void TDialog() {
        View dialog = View.inflate(this, R.layout.at_faceid_hetong, null);
        dialog.findViewById(R.id.at_ht_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The settings values are joined into the query as they are, and a missing key
                // gives an empty parameter, for example customer_name= with nothing after it.
                String urlstr = "https://www.lender.example/contract/agreement/CCS_3.html?customer_name=" + App.settings.getString("custName", "") +
                        "&customer_idcard_type=身份证" + "&customer_idcard_no=" + App.settings.getString("idCard", "") +
                        "&sign_date=" + Utils.toDay();
                bundle.putString("url", urlstr);
                bundle.putString("title", "《百信银行征信授权查询书》");
                Intent intent = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                AT_FaceID_Ok_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                hetongDialog.dismiss();
            }
        });
        dialog.findViewById(R.id.at_ht_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String urlstr = "https://www.lender.example/contract/agreement/CCS_4.html?customer_name=" + App.settings.getString("custName", "") +
                        "&customer_idcard_type=身份证" + "&customer_idcard_no=" + App.settings.getString("idCard", "") +
                        "&sign_date=" + Utils.toDay();
                bundle.putString("url", urlstr);
                bundle.putString("title", "《个人信息查询及使用授权书》");
                Intent intent = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                AT_FaceID_Ok_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                hetongDialog.dismiss();
            }
        });
        dialog.findViewById(R.id.at_ht_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // This link adds a fourth parameter, the stored phone, after the date.
                String urlstr = "https://www.lender.example/contract/agreement/CCS_17.html?customer_name=" + App.settings.getString("custName", "") +
                        "&customer_idcard_type=身份证" + "&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay()+"&customer_phone="+App.settings.getString("phone", "");
                bundle.putString("url", urlstr);
                bundle.putString("title", "《个人授信借款合同》");
                Intent intent = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                AT_FaceID_Ok_Activity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                hetongDialog.dismiss();
            }
        });
        // The sheet's own back button only closes the sheet and leaves this screen open.
        dialog.findViewById(R.id.at_ht_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hetongDialog.dismiss();
            }
        });
        // The link listeners above read hetongDialog only when clicked, which is after this
        // assignment.
        hetongDialog = new BottomDialog(this);
        hetongDialog.setContentView(dialog);
        // With outside touches ignored, the sheet closes only through a link or at_ht_back.
        hetongDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed, and it shows the confirmation instead
        // of leaving. Every other key goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_login,R.id.at_title_back, R.id.at_faceid_ok_xieyi})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.at_login:
                if (ischock) {
                    // finish only marks the activity to close once this handler returns, so the
                    // next screen can still be started from here. This screen is not left behind
                    // it in the back stack.
                    finish();
                    Bundle bundle = new Bundle();
                    Intent intent=new Intent(AT_FaceID_Ok_Activity.this, AT_BangKa_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
                break;
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_faceid_ok_xieyi:
                // This relies on TDialog having run in initView. Otherwise hetongDialog would
                // still be null here.
                hetongDialog.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points to this instance, so destroying an older
        // instance does not wipe the reference to a newer one.
        if (at_faceID_ok_activity == this) {
            at_faceID_ok_activity = null;
        }
    }
}
