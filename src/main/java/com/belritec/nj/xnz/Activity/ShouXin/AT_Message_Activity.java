/*
 * Collects an applicant's job, company, work and home addresses and an emergency contact, checks
 * the form, and posts it to the contact endpoint before moving on to the next screen. initView
 * starts two dictionary requests, for jobs and for relations, and builds the two address pickers.
 * It also tracks whether the soft keyboard is open and whether the phone text is a valid mobile
 * number. Each dictionary reply fills a list of display values and rebuilds its picker dialog;
 * picking a row stores both the shown value and the code that is sent. While the keyboard is open,
 * a tap on any picker row only hides the keyboard. Back key and title back both show the back
 * dialog, and confirming it closes the screen without sending.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belritec.nj.xnz.Adapter.AT_Bottom_Dialog_Adapter;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_Type_ZhiYe_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.AT_SX_Back_Dialog;
import com.belritec.nj.xnz.View.Address.AddressPickerView;
import com.belritec.nj.xnz.View.BottomDialog;
import com.belritec.nj.xnz.View.KeyBoardShowListener;
import com.belritec.nj.xnz.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Message_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.atmessage_work_name)
    EditText atmessage_work_name;
    @BindView(R.id.at_message_work_address)
    TextView at_message_work_address;

    @BindView(R.id.at_message_work_alladd)
    EditText at_message_work_alladd;
    @BindView(R.id.at_message_home_address)
    TextView at_message_home_address;

    @BindView(R.id.at_message_home_alladd)
    EditText at_message_home_alladd;

    @BindView(R.id.at_message_lxr_name)
    EditText at_message_lxr_name;


    @BindView(R.id.at_message_photo)
    EditText at_message_photo;
    @BindView(R.id.at_message_work)
    TextView at_message_work;
    @BindView(R.id.at_message_gx)
    TextView at_message_gx;
    /**
     * Home_Dialog and Work_Dialog are built once in initView. The two job/relation dialogs stay
     * null until their dictionary reply arrives, which is why the click handler checks them for
     * null.
     */
    BottomDialog Home_Dialog;
    BottomDialog Work_Dialog;
    BottomDialog ZhiYe_Dialog;
    BottomDialog ZhiYe_Dialog_gx;
    /**
     * Kept in step with the soft keyboard by the listener set in initView; while true, taps on
     * picker rows close the keyboard instead of opening a dialog.
     */
    public boolean isshow = false;
    /**
     * Starts this screen from any Context; the attached Bundle is empty, so the screen reads no
     * extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Message_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_message;
    }

    @Override
    public void initView() {

        // Dark status-bar text on a white bar, with content laid out to fit the system windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_message);
        // Each dictionary request builds its picker dialog only when its response arrives.
        // ZhiYe_Dialog and ZhiYe_Dialog_gx exist only after that; a tap on their row before then
        // asks for the dictionary again.
        Api_dictionary("jobType");
        Api_dictionary("relationType");
         // Both address pickers are built up front, since they need no server data; later taps
         // only show them.
         Home_Dia();
        work_Dia();

        // Each visibility change rewrites isshow, so the click handler always sees the current
        // keyboard state.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isShowing) {
                if(isShowing){
                    isshow=true;
                    LogE.LogCs("111");
                }else{
                    LogE.LogCs("222");
                    isshow=false;
                }
            }
        },this);
        // Confirming the back dialog ends the screen; nothing entered is sent or kept.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });

        // Re-checks the number after every edit, so isPhone always reflects the current text;
        // deleting one digit from a valid number sets it back to false.
        at_message_photo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Utils.isMobileNum decides validity; initEdtext only reads the resulting flag.
                if(Utils.isMobileNum(editable.toString())){
                    isPhone=true;
                    LogE.LogCs("AAA");
                }else{
                    LogE.LogCs("BBB");
                    isPhone=false;
                }
            }
        });



    }
    /**
     * Set when the target lies below the visible rows, recording that a follow-up scroll to
     * mToPosition is pending.
     */
    public boolean mShouldScroll;
    public int mToPosition;
    /**
     * Scrolls so that the item at position ends up at the top. With rows 3 to 7 visible, position
     * 1 uses smoothScrollToPosition, position 5 scrolls by the top of child 2 (5 minus 3) so item
     * 5 reaches the top, and position 10 scrolls toward it and records it in mToPosition and
     * mShouldScroll.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards getChildAt, which returns null for an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // smoothScrollToPosition only brings an item below the view into sight at the bottom,
            // so the target is remembered for a second scroll.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Consumes the back key and asks for confirmation through the back dialog instead of closing
     * the screen at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                at_sx_back_dialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.at_message_home_address_rl,R.id.at_message_work_address_rl,R.id.at_message_work_click, R.id.at_next
            , R.id.at_message_gx_rl, R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_message_home_address_rl:
                // The first tap with the keyboard open only closes it; a second tap opens the
                // picker.
                if(isshow){
                hideInput();
                }else{
                    Home_Dialog.show();
                }
                break;
            case R.id.at_message_work_address_rl:
                if(isshow){
                    hideInput();
                }else{
                    Work_Dialog.show();
                }
                break;
            case R.id.at_message_work_click:
                if(isshow){
                    hideInput();
                }else if(ZhiYe_Dialog == null){
                    Api_dictionary("jobType");
                }else{
                    ZhiYe_Dialog.show();
                }
                break;
            case R.id.at_next:
                initEdtext();
                break;
            case R.id.at_message_gx_rl:
                if(isshow){
                    hideInput();
                }else if(ZhiYe_Dialog_gx == null){
                    Api_dictionary("relationType");
                }else{
                    ZhiYe_Dialog_gx.show();
                }

                break;
            // Unlike the picker rows, title back hides the keyboard and still shows the back
            // dialog in the same tap.
            case R.id.at_title_back:
                if(isshow){
                    hideInput();
                }
                at_sx_back_dialog.show();
                break;
        }
    }
   /**
    * Codes of the picked job and relation, sent to the server; empty until a row is chosen in the
    * matching picker.
    */
   public String jobCode="";
    public String contactRelation="";
    /**
     * Checks fields top to bottom and shows a toast only for the first one that fails. For
     * example, with both company name and work area empty, only the company-name toast appears.
     * Only when every check passes is the form sent.
     */
    public void initEdtext() {
        // The job and relation checks read the shown text, which is set together with jobCode and
        // contactRelation in the picker callbacks.
        if(TextUtils.isEmpty(at_message_work.getText().toString().trim())){
            AT_Toast.AT_Toast("请选择职业");
        }else if(TextUtils.isEmpty(atmessage_work_name.getText().toString().trim())){
            AT_Toast.AT_Toast("请输入公司名称");
        }else if (TextUtils.isEmpty(at_message_work_address.getText().toString().trim())) {
            AT_Toast.AT_Toast("请选择所在地区");
        } else if (TextUtils.isEmpty(at_message_work_alladd.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入详细地址");
        } else if (TextUtils.isEmpty(at_message_home_address.getText().toString().trim())) {
            AT_Toast.AT_Toast("请选择所在地");
        } else if (TextUtils.isEmpty(at_message_home_alladd.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入详细地址");
        } else if (TextUtils.isEmpty(at_message_lxr_name.getText().toString().trim())) {
            AT_Toast.AT_Toast("请输入联系人姓名");
        }else if (TextUtils.isEmpty(at_message_gx.getText().toString().trim())){
            AT_Toast.AT_Toast("请选择联系人关系");
        }else if (TextUtils.isEmpty(at_message_photo.getText().toString().trim())){
            AT_Toast.AT_Toast("请输入手机号");
        }else if(isPhone==false){
            AT_Toast.AT_Toast("请输入正确手机号");
        }
         else {
            Api_contact();
        }
    }
    /**
     * Written only by the phone-field watcher.
     */
    public boolean isPhone=false;
    /**
     * Builds the home-address bottom dialog. Its back button and the picker's confirm both dismiss
     * it, and a tap outside does not cancel it, so one of those two is needed to close it.
     */
    public void Home_Dia() {
        View view = View.inflate(this, R.layout.at_adderss_dialog, null);
        TextView textView = view.findViewById(R.id.at_dia_text);
        AddressPickerView addressPickerView = view.findViewById(R.id.apvAddress);
        textView.setText("所在地区");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Home_Dialog.dismiss();

            }
        });
        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String district) {
                LogE.LogCs("地址选择选中"+address);
                // The full address string fills the home-area field that initEdtext checks and
                // Api_contact sends as homeArea.
                at_message_home_address.setText(""+address);

                Home_Dialog.dismiss();

            }
        });
        Home_Dialog = new BottomDialog(this);
        Home_Dialog.setContentView(view);
        Home_Dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Same layout and behaviour as Home_Dia, but the confirmed address fills the work-area field
     * sent as workArea.
     */
    public void work_Dia() {
        View view = View.inflate(this, R.layout.at_adderss_dialog, null);
        TextView textView = view.findViewById(R.id.at_dia_text);
        AddressPickerView addressPickerView = view.findViewById(R.id.apvAddress);
        textView.setText("所在地区");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Work_Dialog.dismiss();

            }
        });
        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String district) {
                LogE.LogCs("地址选择选中"+address);
                at_message_work_address.setText(""+address);
                Work_Dialog.dismiss();

            }
        });
        Work_Dialog = new BottomDialog(this);
        Work_Dialog.setContentView(view);
        Work_Dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Replaced by a new instance each time the matching picker is rebuilt.
     */
    AT_Bottom_Dialog_Adapter adapter, adapter_gx;

    /**
     * Builds a fresh job picker each time a job dictionary reply arrives and replaces
     * ZhiYe_Dialog. The previous choice is handed to the adapter along with the list.
     */
    public void XuanZeQi(List<String> mList, String select_value) {
        View view = View.inflate(this, R.layout.btmdialog, null);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        TextView textView = view.findViewById(R.id.at_dia_text);
        textView.setText("请选择您的职业");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhiYe_Dialog.dismiss();
            }
        });
        // The adapter's list is built from dictList in the same order, so a clicked position
        // indexes dictList directly.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_Bottom_Dialog_Adapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setmList(mList, select_value);
        ZhiYe_Dialog = new BottomDialog(this);
        ZhiYe_Dialog.setContentView(view);
        ZhiYe_Dialog.setCanceledOnTouchOutside(false);
        adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                // Select_Value is handed back to the adapter when this picker is rebuilt.
                Select_Value = at_type_zhiYe_entry.getData().getDictList().get(position).getValue();
                at_message_work.setText(""+at_type_zhiYe_entry.getData().getDictList().get(position).getValue());
                // The value is shown to the user while the code is what Api_contact sends as
                // jobCode.
                jobCode=at_type_zhiYe_entry.getData().getDictList().get(position).getCode();
                ZhiYe_Dialog.dismiss();

                        }


        });
    }
    /**
     * Last chosen display values. They start empty, so a picker built before any choice gets an
     * empty selection.
     */
    public String Select_Value = "";
    public String Select_Value_gx = "";
    /**
     * Mirror of XuanZeQi for the contact-relation picker; it writes Select_Value_gx, the relation
     * text and contactRelation.
     */
    public void XuanZeQi_GuanXi(List<String> mList, String select_value) {
        View view = View.inflate(this, R.layout.btmdialog, null);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        TextView textView = view.findViewById(R.id.at_dia_text);
        textView.setText("请选择关系");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ZhiYe_Dialog_gx.dismiss();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter_gx = new AT_Bottom_Dialog_Adapter(this);
        recyclerView.setAdapter(adapter_gx);
        adapter_gx.setmList(mList, select_value);
        ZhiYe_Dialog_gx = new BottomDialog(this);
        ZhiYe_Dialog_gx.setContentView(view);
        ZhiYe_Dialog_gx.setCanceledOnTouchOutside(false);
        adapter_gx.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                Select_Value_gx = at_type_GuanXi_entry.getData().getDictList().get(position).getValue();
                at_message_gx.setText(""+at_type_GuanXi_entry.getData().getDictList().get(position).getValue());
                // Sent as contactRelation by Api_contact.
                contactRelation=at_type_GuanXi_entry.getData().getDictList().get(position).getCode();
                ZhiYe_Dialog_gx.dismiss();

            }
        });
    }

    /**
     * Start as empty objects and are replaced by the parsed dictionary reply; the picker callbacks
     * read their dictList by position.
     */
    AT_Type_ZhiYe_Entry at_type_zhiYe_entry = new AT_Type_ZhiYe_Entry();
    AT_Type_ZhiYe_Entry at_type_GuanXi_entry = new AT_Type_ZhiYe_Entry();

    /**
     * Display values in dictList order. They are cleared before each request, so a repeated
     * request rebuilds the picker from scratch instead of adding duplicates.
     */
    public ArrayList<String> zhiye = new ArrayList<>();
    public ArrayList<String> GuanXi = new ArrayList<>();

    /**
     * Posts the dictionary type. A "jobType" reply fills zhiye and rebuilds the job picker; a
     * "relationType" reply fills GuanXi and rebuilds the relation picker. Each call clears the list
     * of its own type before sending, so the other picker keeps its rows.
     */
    public void Api_dictionary(String type) {
        if (type.equals("jobType")) {
            zhiye.clear();
        } else {
            GuanXi.clear();
        }
        // The loading dialog is dismissed in every callback below.
        ShowLoadDialog();
        HashMap<String, String> mParams = new HashMap<>();
        // key16 gets a value from Utils.getRandomValue on every request, here and in Api_contact.
        mParams.put("key16", Utils.getRandomValue());
        mParams.put("type", "" + type);

        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/public/dictionary", mParams, new CallBackUtil.CallBackString() {


            @Override
            public void onFailure(Call call, Exception e) {
            // On failure no dialog is built, so the matching row stays null and the next tap on it
            // retries the request.
            DismissLoadDialog();
            AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The parsed entry is stored before the list is filled, so the item-click
                // callbacks and the list come from the same reply.
                if(type.equals("jobType")){
                    at_type_zhiYe_entry = gson.fromJson(response.toString(), AT_Type_ZhiYe_Entry.class);
                    for (int i = 0; i < at_type_zhiYe_entry.getData().getDictList().size(); i++) {
                        zhiye.add(at_type_zhiYe_entry.getData().getDictList().get(i).getValue());
                    }
                    // The picker is rebuilt but not shown; the user's next tap on the row shows
                    // it.
                    XuanZeQi(zhiye, Select_Value);

                }
                if(type.equals("relationType")){
                    at_type_GuanXi_entry = gson.fromJson(response.toString(), AT_Type_ZhiYe_Entry.class);
                    for (int j = 0; j < at_type_GuanXi_entry.getData().getDictList().size(); j++) {
                        GuanXi.add(at_type_GuanXi_entry.getData().getDictList().get(j).getValue());
                    }
                    XuanZeQi_GuanXi(GuanXi, Select_Value_gx);

                }

            }

            @Override
            public void Errordata(String msg) {
                // A server-side error only hides the loading dialog; no message is shown and the
                // picker is not built.
                DismissLoadDialog();
            }
        });

    }
    /**
     * Holds the most recently parsed error reply from Api_contact.
     */
    public ErrorBean errorBean=new ErrorBean();
    /**
     * Sends the form. The text fields go as typed, not trimmed, together with jobCode and
     * contactRelation. Prefixing "" turns each value into a String before it goes into the map.
     */
    public void Api_contact() {
        ShowLoadDialog();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("key16", Utils.getRandomValue());
        mParams.put("jobCode", "" + jobCode);
        mParams.put("workName","" +atmessage_work_name.getText().toString());
        mParams.put("workArea", "" + at_message_work_address.getText().toString());
        mParams.put("workAddress", "" + at_message_work_alladd.getText().toString());
        mParams.put("homeArea", "" + at_message_home_address.getText().toString());
        mParams.put("homeAddress", "" + at_message_home_alladd.getText().toString());
        mParams.put("contactName", "" + at_message_lxr_name.getText().toString());
        mParams.put("contactPhone", "" +at_message_photo.getText().toString());
        mParams.put("contactRelation", "" +contactRelation);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/customer/contact", mParams, new CallBackUtil.CallBackString() {


            @Override
            public void onFailure(Call call, Exception e) {
               DismissLoadDialog();
               AT_Toast.AT_Toast(getString(R.string.at_net_error));
            }

            @Override
            public void onResponse(String response) {
               DismissLoadDialog();
                // On success opens AT_ShouQuan_Web_Activity with a slide-in from the right. It
                // then finishes this screen, so back from there does not return here.
                Intent intent=new Intent(AT_Message_Activity.this,AT_ShouQuan_Web_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right,
                        R.anim.out_from_left);
                finish();
            }

            @Override
            public void Errordata(String msg) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error text is parsed as ErrorBean JSON, and its message is shown as a toast.
                errorBean = gson.fromJson(msg.toString(), ErrorBean.class);
                AT_Toast.AT_Toast(""+errorBean.getMsg());
            }
        });

    }


}
