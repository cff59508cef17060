/*
 * Collects both sides of the ID card and the text fields read from them, then submits everything
 * together. choose opens a picker for one side and passes the side index as the request code of
 * the camera, gallery or permission request. onActivityResult and onPermissionsGranted then write
 * the answer into photos and the matching views using that index alone. The static helpers picture
 * and base64 turn any result into a bitmap and then into the string the server takes, and the face
 * check screen uses them too. Submission checks every input, posts to certify/idCard, and passes
 * the text fields it sent on to the confirm screen.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritec.nj.xnz.Adapter.AT_Bottom_Dialog_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.AT_SX_Back_Dialog;
import com.belritec.nj.xnz.View.BottomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The ID card step: both sides photographed or picked from the gallery (request code 0 front, 1
 * back), the name, number and address of the front, the issuing authority and validity of the back
 * (from the day of the photo, twenty years, until the confirm screen changes them), sent with the
 * photos to certify/idCard, then AT_PhotoID_Confirm_Activity.
 */
public class AT_PhotoID_Activity extends BaseActivity {
    /** The open instance, which the confirm screen finishes once the real name is accepted. */
    public static AT_PhotoID_Activity at_photoID_activity;
    TextView at_title_tv;
    ImageView at_photoid_sfz_img1;
    ImageView at_photoid_sfz_img2;
    RelativeLayout at_photo_img1;
    ImageView at_photo_sfz_zheng_img;
    RelativeLayout at_photo_img2;
    ImageView at_photo_sfz_fan_img;
    TextView at_photoid_tijiao;
    RelativeLayout at_photoid_sfz_1;
    RelativeLayout at_photoid_sfz_2;
    EditText at_photo_name_edtext;
    ImageView at_photo_name_img;
    EditText at_photo_coard_edtext;
    ImageView at_photo_coard_img;
    EditText at_photo_addss_edtext;
    ImageView at_photo_addss_img;
    EditText at_photo_jg_edtext;
    ImageView at_photo_jg_img;
    TextView at_photo_confirm_validdate_tv1;
    TextView at_photo_confirm_validdate_tv2;
    LinearLayout at_photo_zheng_text1;
    LinearLayout at_photo_fan_text1;

    /**
     * Package-visible so the face check screen can reuse it for its own permission test.
     */
    static final String[] CAMERA = {Manifest.permission.CAMERA};
    /** The two sides as JPEG in Base64, empty until taken. */
    String[] photos = {"", ""};
    /**
     * Kept in a field so the item listener can dismiss the dialog it was created with.
     */
    BottomDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.at_photoid;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_photoID_activity = this;
        at_title_tv.setText("身份认证");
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
        // Consuming the back key here sends every exit through the leave dialog.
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
            case R.id.at_photoid_sfz_1:
                choose(0);
                break;
            case R.id.at_photoid_sfz_2:
                choose(1);
                break;
            case R.id.at_photo_name_img:
                at_photo_name_edtext.setText("");
                break;
            case R.id.at_photo_coard_img:
                at_photo_coard_edtext.setText("");
                break;
            case R.id.at_photo_addss_img:
                at_photo_addss_edtext.setText("");
                break;
            case R.id.at_photo_jg_img:
                at_photo_jg_edtext.setText("");
                break;
            case R.id.at_photoid_tijiao:
                // The first missing input decides the message: photos before text fields, and the
                // front before the back. The validity dates are not checked, because taking the
                // back photo fills them.
                String mesg = photos[0].isEmpty() ? "请拍摄身份证人像面"
                        : photos[1].isEmpty() ? "请拍摄身份证国徽面"
                        : text(at_photo_name_edtext).isEmpty() ? "请输入姓名"
                        : text(at_photo_coard_edtext).isEmpty() ? "请输入身份证号"
                        : text(at_photo_addss_edtext).isEmpty() ? "请输入地址"
                        : text(at_photo_jg_edtext).isEmpty() ? "请输入签发机关" : null;
                if (mesg == null) {
                    Api_idCard();
                } else {
                    AT_Toast.AT_Toast(mesg);
                }
                break;
        }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty.
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    /** Camera or gallery for one side. */
    public void choose(final int side) {
        String title = side == 0 ? "身份证人像面" : "身份证国徽面";
        dialog = AT_Bottom_Dialog_Adapter.picker(this, title, Arrays.asList("拍照", "从相册选择"), "", new AT_Bottom_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();
                // Position 1 is the gallery and any other position is the camera. Only the camera
                // path asks for the permission.
                if (position == 1) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), side);
                } else if (EasyPermissions.hasPermissions(AT_PhotoID_Activity.this, CAMERA)) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), side);
                } else {
                    // The side doubles as the permission request code, which onPermissionsGranted
                    // reuses to start the camera for the same side.
                    EasyPermissions.requestPermissions(AT_PhotoID_Activity.this, "拍摄身份证需要使用相机", side, CAMERA);
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the camera path requests the permission, so a grant always continues with a
        // capture, and requestCode is still the side, 0 or 1.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, an empty result or an unreadable image leaves photos and the views unchanged.
        Bitmap bitmap = resultCode == RESULT_OK ? picture(this, data) : null;
        if (bitmap == null) {
            return;
        }
        // requestCode is the side, so it indexes photos directly. A retake overwrites the earlier
        // photo of that side.
        photos[requestCode] = base64(bitmap);
        (requestCode == 0 ? at_photoid_sfz_img1 : at_photoid_sfz_img2).setImageBitmap(bitmap);
        (requestCode == 0 ? at_photo_img1 : at_photo_img2).setVisibility(View.GONE);
        (requestCode == 0 ? at_photo_zheng_text1 : at_photo_fan_text1).setVisibility(View.VISIBLE);
        // Dates are filled only for the back photo and only while the start date is empty, so
        // retaking the back keeps the dates already shown. The end is the day of the photo twenty
        // years on, both in yyyy.MM.dd form.
        if (requestCode == 1 && text(at_photo_confirm_validdate_tv1).isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            Calendar day = Calendar.getInstance();
            at_photo_confirm_validdate_tv1.setText(format.format(day.getTime()));
            day.add(Calendar.YEAR, 20);
            at_photo_confirm_validdate_tv2.setText(format.format(day.getTime()));
        }
    }

    /** The photo a camera (its "data" bitmap) or the gallery (a content Uri) answered, or null. */
    static Bitmap picture(Context context, Intent data) {
        // With no intent there is nothing to read.
        if (data == null) {
            return null;
        }
        // A camera started without an output Uri returns a small thumbnail under "data", which is
        // used as it is, without sampling.
        if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        // Otherwise the content Uri is opened. Any exception while opening or decoding gives null
        // instead of reaching the caller.
        try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This decodes at a quarter of the width and height, a sixteenth of the pixels. A 4000
            // by 3000 gallery image decodes to about 1000 by 750.
            options.inSampleSize = 4;
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    /** A photo as JPEG in Base64, as the server takes it. */
    static String base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80. NO_WRAP keeps the Base64 text free of line breaks so it travels as
        // one form value.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public void Api_idCard() {
        ShowLoadDialog();
        // Final so the callback can read back the exact values that were sent.
        final HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("front", photos[0]);
        map.put("back", photos[1]);
        map.put("custName", text(at_photo_name_edtext));
        map.put("idCard", text(at_photo_coard_edtext));
        map.put("address", text(at_photo_addss_edtext));
        map.put("issued", text(at_photo_jg_edtext));
        // The start and end dates are joined with a hyphen, so two yyyy.MM.dd dates become one
        // "start-end" value.
        map.put("validDate", text(at_photo_confirm_validdate_tv1) + "-" + text(at_photo_confirm_validdate_tv2));
        OkhttpUtil.okHttpPost("https://api.example/cashLoanApi/certify/idCard", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Intent intent = new Intent(AT_PhotoID_Activity.this, AT_PhotoID_Confirm_Activity.class);
                // The confirm screen receives the text fields under the same keys as the request,
                // but not the photos. This screen stays open underneath it.
                for (String key : new String[]{"custName", "idCard", "address", "issued", "validDate"}) {
                    intent.putExtra(key, map.get(key));
                }
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                AT_Toast.AT_Toast(new Gson().fromJson(data, ErrorBean.class).getMsg());
            }
        });
    }
}
