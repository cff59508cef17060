/*
 * Shows the account tab: the masked phone number, the current time, the avatar, and a credit panel
 * that appears only when Constant.HomeShow is set and the server reports a "common" credit status.
 * Api_refresh fills the panel and grows it open with a height animation. It runs from initView,
 * from each later onResume, and whenever the fragment is unhidden. The avatar starts at a bottom
 * sheet, passes a permission check, then goes to the camera (request 1) or the gallery (request
 * 2). The result is compressed by Tiny, and its path is saved in SharedPreferences under a key
 * equal to the stored phone number, after which jishi1 shows a loading dialog for one timer tick
 * before reloading the image from that path.
 */
package com.belritec.nj.xnz.Fragment.My;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.belritec.nj.xnz.Activity.My.AT_About_Activity;
import com.belritec.nj.xnz.Activity.My.AT_Help_Activity;
import com.belritec.nj.xnz.Activity.My.AT_More_Activity;
import com.belritec.nj.xnz.Activity.My.AT_My_News_Activity;
import com.belritec.nj.xnz.Activity.Order.AT_Order_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Home_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.GlideRoundTransform;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.StringUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.BottomDialog;
import com.bumptech.glide.Glide;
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

/**
 * 我的
 */
public class AT_My_Fragment extends BaseFragment {

    /**
     * Avatar image; onResume and jishi1 load the stored picture into it with a center crop and
     * rounded corners.
     */
    @BindView(R.id.at_my_userimg)
    ImageView at_my_userimg;
    @BindView(R.id.at_my_userphone)
    TextView at_my_userphone;
    @BindView(R.id.at_my_time)
    TextView at_my_time;

    /**
     * Credit panel; set to GONE whenever the refresh fails or the status is not common, and its
     * layout height is animated up from 0 when it opens.
     */
    @BindView(R.id.at_my_kall)
    RelativeLayout at_my_kall;

    /**
     * Total credit amount, formatted by StringUtil.num2thousand00 from the refresh reply.
     */
    @BindView(R.id.at_my_allmoney)
    TextView at_my_allmoney;

    /**
     * Usable amount, formatted the same way; an absent value is shown as formatted 0.00.
     */
    @BindView(R.id.at_my_money)
    TextView at_my_money;

    @BindView(R.id.text111)
    TextView text111;

    /**
     * Photo source sheet, built once by bottenDialog during initView; it must exist before the
     * avatar click shows it.
     */
    BottomDialog bottomDialog;
    public static final int Int_WRITE_EXTERNAL_STORAGE = 100;
    public static final int Int_CAMERA=200;
    /**
     * Timer and task behind jishi1's loading display; both are cancelled and nulled on its final
     * tick, and onDestroy cancels a timer still running.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * True only between initView and the first onResume, so that onResume does not send a second
     * refresh right after the one initView started.
     */
    public boolean onlyone=false;
    /**
     * Natural height of at_my_kall in pixels, used as the end value of the open animation; 0 means
     * not yet measured.
     */
    public int height=0;
    String[] WRITE_parames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Taking a photo needs storage write as well as the camera, since the camera writes into a
     * file under the public Pictures directory.
     */
    String[] CAMERA_parames = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * False from the start of jishi1 until its final tick.
     */
    boolean timeok = true;

    public static AT_My_Fragment newInstance() {
        return new AT_My_Fragment();
    }

    /**
     * Last parsed refresh reply; replaced on each onResponse.
     */
    AT_Home_Entry at_home_entry=new AT_Home_Entry();

    /**
     * Styles the status bar, builds the photo sheet, and shows the masked phone and the current
     * time. Then it either measures and refreshes the credit panel or hides it, depending on
     * HomeShow.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cCAE9E6)
                .init();
        bottenDialog();
        onlyone=true;
        if (!App.settings.getString("phone", "").equals("")) {
            StringBuilder s1 = new StringBuilder(App.settings.getString("phone", ""));
            // StringBuilder.replace swaps characters 3 to 6 for four asterisks, so an 11-digit
            // number keeps its first three and last four digits; the stored phone must have at
            // least three characters.
            s1.replace(3,7,"****");
            at_my_userphone.setText(""+s1.toString());
        }
        at_my_time.setText(""+Utils.dataTime());

        // Constant.HomeShow is shared state read again on every resume and unhide, so the panel
        // follows its latest value.
        if(Constant.HomeShow){
            // An UNSPECIFIED measure gives the card's natural height before layout. It becomes the
            // end height of the open animation. If HomeShow is false here, animateOPen measures
            // the card when it first opens.
            int w1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            at_my_kall.measure(w1, h1);
            height = at_my_kall.getMeasuredHeight();
            Api_refresh();
        }else{
            at_my_kall.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    /**
     * Routes the bound clicks. Six ids open other screens, at_my_kefu shows gzh_dialog, and
     * at_my_userImg opens the photo sheet. Two of the screens are started here with a slide
     * transition; the rest go through each activity's own newInstance.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.at_my_userimg,R.id.at_my_about,R.id.at_my_help,R.id.at_my_jilu,R.id.at_my_kefu,R.id.at_my_more,R.id.at_my_order,R.id.at_my_userImg,R.id.at_title_right_img})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_right_img:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getActivity(), AT_My_News_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // overridePendingTransition must come right after startActivity to apply to this
                // launch.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_order:
                AT_Order_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_help:
                AT_Help_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_about:
                AT_About_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_more:
                AT_More_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_jilu:
                startActivity(new Intent(getActivity(),AT_My_JieKuan_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_kefu:
                gzh_dialog.show();
                break;
            case R.id.at_my_userImg:
                bottomDialog.show();
                break;


        }
    }

    /**
     * Re-reads the avatar path and re-masks the phone on each resume, since either can change
     * while another screen is in front. After the first resume it also refreshes or hides the
     * credit panel by HomeShow; the avatar is reloaded only when a path has been saved.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // The key is the stored phone number itself, matching what saveUserImage writes; with no
        // entry, temp is empty and the avatar load below is skipped.
        String temp = App.settings.getString(""+App.settings.getString("phone",""),"");
        LogE.LogCs("图片地址"+temp);
        if (!App.settings.getString("phone", "").equals("")) {
            StringBuilder s1 = new StringBuilder(App.settings.getString("phone", ""));
            s1.replace(3,7,"****");
            at_my_userphone.setText(""+s1.toString());
        }
        // The first resume after initView only clears the flag, because initView already handled
        // the panel.
        if(onlyone){
            onlyone=false;
        }else{

            LogE.LogCs("onResume.HomeShow:  "+ Constant.HomeShow);
            LogE.LogCs("onResume.CreditStatus:  "+ Constant.creditStatus);
            if(Constant.HomeShow){
                Api_refresh();
            }else{
                at_my_kall.setVisibility(View.GONE);
            }
        }

        at_my_time.setText(""+Utils.dataTime());
        if(!temp.equals("")) {
            File mFile = new File(temp);
            Glide.with(getActivity())
                    .load(mFile)
                    .error(R.mipmap.ic_launcher)
                    .transform(new CenterCrop(),
                            new GlideRoundTransform(getActivity(), 5))
                    .into(at_my_userimg);
        }
    }

    /**
     * Posts a random key16 value to the refresh endpoint and applies the reply to the credit
     * panel. Only a "common" credit status opens the panel and fills both amounts; any other
     * status, a transport failure or an Errordata report hides it.
     */
    public void Api_refresh(){
        HashMap<String,String> map=new HashMap<>();
        map.put("key16",Utils.getRandomValue());

        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/customer/refresh", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                at_my_kall.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(String response) {
                LogE.LogCs("我的页面请求："+response);
                Gson gson =new Gson();
                // The reply must carry data.creditInfo with a creditStatus, which the next line
                // reads without null checks.
                at_home_entry=gson.fromJson(response.toString(),AT_Home_Entry.class);

                if(at_home_entry.getData().getCreditInfo().getCreditStatus().equals("common")){
                    ObjectfeiruAnimator();
                    String useableMoney="";
                    // A null or empty usable amount falls back to formatting "0.00", so the field
                    // never shows an empty value.
                    if(at_home_entry.getData().getCreditInfo().getUsableAmount()!=null && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("")){
                        useableMoney = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getUsableAmount());
                    }else{
                        useableMoney = StringUtil.num2thousand00("0.00");
                    }
                    at_my_money.setText(""+useableMoney);
                    at_my_allmoney.setText(StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getCreditAmount()));

                }else{
                    at_my_kall.setVisibility(View.GONE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String errorMsg) {
                at_my_kall.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on hide/show switching. When the fragment becomes visible it reapplies its status bar
     * style, sets the shared Constant.at_top to 2, and refreshes or hides the panel as onResume
     * does.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden){
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.cCAE9E6)
                    .init();
            Constant.at_top=2;
            if(Constant.HomeShow){
                Api_refresh();
            }else{
                at_my_kall.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Constant.at_top=2;
    }

    @SuppressLint("WrongConstant")
    private void ObjectfeiruAnimator() {
        // A panel that is already visible is left as it is, so repeated refreshes only update the
        // amounts and the open animation plays once per hide.
        if(at_my_kall.getVisibility()==View.GONE){
            at_my_kall.setVisibility(View.VISIBLE);
            animateOPen(at_my_kall);
        }

    }

    @SuppressLint("WrongConstant")
    private void animateOPen(View llMain) {
        // Grows the card from 0 to its height, measured in initView or on this first open, over
        // 260 ms.
        if (height == 0) {
            llMain.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = llMain.getMeasuredHeight();
        }
        ValueAnimator mAnim = createDropAnimator(llMain, 0, height);
        mAnim.setInterpolator(new AccelerateInterpolator());
        mAnim.setDuration(260).start();
    }

    /**
     * Shrinks the view from 800 px to 0 over one second, then sets it GONE in onAnimationEnd so
     * the layout also drops its space.
     */
    private void animateClose(final View llMain) {
        ValueAnimator mAnim = createDropAnimator(llMain, 800, 0);
        mAnim.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                llMain.setVisibility(View.GONE);
            }
        });
        mAnim.setInterpolator(new DecelerateInterpolator());
        mAnim.setDuration(1000).start();
    }

    /**
     * Builds, without starting, an int animator from start to end that writes each frame's value
     * into the view's layout height. For example, 0 to 300 over 260 ms sets heights rising from 0
     * to 300. Reassigning the LayoutParams is what triggers the relayout on each frame.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return anim;
    }

    //底部弹出dialog
    public void bottenDialog() {
        // The sheet has three actions: camera goes to checkPhoto, album goes to checkPerm1, and
        // cancel only dismisses.
        View view = View.inflate(getActivity(), R.layout.at_my_more_userimg, null);
        TextView paizhao = view.findViewById(R.id.paizhao);
        TextView xiangce = view.findViewById(R.id.xiangce);
        TextView quxiao = view.findViewById(R.id.quxiao);
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 checkPhoto();
            }
        });
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPerm1();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog = new BottomDialog(getActivity());
        bottomDialog.setContentView(view);
        // Back presses and outside taps do not close the sheet; it closes through its cancel
        // button or after a granted action starts.
        bottomDialog.setCancelable(false);
    }

    /**
     * With both permissions granted, it starts the camera and closes the sheet; an IOException
     * while creating the target file shows a toast instead. Without them, it requests both under
     * code 200 and leaves the sheet open.
     */
    private void checkPhoto() {
        if (EasyPermissions.hasPermissions(getActivity(), CAMERA_parames )) {
            LogE.LogCs("已经有照相机权限");
            try {
                takePhoto();
            } catch (IOException e) {
                e.printStackTrace();
                AT_Toast.AT_Toast("无法创建照片文件");
            }
            bottomDialog.dismiss();
        } else {
            EasyPermissions.requestPermissions(this, "需要照相机权限", Int_CAMERA, CAMERA_parames );
        }
    }

    /**
     * Asks the system camera, under request code 1, to write its photo into
     * Pictures/nbinpic/UserIcon.png, the same path readpic later reads back.
     */
    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = createFileIfNeed("UserIcon.png");
        //   打开文件  大于等于7.0
        Uri fileUri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M? Uri.fromFile(file) : FileProvider.getUriForFile(getActivity(),"com.belritec.nj.xnz.img", file);
        // API 23 and below get a plain file Uri. Newer releases need a content Uri from the
        // FileProvider under the com.belritec.nj.xnz.img authority, because handing a file Uri to
        // another app throws there.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // 录制视频质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Creates Pictures/nbinpic and an empty file in it when they are absent, then returns that
     * file. An existing file is reused, so each new photo replaces the previous one.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String fileDirPath = fileDir.getAbsolutePath() + "/nbinpic";
        File file = new File(fileDirPath);
        if (! file.exists())
            file.mkdirs();
        File newFile = new File(fileDirPath, fileName);
        if (! newFile.exists())
            newFile.createNewFile();

        return newFile;
    }

    /**
     * Handles three kinds of return. From the app settings page it only warns if the camera
     * permission is still missing. From the camera (code 1, any result but cancelled) it
     * compresses the shared photo file, and from the gallery (code 2, OK with data) it compresses
     * the picked image. Both image paths end in saveUserImage with Tiny's output file.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("返回的事件怎么走了两次"+requestCode+"   "+resultCode);
        // 从系统设置页返回
        if(requestCode==AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            if (EasyPermissions.hasPermissions(getActivity(), CAMERA_parames)) {
            }else{
                Toast.makeText(getActivity(), "没有权限打开相机权限", Toast.LENGTH_LONG).show();
            }
        }
        // 拍照
        if (requestCode == 1 && resultCode != Activity.RESULT_CANCELED) {
            // Without mounted external storage the photo file cannot be read, so the camera result
            // is dropped.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            } else {
                final Tiny.FileCompressOptions options1 = new Tiny.FileCompressOptions();
                // readpic must return the same path takePhoto gave the camera, or the wrong file
                // is compressed.
                Tiny.getInstance().source(readpic()).asFile().withOptions(options1).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        // A failed compression leaves the avatar as it was.
                        if (isSuccess) {
                            saveUserImage(bitmap, outfile);
                        }
                    }
                });
            }
        } else if(requestCode == 2 && resultCode == Activity.RESULT_OK && null != data){
            Uri uri;
            try {
                // The gallery returns a content Uri, which Tiny reads directly.
                uri = data.getData();
                Tiny.FileCompressOptions options2 = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(uri).asFile().withOptions(options2).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        // A failed compression leaves the avatar as it was.
                        if (isSuccess) {
                            saveUserImage(bitmap, outfile);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stores the compressed file path locally under the phone key, then starts the one-second
     * loading display.
     */
    private void saveUserImage( Bitmap bitmap,String outfile) {
        LogE.LogCs("BBBBBB"+new File(outfile));
        // Keyed by the phone number, so each stored phone keeps its own avatar path. commit writes
        // synchronously, so the path is stored before the timer's last tick reads it.
        App.editor.putString(""+App.settings.getString("phone","") , ""+outfile);
        App.editor.commit();
        jishi1();
    }


    /**
     * Rebuilds, without touching the disk, the path createFileIfNeed("UserIcon.png") returns; the
     * two must change together.
     */
    private String readpic() {
        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return fileDir.getAbsolutePath() + "/nbinpic/UserIcon.png";
    }

    /**
     * With storage write granted, it opens the gallery and closes the sheet. Otherwise it requests
     * write access under code 100, and the annotation makes EasyPermissions call this method again
     * once the grant arrives.
     */
    @AfterPermissionGranted(Int_WRITE_EXTERNAL_STORAGE)
    private void checkPerm1() {
        if (EasyPermissions.hasPermissions(getActivity(), WRITE_parames)) {
            LogE.LogE("已经有读写权限了");
            try {
                choosePhoto();
            } catch (Exception e) {
                e.printStackTrace();
            }
            bottomDialog.dismiss();
        } else {
            EasyPermissions.requestPermissions(this, "需要读写本地权限", Int_WRITE_EXTERNAL_STORAGE, WRITE_parames);
        }
    }

    /**
     * Shows the loading dialog for one tick, then shows the new avatar. Each tick is posted to the
     * UI thread. At 0 s cnt is 0, so it drops to -1 and the dialog shows. At 1 s cnt is negative,
     * so the dialog closes, the path stored under the phone key is loaded into at_my_userimg, and
     * the timer is cancelled.
     */
    public void jishi1() {
        timeok=false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt=0;
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if(cnt >= 0){
                                cnt--;
                                ShowLoadDialog();
                            }else{
                                timeok=true;
                                DismissLoadDialog();
                                String temp = App.settings.getString(""+App.settings.getString("phone",""),"");
                                    Glide.with(getActivity())
                                            .load(temp)
                                            .error(R.mipmap.ic_launcher)
                                            .transform(new CenterCrop(),
                                                    new GlideRoundTransform(getActivity(), 5))
                                            .into(at_my_userimg);
                                // Cancelling both stops further ticks, and nulling the timer lets
                                // onDestroy skip a finished one.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        }catch (Exception e) {
                            LogE.LogE("看看这个Exception：  "+e);
                        }
                    }
                });

            }
        };
        // The first tick runs at once, then every 1000 ms.
        timer1.schedule(timerTask,0,1*1000);
    }

    /**
     * Opens the gallery's external image list under request code 2, which onActivityResult
     * compresses and saves.
     */
    private void choosePhoto() {
        LogE.LogE("打开相机");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running avatar refresh, so no tick looks for the activity this fragment left.
        if (timer1 != null) {
            timer1.cancel();
        }
    }
}
