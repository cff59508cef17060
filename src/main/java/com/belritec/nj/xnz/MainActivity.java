/*
 * Hosts five tab fragments in main_frame. Each fragment is created on its first selection and then
 * kept, and switching hides the old tab and shows the new one. select is the only method that
 * moves current forward, and its index also picks the RadioButton, so the constants HOME to MY
 * must match the order of tabs and fragments. onNewIntent reads the shared Constant flags:
 * Home_ShuaXin drops every fragment so each is rebuilt, then Mian picks the tab, with My ahead of
 * loan ahead of shop.
 */
package com.belritec.nj.xnz;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.belritec.nj.xnz.Activity.Login.AT_Phone_Activity;
import com.belritec.nj.xnz.Base.BaseActivity;
import com.belritec.nj.xnz.Fragment.Home.AT_Home_Fragment;
import com.belritec.nj.xnz.Fragment.My.AT_My_Fragment;
import com.belritec.nj.xnz.Fragment.Loan.AT_Loan_Fragment;
import com.belritec.nj.xnz.Fragment.KaBao.AT_KaBao_Fragment;
import com.belritec.nj.xnz.Fragment.Shop.AT_Shops_Fragment;

/**
 * The main screen: the tab fragments over a bottom tab bar. The splash's firstMenu and loanMarket
 * say whether the home (credit) tab and the loan-market tab show ("1" shows them); without the
 * home tab the app opens on the shop. Screens that return here set Constant.Mian (and login_my,
 * login_loan or shop_tpye for the tab they want) and Constant.Home_ShuaXin when the signed-in
 * state changed, so every tab is built again.
 */
public class MainActivity extends BaseActivity {
    public static final int HOME = 0;
    public static final int LOAN = 1;
    public static final int SHOP = 2;
    public static final int KABAO = 3;
    public static final int MY = 4;

    /**
     * Indexed by the tab constants; null means the tab is not built yet or was dropped by
     * onNewIntent.
     */
    private final Fragment[] fragments = new Fragment[5];
    private RadioButton[] tabs;
    /**
     * -1 means no tab is shown yet, or every fragment was just dropped.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Any value other than "1" hides the tab, including the "4" used when the key is missing.
        Constant.HomeShow = "1".equals(App.settings.getString("firstMenu", "4"));
        Constant.LoanShow = "1".equals(App.settings.getString("loanMarket", "4"));
        tabs = new RadioButton[]{findViewById(R.id.main_home), findViewById(R.id.main_loan),
                findViewById(R.id.main_shop), findViewById(R.id.main_kabao), findViewById(R.id.main_my)};
        tabs[HOME].setVisibility(Constant.HomeShow ? View.VISIBLE : View.GONE);
        tabs[LOAN].setVisibility(Constant.LoanShow ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                }
            });
        }
        select(firstTab());
    }

    private int firstTab() {
        // Falls back to shop because the home tab may be hidden, and this code never hides the
        // shop tab.
        return Constant.HomeShow ? HOME : SHOP;
    }

    /**
     * The fragment of a tab, or null when the tab opens another screen instead (My, signed out).
     */
    private Fragment create(int tab) {
        switch (tab) {
            case HOME:
                return AT_Home_Fragment.newInstance();
            case LOAN:
                return AT_Loan_Fragment.newInstance();

            case SHOP:
                return AT_Shops_Fragment.newInstance();

            case KABAO:
                return AT_KaBao_Fragment.newInstance();

            case MY:
                // Signed out, the My tab opens sign-in instead and the current tab stays.
                if (App.settings.getString("accessToken", "").equals("")) {
                    AT_Phone_Activity.newInstance(this, "1");
                    return null;
                }
                return AT_My_Fragment.newInstance();

            default:
                return null;
        }
    }

    public void select(int tab) {
        // A tap on the tab already shown keeps that tab and hands the tap to reselect.
        if (tab == current) {
            tabs[tab].setChecked(true);
            reselect();
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragments[tab] == null) {
            fragments[tab] = create(tab);
            // create returns null for My when signed out. The tab that was checked is checked
            // again, or the tapped one if no tab is shown yet, and nothing is committed.
            if (fragments[tab] == null) {
                tabs[current < 0 ? tab : current].setChecked(true);
                return;
            }
            ft.add(R.id.main_frame, fragments[tab]);
        }
        // Skips the hide when no tab is shown yet.
        if (current >= 0 && fragments[current] != null) {
            ft.hide(fragments[current]);
        }
        ft.show(fragments[tab]);
        // commitAllowingStateLoss lets a switch go through even after the activity's state was
        // saved, at the cost of that change being lost on restore.
        ft.commitAllowingStateLoss();
        current = tab;
        tabs[tab].setChecked(true);
    }

    /**
     * A tap on the tab already shown: the home and loan tabs
     * scroll back to the top, or refresh when they are there already.
     */
    private void reselect() {
        Fragment shown = fragments[current];
        if (shown instanceof AT_Home_Fragment) {
            AT_Home_Fragment home = (AT_Home_Fragment) shown;
            if (home.isTop) {
                home.To_Refresh();
            } else {
                home.To_Top();
            }
        } else if (shown instanceof AT_Loan_Fragment) {
            AT_Loan_Fragment loan = (AT_Loan_Fragment) shown;
            if (loan.isTop) {
                loan.To_Refresh();
            } else {
                loan.To_Top();
            }
        }
    }

    public int getCurrentTab() {
        return current;
    }

    /**
     * Opens the loan-market tab.
     */
    public void Junp_Loan() {
        select(LOAN);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // commitNow finishes the removal before select below adds fresh fragments, so old and new
        // never sit in main_frame together.
        if (Constant.Home_ShuaXin) {
            Constant.Home_ShuaXin = false;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i] != null) {
                    ft.remove(fragments[i]);
                    fragments[i] = null;
                }
            }
            ft.commitNowAllowingStateLoss();
            current = -1;
        }
        // For example, login_my 1 opens My even when login_loan is also 1, and login_loan counts
        // only while the loan tab is shown. All three flags are cleared either way.
        if (Constant.Mian == 1) {
            Constant.Mian = 0;
            int tab = firstTab();
            if (Constant.login_my == 1) {
                tab = MY;
            } else if (Constant.login_loan == 1 && Constant.LoanShow) {
                tab = LOAN;
            } else if (Constant.shop_tpye == 1) {
                tab = SHOP;
            }
            Constant.login_my = 0;
            Constant.login_loan = 0;
            Constant.shop_tpye = 0;
            select(tab);
        } else if (current < 0) {
            select(firstTab());
        }
    }
}
