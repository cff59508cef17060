/*
 * Runs the face check. The button does nothing until the agreement is ticked; then it takes a
 * front-camera photo, either directly or once the camera permission is granted. The photo comes
 * back through onActivityResult, is shown, and is encoded by AT_PhotoID_Activity's static helpers
 * before being posted to certify/face. Only a successful answer opens the next screen and closes
 * this one. Back, from either the key or the title button, only opens the leave dialog, and
 * confirming that dialog finishes the screen.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The face check: the name the real-name step recorded, the agreement tick, then a photo from the
 * front camera, which certify/face takes as the check's input; then AT_FaceID_Ok_Activity.
 */
public class AT_FaceID_Activity extends BaseActivity {
    TextView at_title_tv;
    TextView at_face_name;
    TextView at_xieyi_tv;
    CheckBox at_login_chebox;
    RelativeLayout at_xieyi_rl;
    TextView at_login;
    ImageView at_faceimg;

    @Override
    public int getLayoutId() {
        return R.layout.at_faceid;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("人脸识别");
        // The prompt is built from the stored name with an empty fallback, so without a stored
        // profile it contains no name.
        at_face_name.setText("请" + App.settings.getString("custName", "") + "本人拍摄");
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                at_xieyi_rl.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
                // Only the button's look follows the tick. onclick still checks the box itself
                // before it opens the camera.
                at_login.setBackgroundResource(isChecked ? R.drawable.at_c55c8ba_5dp : R.drawable.at_cc7e9e5_5dp);
            }
        });
        at_xieyi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AT_Web_Activity.newInstance(AT_FaceID_Activity.this, "https://www.lender.example/contract/agreement/faceRecognition.html", "《人脸识别服务协议》");
            }
        });
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the system never finishes the screen directly. Leaving
        // always goes through the dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_login:
                if (!at_login_chebox.isChecked()) {
                    AT_Toast.AT_Toast("请阅读并同意《人脸识别服务协议》");
                } else if (EasyPermissions.hasPermissions(this, AT_PhotoID_Activity.CAMERA)) {
                    camera();
                } else {
                    // Request code 1 is passed along here. When the permission arrives,
                    // onPermissionsGranted opens the camera without looking at the code.
                    EasyPermissions.requestPermissions(this, "人脸识别需要使用相机", 1, AT_PhotoID_Activity.CAMERA);
                }
                break;
        }
    }

    private void camera() {
        // The facing extra is a hint to the camera app. The result returns with request code 1,
        // but onActivityResult does not check the code and treats any returned photo as the face.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra("android.intent.extras.CAMERA_FACING", 1), 1);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        camera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or an unreadable result gives no bitmap, so nothing is shown or sent
        // and the user can tap again.
        Bitmap bitmap = resultCode == RESULT_OK ? AT_PhotoID_Activity.picture(this, data) : null;
        if (bitmap != null) {
            at_faceimg.setImageBitmap(bitmap);
            Api_face(AT_PhotoID_Activity.base64(bitmap));
        }
    }

    /**
     * Nothing is retried. A network failure only closes the loading dialog, and a refusal shows
     * the server's message, so the screen stays ready for another photo.
     */
    public void Api_face(String image) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("image", image);
        OkhttpUtil.okHttpPost("https://api.example/cashLoanApi/certify/face", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Finishing after the start means back from the next screen does not return to the
                // face check.
                startActivity(new Intent(AT_FaceID_Activity.this, AT_FaceID_Ok_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                AT_Toast.AT_Toast(new Gson().fromJson(data, ErrorBean.class).getMsg());
            }
        });
    }
}
