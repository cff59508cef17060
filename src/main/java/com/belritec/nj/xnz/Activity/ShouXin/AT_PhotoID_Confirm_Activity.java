/*
 * Shows identity-card fields from the launching intent in editable form. The user can clear or
 * correct them, pick the validity start and end dates, and submit them for real-name
 * certification. initView fills the views and parses the validity range into six int fields;
 * TimeDialog reads and updates those ints and the two date views, and Api_realName joins the views
 * back into one string for the request. A back press or a title-back click shows a confirmation
 * dialog whose item click finishes the activity, and isshow records whether the soft keyboard is
 * open. On success the name and ID number from the response are saved and face verification is
 * started.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_PhotoID_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.AT_SX_Back_Dialog;
import com.belritec.nj.xnz.View.KeyBoardShowListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class AT_PhotoID_Confirm_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_photo_confirm_custname_et)
    EditText at_photo_confirm_custname_et;
    @BindView(R.id.at_photo_confirm_custname_img)
    ImageView at_photo_confirm_custname_img;
    @BindView(R.id.at_photo_confirm_idcard_et)
    EditText at_photo_confirm_idcard_et;
    @BindView(R.id.at_photo_confirm_idcard_img)
    ImageView at_photo_confirm_idcard_img;
    @BindView(R.id.at_photo_confirm_address_et)
    EditText at_photo_confirm_address_et;
    @BindView(R.id.at_photo_confirm_address_img)
    ImageView at_photo_confirm_address_img;
    @BindView(R.id.at_photo_confirm_issued_et)
    EditText at_photo_confirm_issued_et;
    @BindView(R.id.at_photo_confirm_issued_img)
    ImageView at_photo_confirm_issued_img;
    @BindView(R.id.at_photo_confirm_validdate_tv1)
    TextView at_photo_confirm_validdate_tv1;
    @BindView(R.id.at_photo_confirm_validdate_tv2)
    TextView at_photo_confirm_validdate_tv2;

    /**
     * Values read from the intent extras in initView; after that the edit texts, not these fields,
     * are what Api_realName sends.
     */
    public String custName = "";
    public String idCard = "";
    public String address = "";
    public String issued = "";
    public String validDate = "";
    /**
     * True while the soft keyboard is visible, as reported by the listener registered in initView;
     * onclick reads it before calling hideInput.
     */
    public boolean isshow = false;
    /**
     * Validity start date as year, 1-based month and day; stays 0 when initView cannot parse it.
     */
    int data1_year, data1_month, data1_date;
    /**
     * Validity end date in the same form; a year of 0 means no end date was parsed, as with the
     * long-term marker, and TimeDialog checks for that.
     */
    int data2_year, data2_month, data2_date;
    /**
     * Scratch arrays from splitting validDate: temp holds the two sides of the dash and data1 the
     * dot-separated parts of the start date.
     */
    String temp[] = null;
    String data1[] = null;
    /**
     * Replaced by the parsed response in Api_realName.
     */
    AT_PhotoID_Entry at_photoID_entry = new AT_PhotoID_Entry();
    /**
     * Rebuilt on every TimeDialog call.
     */
    TimePickerView pvTime;


    @Override
    public int getLayoutId() {
        return R.layout.at_photoid_confirm;
    }

    /**
     * Needs only a Context; a caller that has the card fields must build its own intent with the
     * string extras that initView reads.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_PhotoID_Confirm_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * All values come from string extras. newInstance passes an empty bundle, so every getString
     * below returns "" when the screen is opened that way.
     */
    @Override
    public void initView() {
        // Light status bar with dark icons, and content that adjusts when the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        // getExtras() assumes the intent carries a bundle, which newInstance always adds.
        custName = getIntent().getExtras().getString("custName", "");
        idCard = getIntent().getExtras().getString("idCard", "");
        address = getIntent().getExtras().getString("address", "");
        issued = getIntent().getExtras().getString("issued", "");
        validDate = getIntent().getExtras().getString("validDate", "");

        // A missing extra shows as an empty field.
        at_photo_confirm_custname_et.setText("" + custName);
        at_photo_confirm_idcard_et.setText("" + idCard);
        at_photo_confirm_address_et.setText("" + address);
        at_photo_confirm_issued_et.setText("" + issued);
        // Expects start and end joined by a dash, each with dot-separated parts, e.g.
        // "2015.03.20-2035.03.20": temp becomes ["2015.03.20", "2035.03.20"], data1 becomes
        // ["2015", "03", "20"], the ints become 2015, 3 and 20, and the view shows 2015/03/20.
        try {
            // Any missing part or non-number, as with an empty validDate, throws inside this
            // block; the empty catch leaves the date views as laid out and any ints not yet parsed
            // at 0.
            temp = validDate.split("-");
            data1 = temp[0].split("\\.");
            LogE.LogCs("temp1" + data1[0] + "temp2" + data1[1]);
            data1_year = Integer.parseInt(data1[0]);
            data1_month = Integer.parseInt(data1[1]);
            data1_date = Integer.parseInt(data1[2]);

            // With the long-term marker as the end value, the end ints stay at 0 and the view
            // shows the marker, which later blocks the end-date picker in onclick.
            if (temp[1].equals("长期")) {
                at_photo_confirm_validdate_tv1.setText(data1[0] + "/" + data1[1] + "/" + data1[2]);
                at_photo_confirm_validdate_tv2.setText("长期");
            } else {
                String data2[] = temp[1].split("\\.");
                data2_year = Integer.parseInt(data2[0]);
                data2_month = Integer.parseInt(data2[1]);
                data2_date = Integer.parseInt(data2[2]);
                at_photo_confirm_validdate_tv1.setText(data1[0] + "/" + data1[1] + "/" + data1[2]);
                at_photo_confirm_validdate_tv2.setText(data2[0] + "/" + data2[1] + "/" + data2[2]);
            }
        } catch (Exception e) {

        }

        // Only records keyboard visibility in isshow; the log calls have no other effect.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {

                if (visible) {
                    isshow = true;
                    LogE.LogCs("111");
                } else {
                    LogE.LogCs("222");
                    isshow = false;
                }

            }
        }, AT_PhotoID_Confirm_Activity.this);
        // The confirmation dialog's item click is the step that finishes this screen on back, so
        // it is wired here before the user can press back.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                AT_PhotoID_Confirm_Activity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity is not finished directly; the dialog decides
        // instead.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            at_sx_back_dialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_photo_confirm_next,
            R.id.at_photo_confirm_custname_img,
            R.id.at_photo_confirm_idcard_img,
            R.id.at_photo_confirm_address_img,
            R.id.at_photo_confirm_issued_img,
            R.id.at_photo_confirm_validdate_tv1,
            R.id.at_photo_confirm_validdate_tv2})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                // Hides the keyboard only when isshow says it is open.
                if (isshow) {
                    hideInput();
                }
                at_sx_back_dialog.show();
                break;
            case R.id.at_photo_confirm_next:
                // Checks the fields in order and toasts only the first empty one; the dates are
                // not checked and are sent as the views show them.
                if (TextUtils.isEmpty(at_photo_confirm_custname_et.getText().toString().trim())) {
                    AT_Toast.AT_Toast("姓名不能为空");
                } else if (TextUtils.isEmpty(at_photo_confirm_idcard_et.getText().toString().trim())) {
                    AT_Toast.AT_Toast("身份证号不能为空");
                } else if (TextUtils.isEmpty(at_photo_confirm_address_et.getText().toString().trim())) {
                    AT_Toast.AT_Toast("地址不能为空");
                } else if (TextUtils.isEmpty(at_photo_confirm_issued_et.getText().toString().trim())) {
                    AT_Toast.AT_Toast("签发机关不能为空");
                } else {
                    Api_realName();
                }

                break;
            // Each clear icon empties its own edit text and changes nothing else.
            case R.id.at_photo_confirm_custname_img:
                at_photo_confirm_custname_et.setText("");
                break;

            case R.id.at_photo_confirm_idcard_img:
                at_photo_confirm_idcard_et.setText("");

                break;
            case R.id.at_photo_confirm_address_img:
                at_photo_confirm_address_et.setText("");
                break;

            case R.id.at_photo_confirm_issued_img:
                at_photo_confirm_issued_et.setText("");
                break;
            case R.id.at_photo_confirm_validdate_tv1:
                LogE.LogCs("时间选择器");
                // Both dates are passed so the picker can bound the start by the current end date.
                TimeDialog(1, data1_year, data1_month, data1_date, data2_year, data2_month, data2_date);
                break;
            case R.id.at_photo_confirm_validdate_tv2:
                // No picker opens while the end view shows the long-term marker, because there are
                // no end-date ints to edit.
                if (!at_photo_confirm_validdate_tv2.getText().toString().equals("长期"))
                    TimeDialog(2, data1_year, data1_month, data1_date, data2_year, data2_month, data2_date);
                break;

        }

    }

    @Override
    public void hideInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Opens a bottom date picker for the start (type 1) or end (type 2) date, bounded by the other
     * date, and writes the chosen date to that view and its three ints.
     */
    public void TimeDialog(final int type, int year1, int data_month1, int day1, int year2, int data_month2, int day2) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The start date may run from 1900-01-01 up to the current end date, or up to today when
        // there is none (long-term).
        if (type == 1) {
            // Calendar months are 0-based, so the 1-based month is lowered by one; e.g. 2015, 3,
            // 20 becomes 20 March 2015.
            selectedDate.set(year1, data_month1 - 1, day1);
            startDate.set(1900, 0, 1);
            if (year2 != 0) {
                endDate.set(year2, data_month2 - 1, day2);
            }
        }
        if (type == 2) {
            selectedDate.set(year2, data_month2 - 1, day2);
            // The end date may not precede the start date and may go up to 2100-12-31, where month
            // 11 is December.
            startDate.set(year1, data_month1 - 1, day1);
            endDate.set(2100, 11, 31);
        }
//时间选择器
        TimePickerBuilder timeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted as yyyy/MM/dd and split back into ints, e.g.
                // 2035/03/20 gives 2035, 3, 20, so the next picker opens on it.
                if (type == 1) {
                    at_photo_confirm_validdate_tv1.setText(getTime(date));
                    String temp[] = getTime(date).split("/");
                    data1_year = Integer.parseInt(temp[0]);
                    data1_month = Integer.parseInt(temp[1]);
                    data1_date = Integer.parseInt(temp[2]);
                }
                if (type == 2) {
                    at_photo_confirm_validdate_tv2.setText(getTime(date));
                    String temp[] = getTime(date).split("/");
                    data2_year = Integer.parseInt(temp[0]);
                    data2_month = Integer.parseInt(temp[1]);
                    data2_date = Integer.parseInt(temp[2]);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setLineSpacingMultiplier(2.0f);
        pvTime = timeBuilder.build();
        // The layout changes below apply only when the picker runs as a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to full width and anchors it to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); // 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); // 改成Bottom,底部显示
                // Dims the screen behind the picker to 30%.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    /**
     * Formats with the default locale; onTimeSelect splits this slash pattern, and Api_realName
     * turns the slashes back into dots.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    /**
     * Sends the confirmed or corrected fields and validity dates, and then moves on to face
     * verification on success.
     */
    public void Api_realName() {
        // Each of the three callbacks dismisses this load dialog first.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        // A fresh random value for each request.
        map.put("key16", Utils.getRandomValue());
        map.put("custName", at_photo_confirm_custname_et.getText().toString().trim());
        map.put("idCard", at_photo_confirm_idcard_et.getText().toString().trim());
        map.put("address", at_photo_confirm_address_et.getText().toString().trim());
        map.put("issued", at_photo_confirm_issued_et.getText().toString().trim());
        // Rebuilds the format that initView parses, e.g. 2015/03/20 and the long-term marker give
        // 2015.03.20, a dash, then the marker.
        map.put("validDate", (at_photo_confirm_validdate_tv1.getText() + "-" + at_photo_confirm_validdate_tv2.getText()).replace("/", "."));
        OkhttpUtil.okHttpPost("https://api.example/cashLoanApi/certify/realName", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure only the generic error string is shown; no state changes,
                // so the user can press next again.
                DismissLoadDialog();
                AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The ID number and name stored below come from the response, which records the
                // sent fields.
                at_photoID_entry = gson.fromJson(response.toString(), AT_PhotoID_Entry.class);
                // Kept in static Constant fields and written through App.editor under the keys
                // idCard and custName.
                Constant.at_idCard = at_photoID_entry.getData().getIdCard();
                Constant.at_custName = at_photoID_entry.getData().getCustName();
                App.editor.putString("idCard", "" + at_photoID_entry.getData().getIdCard());
                App.editor.putString("custName", "" + at_photoID_entry.getData().getCustName());
                App.editor.commit();
                // Starts face verification with an empty bundle and a slide-in transition.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(AT_PhotoID_Confirm_Activity.this, AT_FaceID_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                // Finishes the photo screen through its static instance, then this one, so back
                // from face verification returns to neither.
                AT_PhotoID_Activity.at_photoID_activity.finish();
                AT_PhotoID_Confirm_Activity.this.finish();
            }

            @Override
            public void Errordata(String Error) {
                DismissLoadDialog();
                // The error string is parsed as an ErrorBean and its msg is toasted.
                AT_Toast.AT_Toast("" + new Gson().fromJson(Error, ErrorBean.class).getMsg());
            }
        });
    }


}
