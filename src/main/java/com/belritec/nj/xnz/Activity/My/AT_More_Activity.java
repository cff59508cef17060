/*
 * Runs the account settings screen: it shows the cache size, the version or update state, and the
 * saved avatar, and onclick sends each row tap to a dialog, another screen or a server call. The
 * avatar flow starts in the bottom dialog and passes a permission check before the camera or
 * gallery opens. onActivityResult then compresses the result with Tiny, saveUserImage stores the
 * output path under the phone-number key, and jishi1 shows a loading dialog for about a second
 * before reloading the picture. Logout and account closing post to the server and, once accepted,
 * wipe the stored token and return to MainActivity. Much of what is shown comes from static fields
 * in Constant that this screen reads and resets.
 */
package com.belritec.nj.xnz.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.GlideRoundTransform;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.UpdateAPK;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.AT_UpApk_Dialog;
import com.belritec.nj.xnz.View.BottomDialog;
import com.belritec.nj.xnz.View.CENTER_Dialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class AT_More_Activity extends BaseActivity {
    /**
     * Starts this screen from any Context with an empty Bundle, so the screen reads no extras.
     */
    public static void newInstance(Context context ) {
        Bundle args = new Bundle();
        Intent intent = new Intent(context, AT_More_Activity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }
    /**
     * Request codes for EasyPermissions: 100 asks for storage alone for the gallery, and 200 asks
     * for camera plus storage.
     */
    public static final int Int_WRITE_EXTERNAL_STORAGE=100;
    public static final int Int_CAMERA=200;
    /**
     * Holds whichever confirm dialog was built last, logout or account closing. Its cancel button
     * and the request callbacks both dismiss it, and it is always assigned before its confirm
     * button can start a request.
     */
    CENTER_Dialog   center_dialog;
    @BindView(R.id.at_more_ka)
    RelativeLayout at_more_ka;
    /**
     * Replaced by each error reply parsed in Errordata. Its code decides whether the session is
     * treated as ended.
     */
    ErrorBean errorBean =new ErrorBean();
    public AT_UpApk_Dialog      at_upApk_dialog;
    @BindView(R.id.at_version)
    TextView                    at_version;
    @BindView(R.id.at_huancun)
    TextView                    at_huancun;
    /**
     * The avatar-refresh timer and its task. Both are nulled after the last tick, so onDestroy
     * cancels only a timer that is still live.
     */
    private Timer timer1;
    private TimerTask timerTask;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @Override
    public int getLayoutId() {
        return R.layout.at_moer;
    }
    BottomDialog bottomDialog;
    @BindView(R.id.at_user_img)
    ImageView at_user_img;

    /**
     * Permission sets passed to EasyPermissions: storage alone for the gallery, camera plus
     * storage for taking a photo.
     */
    String[]WRITE_parames=new String[]{WRITE_EXTERNAL_STORAGE};
    String [] CAMERA_parames=new String[]{CAMERA ,WRITE_EXTERNAL_STORAGE};
    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        // Dark status-bar icons on a white bar. fitsSystemWindows keeps content below the bar, and
        // keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f).fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        // The cache size is best effort: any failure is only logged, and the label keeps its
        // layout default.
        try {
            at_huancun.setText(""+ Utils.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
        }
        // The card row shows only when Constant.HomeShow is true and Constant.next equals
        // "finish". Every other combination, including HomeShow false, hides it.
        if(Constant.HomeShow){
            if(Constant.next.equals("finish")){
                at_more_ka.setVisibility(View.VISIBLE);
            }else {
                at_more_ka.setVisibility(View.GONE);
            }
        }else {
            at_more_ka.setVisibility(View.GONE);
        }

        at_title_tv.setText(R.string.at_my_moer);
        // A hasUpdate of "0" hides the red dot and shows "v" plus the version name, for example
        // "v1.2.0". Any other value shows the dot and the new-version label, and the version row
        // then opens upapk.
        if(Constant.hasUpdate.equals("0")){
            at_version_dian.setVisibility(View.GONE);
            at_version.setText("v"+ Utils.getVerName());
        } else {
            at_version_dian.setVisibility(View.VISIBLE);
            at_version.setText("有新版本");
        }
        // The avatar path is stored under a preference key equal to the saved phone number, so
        // each account on the device keeps its own picture. saveUserImage and jishi1 use the
        // same key.
        String                            user_img_path     = App.settings.getString("" + App.settings.getString("phone", ""), "");
        LogE.LogCs("图片地址" + user_img_path);
        // Loads only when a path was saved. Glide falls back to the launcher icon if the file
        // can't be loaded, then applies a center crop and rounded corners of radius 5.
        if( !user_img_path.equals("")){
            File file=new File(user_img_path);
            Glide.with(this)
                    .load(file)
                    .error(R.mipmap.ic_launcher)
                    .transform(new CenterCrop(),new GlideRoundTransform(this,5))
                    .into(at_user_img);
        }
        // Built once here, so the avatar row only has to show it.
        bottenDialog();

    }

    /**
     * The avatar's bottom dialog: take a photo, pick from the gallery, or cancel.
     */
    public void bottenDialog() {
        View view = View.inflate(this, R.layout.at_my_more_userimg, null);
        view.findViewById(R.id.paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera path: needs both camera and storage permission.
                checkPhoto();
            }
        });
        view.findViewById(R.id.xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery path: needs storage permission only.
                checkPerm1();
            }
        });
        view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // Not cancelable, so back presses are ignored. Only the cancel button or a granted camera
        // or gallery choice closes it.
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        bottomDialog.setCancelable(false);
    }
    //账号注销
    @SuppressLint("WrongConstant")
    public void accountOut_Dialog() {
        // Reuses the shared confirm layout at_bay, relabelling its two titles and two buttons for
        // account closing.
        View weihu = View.inflate(this, R.layout.at_bay, null);
        TextView weihu_tetle1 = weihu.findViewById(R.id.at_bay_tetle1);
        TextView weihu_tetle2 = weihu.findViewById(R.id.at_bay_tetle2);
        TextView weihu_btn1 = weihu.findViewById(R.id.at_bay_btn1);
        TextView weihu_btn2 = weihu.findViewById(R.id.at_bay_btn2);
        weihu_tetle1.setText("是否确认注销？");
        weihu_tetle2.setText("账号注销后，不能在注册或登录!");
        weihu_btn1.setText("确认");
        weihu_btn2.setText("取消");
        weihu_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm starts the request but leaves the dialog open. The success or "9999"
                // callback closes it.
                apiAccountOut();
            }
        });
        weihu_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        // A new dialog on each call replaces center_dialog, so the cancel button and callbacks act
        // on this instance.
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(weihu);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }


    /**
     * ButterKnife routes clicks from all nine listed ids here. A new row needs its id both in this
     * list and as a case below.
     */
    @OnClick({R.id.at_title_back,R.id.at_more_clear,R.id.at_more_ka,R.id.at_more_mima,R.id.at_more_user,R.id.at_moer_version, R.id.at_more_fankui,R.id.at_more_account_out,R.id.at_tuichu })
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_more_ka:
                Bundle mBundle = new Bundle();
                // Passes the "tpye" extra as "0" to the card screen.
                mBundle.putString("tpye", "0");
                Intent mIntent = new Intent(this, AT_Card_Activity.class);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                // Slides the new screen in from the right while this one leaves to the left.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_tuichu:
                // Logout goes through a confirm dialog first.
                Bay_ShiBai_Dialog();
                break;
            case R.id.at_moer_version:
                // Same hasUpdate rule as in initView: "0" only shows a toast, and any other value
                // opens the update dialog.
                if(Constant.hasUpdate.equals("0")){
                    AT_Toast.AT_Toast("当前是最新版本");
                }else {
                    upapk();
                }
                break;
            case R.id.at_more_user:
                // Shows the bottom dialog built once in initView.
                bottomDialog.show();
                break;
            case R.id.at_more_fankui:
                AT_FanKui_Activity.newInstance(this);
                break;
            case R.id.at_more_clear:
                // The toast appears before the clearing runs. The size is then read again, so the
                // label shows what remains.
                AT_Toast.AT_Toast("清除成功");
                Utils.clearAllCache(this);
                try {
                    at_huancun.setText("" + Utils.getTotalCacheSize(this));
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case R.id.at_more_mima:
                startActivity(new Intent(this,AT_Set_Password_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_more_account_out:
                accountOut_Dialog();
                break;
        }
    }
    @SuppressLint("WrongConstant")
    public void Bay_ShiBai_Dialog() {
        View weihu = View.inflate(this, R.layout.at_bay, null);
        TextView weihu_tetle1 = weihu.findViewById(R.id.at_bay_tetle1);
        TextView weihu_tetle2 = weihu.findViewById(R.id.at_bay_tetle2);
        TextView weihu_btn1 = weihu.findViewById(R.id.at_bay_btn1);
        TextView weihu_btn2 = weihu.findViewById(R.id.at_bay_btn2);
        weihu_tetle1.setText("确认退出登录？");
        weihu_tetle2.setVisibility(View.INVISIBLE);
        weihu_btn1.setText("确认");
        weihu_btn2.setText("取消");
        weihu_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Api_logout();
            }
        });
        weihu_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(weihu);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    @SuppressLint("WrongConstant")
    public void upapk() {
        at_upApk_dialog = new AT_UpApk_Dialog(this);
        View ups = View.inflate(this, R.layout.at_up_apk, null);
        TextView updatename = ups.findViewById(R.id.at_up_titil);
        updatename.setText(""+Constant.updateversion);//版本号
        TextView updatecontent = ups.findViewById(R.id.at_updatecontent);
        // Release notes that arrive with a literal backslash followed by n get real line breaks.
        // For example, "Fix A\nFix B" with that literal pair becomes two lines.
        updatecontent.setText(""+Constant.updateContent.replace("\\n","\n"));//发布内容
        TextView btn_qiang = ups.findViewById(R.id.at_up_qiangzhi);//强制更新
        TextView btn_back = ups.findViewById(R.id.at_up_back);//不强制更新
        // An isForce of "1" shows only the force button, and setCancelable(false) blocks back and
        // outside taps. Any other value shows the back button and blocks only outside taps.
        if(Constant.isForce.equals("1")){
            btn_qiang.setVisibility(View.VISIBLE);
            btn_back.setVisibility(View.GONE);
            at_upApk_dialog.setCancelable(false);
        }else {
            btn_qiang.setVisibility(View.GONE);
            btn_back.setVisibility(View.VISIBLE);
            at_upApk_dialog.setCanceledOnTouchOutside(false);
        }
        ups.findViewById(R.id.at_gzh_fz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download starts from the at_gzh_fz view with Constant.updateUrl. UpdateAPK
                // shows its own download dialog, so this one closes.
                UpdateAPK updateAPK  = new UpdateAPK(AT_More_Activity.this ,""+Constant.updateUrl);
                updateAPK.showDownloadDialog();
                at_upApk_dialog.dismiss();
            }
        });
        ups.findViewById(R.id.at_up_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                at_upApk_dialog.dismiss();
            }
        });
        at_upApk_dialog.setContentView(ups);
        at_upApk_dialog.show();
    }
    //账号注销接口
    public void apiAccountOut(){
        // Each call sends a fresh random key16 value from Utils.getRandomValue.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.lender.example/xnzCashLoanApi/customer/accountOut", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a transport failure only the loading dialog closes. The confirm dialog stays
                // open, so confirm can be tapped again.
                DismissLoadDialog();

            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                    // Success clears the token and phone together. Clearing phone also detaches
                    // the avatar, whose preference key is the phone number.
                    App.editor.putString("accessToken","");
                    App.editor.putString("phone","");
                    App.editor.commit();
                    center_dialog.dismiss();
                    // Static login state is reset before leaving: isLogin 0, Mian 1 and
                    // Home_ShuaXin true.
                    Constant.Mian = 1;
                    Constant.isLogin =0;
                    Constant.Home_ShuaXin =true;
                    Intent intent = new Intent();
                    intent.setClass(AT_More_Activity.this, MainActivity.class);
                    // CLEAR_TOP finishes every activity above an existing MainActivity, this one
                    // included. SINGLE_TOP hands the intent to that instance instead of creating a
                    // new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
            }
            @Override
            public void Errordata(String dataerror) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Error replies are parsed as JSON. Code "9999" is handled like success except
                // that the phone key, and with it the avatar path, is kept. Any other code only
                // closes the loading dialog.
                errorBean=gson.fromJson(dataerror.toString(), ErrorBean.class);
                if(errorBean.getCode().equals("9999")){
                    App.editor.putString("accessToken","");
                    App.editor.commit();
                    center_dialog.dismiss();
                    Constant.Mian = 1;
                    Constant.isLogin =0;
                    Constant.Home_ShuaXin =true;
                    Intent intent = new Intent();
                    intent.setClass(AT_More_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }

        });
    }

    //退出登录接口
    public void Api_logout(){
        // Same request shape and reply handling as apiAccountOut, sent to the logout endpoint. The
        // callbacks are written out twice, so a change to the state after logout has to be made in
        // both methods.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.lender.example/xnzCashLoanApi/customer/logout", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();

            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                    App.editor.putString("accessToken","");
                    App.editor.putString("phone","");
                    App.editor.commit();
                    center_dialog.dismiss();
                    Constant.Mian = 1;
                    Constant.isLogin =0;
                    Constant.Home_ShuaXin =true;
                    Intent intent = new Intent();
                    intent.setClass(AT_More_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);

            }

            @Override
            public void Errordata(String dataerror) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean=gson.fromJson(dataerror.toString(), ErrorBean.class);
                if(errorBean.getCode().equals("9999")){
                    App.editor.putString("accessToken","");
                    App.editor.commit();
                    center_dialog.dismiss();
                    Constant.Mian = 1;
                    Constant.isLogin =0;
                    Constant.Home_ShuaXin =true;
                    Intent intent = new Intent();
                    intent.setClass(AT_More_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }

        });
    }

    /**
     * With storage granted, it opens the gallery and closes the bottom dialog. Otherwise it asks
     * for storage under code 100, and the annotation lets EasyPermissions run this method again
     * once that code is granted.
     */
    @AfterPermissionGranted(Int_WRITE_EXTERNAL_STORAGE)
    private void checkPerm1() {
        if (EasyPermissions.hasPermissions(this, WRITE_parames)) {
            LogE.LogE("已经有读写权限了");
            try {
                choosePhoto();
            }catch (Exception e){
                e.printStackTrace();
            }
            bottomDialog.dismiss();
        } else {
            EasyPermissions.requestPermissions(this, "需要读写本地权限", Int_WRITE_EXTERNAL_STORAGE, WRITE_parames);
        }
    }
    private void choosePhoto() {
        LogE.LogE("打开相机");
        // Gallery pick. Request code 2 is matched in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    private void checkPhoto() {
        // Needs both camera and storage. If creating the target file throws IOException, a toast
        // shows instead of the camera, and the bottom dialog closes either way.
        if (EasyPermissions.hasPermissions(this, CAMERA_parames)) {
            LogE.LogCs("已经有照相机权限");
            try {
                takePhoto();
            } catch (IOException e) {
                e.printStackTrace();
                AT_Toast.AT_Toast("无法创建照片文件");
            }
            bottomDialog.dismiss();
        } else {
            EasyPermissions.requestPermissions(this, "需要照相机权限", Int_CAMERA, CAMERA_parames);
        }
    }

    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into this one fixed file, so every capture overwrites the previous
        // one. readpic later reads the same path.
        File file = createFileIfNeed("UserIcon.png");
        //这里兼容7.0 需要使用FileProvider 将拍摄后的文件的  Uri file -> content:// 再也不是file:///
        Uri uri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(file) : FileProvider.getUriForFile(this, "com.belritec.nj.xnz.img", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//EXTRA_VIDEO_QUALITY其实在ACTION_VIDEO_CAPTURE   有用，针对视频录制的。
        // Request code 1 marks the camera result.
        startActivityForResult(intent, 1);
    }

    /**
     * Creates the nbinpic folder under the public Pictures directory, and an empty file inside it,
     * when either is missing. An existing file is returned as it is. For "UserIcon.png" the result
     * is Pictures/nbinpic/UserIcon.png.
     */
    private File createFileIfNeed(String filename) throws IOException {
        String pic_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File file = new File(pic_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File mFile = new File(pic_path, filename);
        if (!mFile.exists()) {
            mFile.createNewFile();
        }
        return mFile;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("返回的事件怎么走了两次" +requestCode+"   " + resultCode);
        //处理EasyPermissions点击设置之后的程序结果
        if(requestCode== AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            // After returning from the system settings screen, a toast warns if camera or storage
            // is still missing.
            if (!EasyPermissions.hasPermissions(this, CAMERA_parames)) {
                Toast.makeText(this,"没有权限打开相机权限",Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            // Without mounted external storage the capture file can't be read, so the result is
            // dropped.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Tiny compresses with default options and calls back with a success flag, the bitmap
            // and the output file path.
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    // Only a compressed file is kept; a failed compression leaves the avatar as
                    // it was.
                    if (isSuccess) {
                        saveUserImage(bitmap,outfile);
                    }
                }
            });
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Any exception while reading the Uri or starting compression is swallowed, and the
            // avatar stays unchanged.
            try {
                Uri uri = data.getData();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        if (isSuccess) {
                            saveUserImage(bitmap,outfile);
                        }
                    }
                });
            }catch (Exception e){

            }
        }
    }

    /**
     * Stores the compressed file's path under the current phone number, the same key initView and
     * jishi1 read, then starts jishi1 to show it.
     */
    private void saveUserImage(Bitmap bitmap,String outfile) {
        LogE.LogCs("BBBBBB"+new File(outfile));
        App.editor.putString(""+App.settings.getString("phone",""), ""+outfile);
        App.editor.commit();//存储用户头像地址
        //带转圈的加载数据
        jishi1();
    }

    /**
     * Must stay equal to the path createFileIfNeed builds for "UserIcon.png", or the camera result
     * is read from a different file.
     */
    private String readpic() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/UserIcon.png";
    }

    /**
     * Cleared while an avatar refresh runs and set again when it finishes.
     */
    boolean timeok=true;
    /**
     * Ticks every 1000 ms on a Timer thread and moves each tick to the UI thread. cnt starts at 0,
     * so the first tick, at 0 ms, lowers it to -1 and shows the loading dialog. The second tick,
     * about 1000 ms later, sees -1, hides the dialog, reloads the saved avatar and stops the
     * timer. The spinner shows for about one second.
     */
    public void jishi1() {
        timeok=false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 0;

            @Override
            public void run() {
                AT_More_Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                cnt--;
                                ShowLoadDialog();
                            } else {
                                timeok=true;
                                DismissLoadDialog();
                                String                            user_img_path     = App.settings.getString("" + App.settings.getString("phone", ""), "");
                                Glide.with(AT_More_Activity.this)
                                        .load(user_img_path)
                                        .error(R.mipmap.ic_launcher)
                                        .transform(new CenterCrop(),new GlideRoundTransform(AT_More_Activity.this,5))
                                        .into(at_user_img);
                                // Cancelling both and nulling the fields stops further ticks, and
                                // onDestroy then skips the finished timer.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            // A failure in a tick is only logged. The timer keeps firing until a
                            // tick reaches the cancel calls.
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }

        };
        timer1.schedule(timerTask, 0, 1000);
    }

    /**
     * Red dot on the version row. initView shows it only when hasUpdate is not "0".
     */
    @BindView(R.id.at_version_dian)
    View at_version_dian;






    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running avatar refresh, so no tick reaches the destroyed screen.
        if (timer1 != null) {
            timer1.cancel();
        }
    }
}
