/*
 * Runs the startup flow. On first launch a consent dialog with tappable agreement links appears
 * before anything else; on later launches the flow goes straight to the version request.
 * Api_version posts device and version details, copies the returned version settings into static
 * fields of Constant and into saved preferences, then opens MainActivity and closes itself; a
 * failed or error reply shows a retry/exit dialog instead. The consent and retry dialogs share the
 * center_dialog field. In the permission callbacks, both a grant and a denial lead to Api_version.
 */
package com.belritec.nj.xnz.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Splash_Entry;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AT_Splash_Activity extends BaseActivity {

    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Splash_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_splash;
    }

    /**
     * Holds the last parsed version reply and is replaced on each successful response.
     */
    AT_Splash_Entry entry = new AT_Splash_Entry();

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff)
                .init();
        // A missing key reads as the empty default, so only a saved non-empty value skips the
        // consent dialog; that value is written when the dialog is passed.
        if (App.settings.getString("APP_First_Run", "").equals("")) {
            //第一次进入要弹框提示
            Center_Dialog();
        } else {
            //非第一次进来快
            Api_version();
        }


    }


    //获取版本号
    public void Api_version() {
        // The request carries a value from Utils.getRandomValue, the build flavor, the version
        // name and Constant.IP.
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("phoneType", Utils.getFlavor(this));
        params.put("versionCode", Utils.getVerName());
        params.put("ip", Constant.IP);

        // Next_api records whether an IP is known: false when Constant.IP is empty, true
        // otherwise. This is set before the request goes out, whatever the reply turns out to be.
        if (params.get("ip").equals("")) {
            Constant.Next_api = false;
        } else {
            Constant.Next_api = true;
        }


        // On failure or an error response the app stays on the splash screen and says why, with a
        // retry.
        OkhttpUtil.okHttpPost("https://api.lender.example/xnzShopApi/appconfig/version", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                retry_Dialog(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("启动页返回数据    " + response.toString());
                DismissLoadDialog();
                Gson gson = new Gson();
                // Every value read below comes from the data.version object of this parsed reply.
                entry = gson.fromJson(response.toString(), AT_Splash_Entry.class);
                // Static fields on Constant keep these values available after this activity
                // finishes below.
                Constant.updateversion = entry.getData().getVersion().getVersionCode();
                Constant.isLogin = entry.getData().getVersion().getIsLogin();
                if (entry.getData().getVersion().getIsLogin() == 0) {
                    //未登录 需要清除本地保存的accessToken
                    App.editor.putString("accessToken", "");
                    App.editor.commit();
                }

                //是否有更新
                Constant.hasUpdate = entry.getData().getVersion().getHasUpdate();
                //首页信息
                if (entry.getData().getVersion().getFirstMenu() != null && !entry.getData().getVersion().getFirstMenu().equals("")) {
                    App.editor.putString("firstMenu", "" + entry.getData().getVersion().getFirstMenu());
                    App.editor.commit();
                } else {
                    App.editor.putString("firstMenu", "4");
                    App.editor.commit();
                }

                //借款信息
                if (entry.getData().getVersion().getLoanMarket() != null && !entry.getData().getVersion().getLoanMarket().equals("")) {
                    App.editor.putString("loanMarket", "" + entry.getData().getVersion().getLoanMarket());
                    App.editor.commit();
                } else {
                    App.editor.putString("loanMarket", "4");
                    App.editor.commit();
                }

                // These credit, certification and update values are copied as received, without
                // the default that the two menu values above get.
                Constant.usableAmount = entry.getData().getVersion().getUsableAmount();
                Constant.creditStatus = entry.getData().getVersion().getCreditStatus();
                Constant.creditAmount = entry.getData().getVersion().getCreditAmount();
                Constant.realCertify = entry.getData().getVersion().getRealCertify();

                Constant.isForce = entry.getData().getVersion().getIsForce();
                Constant.updateUrl = entry.getData().getVersion().getUpdateUrl();
                Constant.updateContent = entry.getData().getVersion().getUpdateContent();
                Constant.registerSource = entry.getData().getVersion().getRegisterSource();

                // Opens MainActivity, reusing an existing instance through CLEAR_TOP and
                // SINGLE_TOP, and finishes so that back does not return to the splash screen.
                Intent intent = new Intent();
                intent.setClass(AT_Splash_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void Errordata(String resp) {
                DismissLoadDialog();
                // An error reply is parsed as ErrorBean, and its msg becomes the retry dialog's
                // text.
                retry_Dialog("" + new Gson().fromJson(resp, ErrorBean.class).getMsg());
            }
        });

    }


    //申请权限
    String[] WRITE_parames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int Int_WRITE_EXTERNAL_STORAGE = 100;

    /**
     * EasyPermissions calls this method again once the permission is granted under code 100. If
     * the permission is already held, it proceeds to Api_version; otherwise it asks the system and
     * waits for the callbacks below.
     */
    @AfterPermissionGranted(Int_WRITE_EXTERNAL_STORAGE)
    public void checkPerm1() {
        if (EasyPermissions.hasPermissions(this, WRITE_parames)) {
            //方法必须不能带参
            try {
                //有权限,干我想干的事
                Api_version();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ActivityCompat.requestPermissions(this, WRITE_parames, Int_WRITE_EXTERNAL_STORAGE);
        }
    }


    /**
     * Both a permanent denial and an ordinary one continue startup through Api_version; if the
     * permission turns out to be held, nothing is called here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == Int_WRITE_EXTERNAL_STORAGE) {
            //如果用户选择了 don’t asked again（不再提醒）,返回 true。否则返回 false。
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                Api_version();

            } else if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
                //被拒绝的方法
                Api_version();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //颁布会回调的方法 自动会把权限申请失败与成功的结果反馈给回调的方法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这个requestCode要跟请求框架本身发起的申请一致
        LogE.LogCs("应用返回" + requestCode + "       " + resultCode);
        // DEFAULT_SETTINGS_REQ_CODE is the code used by the EasyPermissions settings dialog. On
        // return from the settings screen both branches call Api_version, so startup continues
        // whether or not access was granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            //没有权限
            if (!EasyPermissions.hasPermissions(this, WRITE_parames)) {
                Api_version();
            } else {
                Api_version();
            }
        }
    }


    // 弹框
    CENTER_Dialog center_dialog;
    /**
     * center_dialog holds whichever dialog Center_Dialog or retry_Dialog showed last, and the
     * buttons of both dismiss whatever it holds when tapped. jujue_dialog is kept apart for the
     * dialog shown after a refusal.
     */
    CENTER_Dialog jujue_dialog;

    //选择
    public void XieYi(TextView tv_protocol) {
        // Turns the two bracketed titles in this notice into links, each opening AT_Web_Activity
        // with a url and a title, coloured and without underline.
        String content = "系统将以弹窗方式提示您进行授权。阅读并同意《服务协议》及《隐私保护政策》，我们将依法保护您的个人信息安全";

        SpannableStringBuilder style = new SpannableStringBuilder();//这里必须用SpannableStringBuilder，否则会出现setSpan无效的情况
        style.append(content);
        //截取"《服务协议》"
        String a = "《服务协议》";
        // "《服务协议》" is found at index 21, so the first span covers 21 to 27, which is its six
        // characters.
        int startAndroid = content.indexOf(a);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.lender.example/contract/agreement/serviceAgreement.html");
                bundle.putString("title", "用户服务协议");
                Intent intent = new Intent(AT_Splash_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c55C8BA));//你需要的颜色
                ds.setUnderlineText(false);//不显示下划线
            }
        }, startAndroid, startAndroid + a.length(), 0);

        //截取"《隐私保护政策》"
        String b = "《隐私保护政策》";
        // The second span starts one past the last "及": that is index 27, so the span covers 28 to
        // 36, the eight characters of "《隐私保护政策》". This only works while "及" sits directly before
        // that title.
        int startAndroid1 = content.lastIndexOf("及");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.lender.example/contract/agreement/privacyPolicy.html");
                bundle.putString("title", "用户隐私保护政策");
                Intent intent = new Intent(AT_Splash_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c55C8BA));//你需要的颜色
                ds.setUnderlineText(false);//不显示下划线
            }
        }, startAndroid1 + 1, startAndroid1 + b.length() + 1, 0);

        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());//必须设置，否则点击事件不响应
        // A transparent highlight keeps a tapped link from showing a coloured background.
        tv_protocol.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        tv_protocol.setText(style, TextView.BufferType.SPANNABLE);

    }

    //同意/不同意
    public void Center_Dialog() {
        // Agreeing saves APP_First_Run and continues to Api_version. Refusing depends on the
        // flavor: "yingyong" shows jujue_Dialog, and any other flavor saves the flag and continues
        // exactly as agreeing does.
        View view = View.inflate(this, R.layout.at_qx_tishi, null);
        XieYi(view.findViewById(R.id.at_qx));

        TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);
        TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        at_bay_btn1.setText("同意");
        at_bay_btn2.setText("拒绝");
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.editor.putString("APP_First_Run", "run");
                App.editor.commit();
                center_dialog.dismiss();
                Api_version();
            }
        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                if (Utils.getFlavor(AT_Splash_Activity.this).equals("yingyong")) {
                    jujue_Dialog();//这个是应用宝市场的功能
                } else {
                    App.editor.putString("APP_First_Run", "run");
                    App.editor.commit();
                    Api_version();
                }

            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        // Not cancelable, so back or an outside tap cannot close it without a choice; the other
        // two dialogs are built the same way.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }

    //拒绝/确定
    public void jujue_Dialog() {
        // The first button brings back the consent dialog. The second closes the activity without
        // saving APP_First_Run, so the next launch asks again.
        View view = View.inflate(this, R.layout.at_qx_tiaozhuan, null);
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jujue_dialog.dismiss();
                //重新显示授权提示弹窗
                Center_Dialog();
            }
        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jujue_dialog.dismiss();
                finish();
            }
        });

        jujue_dialog = new CENTER_Dialog(this);
        jujue_dialog.setContentView(view);
        jujue_dialog.setCancelable(false);
        jujue_dialog.show();
    }

    //请求失败 重试/退出
    public void retry_Dialog(String msg) {
        // Shows msg with the second title line hidden. Retry dismisses the dialog and repeats
        // Api_version, which builds a fresh retry dialog if it fails again; exit finishes the
        // activity.
        View view = View.inflate(this, R.layout.at_bay, null);
        ((TextView) view.findViewById(R.id.at_bay_tetle1)).setText(msg);
        view.findViewById(R.id.at_bay_tetle2).setVisibility(View.GONE);
        TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);
        at_bay_btn1.setText("重试");
        at_bay_btn2.setText("退出");
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                Api_version();
            }
        });
        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                finish();
            }
        });
        // Assigning here replaces any consent dialog still held in center_dialog; the listeners
        // above read this field at tap time.
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        center_dialog.setCancelable(false);
        center_dialog.show();
    }

    public void privacyDialog() {

    }
}
