/*
 * Runs the borrowing form from start to finish. Each time the screen resumes, cashloan/loanInfo
 * puts the limits, the monthly rate and the receiving card into info. Three public/dictionary
 * calls fill dicts for the pickers. A picker choice stores a code in codes and, like every edit of
 * the amount, redraws the plan through showPlan, which needs info, an amount and a term. The
 * submit button runs check(), and every test must pass before Api_loanApply sends the amount and
 * the three codes and replaces this screen with the result screen.
 */
package com.belritec.nj.xnz.Activity.JieKuan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritec.nj.xnz.Activity.AT_Web_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_BangKa_Activity;
import com.belritec.nj.xnz.Adapter.AT_Bottom_Dialog_Adapter;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Entry.AT_JieKuan_Info_Entry;
import com.belritec.nj.xnz.Entry.AT_Type_ZhiYe_Entry;
import com.belritec.nj.xnz.OKHttpUtils.CallBackUtil;
import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.OKHttpUtils.OkhttpUtil;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.AT_Toast;
import com.belritec.nj.xnz.Utils.StringUtil;
import com.belritec.nj.xnz.Utils.Utils;
import com.belritec.nj.xnz.View.BottomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The borrow screen (opened by the home tab with the usable amount as "at_home_money"): amount
 * between the minimum and the usable amount, the card the money goes to (or the button that binds
 * one), repayment method, purpose and term from public/dictionary, the plan they give at the
 * monthly rate of cashloan/loanInfo, the ticked agreement, then cashloan/loanApply and the result
 * screen.
 */
public class AT_JieKuan_Activity extends BaseActivity {
    TextView at_title_tv;
    ImageView at_title_right_img;
    EditText at_jiekuan_money;
    TextView at_jiekuan_zhanghu;
    TextView at_jiekuan_huantv;
    TextView at_jiekuan_huantv1;
    TextView at_jiekuan_buytv;
    TextView at_jiekuan_timetv;
    TextView at_jiekuan_allmoney;
    TextView at_jiekuan_jh_tv1;
    TextView at_jiekuan_jh_tv2;
    TextView at_jiekuan_jh_tv3;
    TextView at_jiekuan_jh_tv4;
    TextView at_jiekuan_zhanghu_no;
    ImageView at_jiekuan_zhanghu_img;
    LinearLayout at_jiekuan_zhanghu_ll;
    ImageView at_jiekuan_zhanghu_log;
    CheckBox at_bangka_chebox;
    RelativeLayout at_xieyi_rl;
    TextView at_main_huankuan;
    TextView at_jiekuan_minmoney;

    /** Null until cashloan/loanInfo answers. */
    AT_JieKuan_Info_Entry.DataBean info;
    /** The dictionaries by type, and the code chosen from each. */
    Map<String, AT_Type_ZhiYe_Entry> dicts = new HashMap<>();
    Map<String, String> codes = new HashMap<>();
    /** One line per instalment of the plan shown, empty while amount or term is missing. */
    List<String> plan = new ArrayList<>();
    /**
     * Holds the picker that is open, so the item callback in pick() can dismiss it; the plan
     * viewer is kept here too.
     */
    BottomDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("借款");
        // Starts from the usable amount passed by the home tab; Api_loanInfo later overwrites this
        // hint with the server's figure.
        at_jiekuan_money.setHint("最多可借" + StringUtil.num2thousand(getIntent().getStringExtra("at_home_money") + "") + "元");
        at_bangka_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not jump;
                // the button background shows whether the agreement test in check() can pass.
                at_xieyi_rl.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
                at_main_huankuan.setBackgroundResource(isChecked ? R.drawable.at_c55c8ba_5dp : R.drawable.at_cc7e9e5_5dp);
            }
        });
        // Sets the unticked look here, because the listener above runs only when the box changes.
        at_main_huankuan.setBackgroundResource(R.drawable.at_cc7e9e5_5dp);
        at_jiekuan_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke redraws the plan; an empty or zero amount clears it.
                showPlan();
            }
        });
        // The three dictionaries load in parallel and land in dicts whenever they answer; pick()
        // requests again any that is still missing.
        for (String type : new String[]{"loanTerm", "loanPurpose", "repayType"}) {
            Api_dictionary(type);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again on each return, so a card bound meanwhile shows.
        Api_loanInfo();
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_title_right_img:
                gzh_dialog.show();
                break;
            case R.id.atjiekuan_huan_ll:
                pick("repayType", "请选择还款方式", at_jiekuan_huantv);
                break;
            case R.id.atjiekuan_buy_ll:
                pick("loanPurpose", "请选择借款用途", at_jiekuan_buytv);
                break;
            case R.id.atjiekuan_time_ll:
                pick("loanTerm", "请选择借款期限", at_jiekuan_timetv);
                break;
            case R.id.atjiekuan_jihua_ll:
                // plan is empty exactly when showPlan returned early, so this one toast covers a
                // missing amount, term or loan info.
                if (plan.isEmpty()) {
                    AT_Toast.AT_Toast("请输入借款金额并选择借款期限");
                } else {
                    // Uses the same picker as the dictionaries, but with no preselected line and
                    // no listener, so the plan can only be read.
                    dialog = AT_Bottom_Dialog_Adapter.picker(this, "还款计划", plan, "", null);
                }
                break;
            case R.id.at_xieyi_tv1:
                // The contract page gets the name, ID number and phone that sign-in stored in
                // App.settings, plus Utils.toDay(), as query parameters.
                AT_Web_Activity.newInstance(this, "https://www.lender.example/contract/agreement/CCS_17.html?customer_name=" + App.settings.getString("custName", "")
                        + "&customer_idcard_type=身份证&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay()
                        + "&customer_phone=" + App.settings.getString("phone", ""), "《个人授信借款合同》");
                break;
            case R.id.at_bangka:
                // No result is awaited: Api_loanInfo in onResume reloads the card when the binding
                // screen closes.
                startActivity(new Intent(this, AT_BangKa_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_main_huankuan:
                check();
                break;
        }
    }

    /** The fields in screen order; only the first that fails is told. */
    public void check() {
        String money = at_jiekuan_money.getText().toString().trim();
        // Nothing can be checked without loan info, so this tap only requests it again and the
        // user must tap once more after it arrives.
        if (info == null) {
            Api_loanInfo();
        } else if (money.isEmpty()) {
            AT_Toast.AT_Toast("请输入借款金额");
        } else if (new BigDecimal(money).compareTo(new BigDecimal(info.getMinAmount())) < 0) {
            AT_Toast.AT_Toast("最低借款" + info.getMinAmount() + "元");
        } else if (new BigDecimal(money).compareTo(new BigDecimal(info.getUsableAmount())) > 0) {
            AT_Toast.AT_Toast("借款金额不能超过可用额度");
        } else if (info.getBankCardNo().isEmpty()) {
            AT_Toast.AT_Toast("请先绑定收款银行卡");
        } else if (!codes.containsKey("repayType")) {
            AT_Toast.AT_Toast("请选择还款方式");
        } else if (!codes.containsKey("loanPurpose")) {
            AT_Toast.AT_Toast("请选择借款用途");
        } else if (!codes.containsKey("loanTerm")) {
            AT_Toast.AT_Toast("请选择借款期限");
        } else if (!at_bangka_chebox.isChecked()) {
            AT_Toast.AT_Toast("请阅读并同意《个人授信借款合同》");
        } else {
            // Because every test above passed, the three codes that Api_loanApply reads are all
            // present.
            Api_loanApply(money);
        }
    }

    /** Equal instalments: each is P*r*(1+r)^n/((1+r)^n-1), the first due a month from today. */
    public void showPlan() {
        // Cleared first, so any early return leaves the plan viewer with nothing to show.
        plan.clear();
        String money = at_jiekuan_money.getText().toString().trim();
        String term = codes.get("loanTerm");
        // A zero amount counts as no amount, so a plan of 0.00 instalments is never drawn.
        if (info == null || money.isEmpty() || term == null || new BigDecimal(money).signum() == 0) {
            for (TextView tv : new TextView[]{at_jiekuan_huantv1, at_jiekuan_allmoney, at_jiekuan_jh_tv1, at_jiekuan_jh_tv2, at_jiekuan_jh_tv3, at_jiekuan_jh_tv4}) {
                tv.setText("");
            }
            return;
        }
        // The rate is a monthly fraction: 0.01 means 1%, as the ×100 on the rate label shows.
        double r = Double.parseDouble(info.getMonthlyRate());
        int n = Integer.parseInt(term);
        double pow = Math.pow(1 + r, n);
        // Example: 10000 at r = 0.01 over n = 12 gives pow ≈ 1.126825, so pay =
        // 10000*0.01*1.126825/0.126825 ≈ 888.49 after rounding half up to cents.
        BigDecimal pay = BigDecimal.valueOf(Double.parseDouble(money) * r * pow / (pow - 1)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // The total uses the rounded instalment: 888.49 * 12 = 10661.88, so the interest shown
        // below is 661.88.
        BigDecimal total = pay.multiply(BigDecimal.valueOf(n));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar due = Calendar.getInstance();
        String first = null;
        for (int i = 1; i <= n; i++) {
            // due moves forward from its own last value, one month per instalment, so line i falls
            // i months after today.
            due.add(Calendar.MONTH, 1);
            String date = format.format(due.getTime());
            // Keeps only the first date, for the first-due label.
            first = first == null ? date : first;
            plan.add("第" + i + "期  " + date + "  " + StringUtil.num2thousand00(pay.toPlainString()) + "元");
        }
        at_jiekuan_huantv1.setText("每期" + StringUtil.num2thousand00(pay.toPlainString()) + "元");
        at_jiekuan_allmoney.setText("应还总额 " + StringUtil.num2thousand00(total.toPlainString()) + "元");
        at_jiekuan_jh_tv1.setText("首期还款日 " + first);
        at_jiekuan_jh_tv2.setText("每期应还 " + StringUtil.num2thousand00(pay.toPlainString()) + "元");
        at_jiekuan_jh_tv3.setText("总利息 " + StringUtil.num2thousand00(total.subtract(new BigDecimal(money)).toPlainString()) + "元");
        // Stripping zeros shows a rate of 0.01 as "1%" instead of "1.0%".
        at_jiekuan_jh_tv4.setText("月利率 " + BigDecimal.valueOf(r * 100).stripTrailingZeros().toPlainString() + "%");
    }

    /** The picker of one dictionary: the chosen value is shown in target, its code kept. */
    public void pick(final String type, String title, final TextView target) {
        // dicts fills asynchronously: a tap before the dictionary arrives only requests it, and
        // the picker opens on a later tap.
        final AT_Type_ZhiYe_Entry entry = dicts.get(type);
        if (entry == null) {
            Api_dictionary(type);
            return;
        }
        List<String> values = new ArrayList<>();
        for (AT_Type_ZhiYe_Entry.DataBean.DictListBean item : entry.getData().getDictList()) {
            values.add(item.getValue());
        }
        dialog = AT_Bottom_Dialog_Adapter.picker(this, title, values, target.getText().toString(), new AT_Bottom_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same dictList the values were built from, so each shown
                // value stays paired with its code.
                target.setText(entry.getData().getDictList().get(position).getValue());
                codes.put(type, entry.getData().getDictList().get(position).getCode());
                dialog.dismiss();
                // A new term changes n, so the plan is recomputed at once.
                showPlan();
            }
        });
    }

    /**
     * Fetches one dictionary by type and stores the parsed entry in dicts, replacing any earlier
     * one; failures and error bodies are ignored, and pick() retries on the next tap.
     */
    public void Api_dictionary(final String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("type", type);
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/public/dictionary", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                dicts.put(type, new Gson().fromJson(response, AT_Type_ZhiYe_Entry.class));
            }

            @Override
            public void Errordata(String data) {
            }
        });
    }

    /**
     * Fetches the limits, the rate and the bound card into info, then refreshes the hint, the
     * minimum label, the card row and the plan.
     */
    public void Api_loanInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/cashloan/loanInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                info = new Gson().fromJson(response, AT_JieKuan_Info_Entry.class).getData();
                at_jiekuan_minmoney.setText("最低" + info.getMinAmount() + "元");
                at_jiekuan_money.setHint("最多可借" + StringUtil.num2thousand(info.getUsableAmount()) + "元");
                // Either the card row or the bind button is shown, never both.
                boolean card = !info.getBankCardNo().isEmpty();
                at_jiekuan_zhanghu_ll.setVisibility(card ? View.VISIBLE : View.GONE);
                findViewById(R.id.at_bangka).setVisibility(card ? View.GONE : View.VISIBLE);
                if (card) {
                    at_jiekuan_zhanghu.setText(info.getBankName());
                    // Shows the last four digits; max(0, ...) keeps a number shorter than four,
                    // such as "123", whole instead of throwing.
                    at_jiekuan_zhanghu_no.setText("尾号" + info.getBankCardNo().substring(Math.max(0, info.getBankCardNo().length() - 4)));
                }
                // Redrawn here because showPlan returns early while info is null, and the rate may
                // have changed since the last load.
                showPlan();
            }

            @Override
            public void Errordata(String data) {
                AT_Toast.AT_Toast(new Gson().fromJson(data, ErrorBean.class).getMsg());
            }
        });
    }

    /**
     * Sends the amount as typed together with the chosen codes; call it only after check() has
     * passed, so that no code is null.
     */
    public void Api_loanApply(String money) {
        // The loading dialog is dismissed in each of the three callbacks, so it never stays up.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("amount", money);
        map.put("term", codes.get("loanTerm"));
        map.put("purpose", codes.get("loanPurpose"));
        map.put("repayWay", codes.get("repayType"));
        OkhttpUtil.okHttpPost("https://api.example/xnzCashLoanApi/cashloan/loanApply", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_JieKuan_OK_Activity.newInstance(AT_JieKuan_Activity.this);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                // Finishing means that back from the result screen does not return to the form of
                // a loan already submitted.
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
