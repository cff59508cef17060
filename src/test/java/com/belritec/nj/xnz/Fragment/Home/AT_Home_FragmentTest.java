/*
 * Tests the home tab of MainActivity. open() stores two flags, launches the activity and takes its
 * first fragment. Signed out, the first test checks the markets, warning notice and carousel, and
 * that the main button and market rows send the user to phone sign-in. The second test signs a
 * user in and walks the main button through the states the server reports. Each state is set by
 * tapAs, which edits the user's JSON on the server, forces a refresh and waits for a new entry
 * before tapping. Permissions, GPS and dialogs are driven through Robolectric shadows between the
 * steps.
 */
package com.belritec.nj.xnz.Fragment.Home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belritec.nj.xnz.Activity.Home.AT_Home_Reject_Activity;
import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.belritec.nj.xnz.Activity.JieKuan.AT_JieKuan_Activity;
import com.belritec.nj.xnz.Activity.Loan.AT_Loan_Web_Activity;
import com.belritec.nj.xnz.Activity.Login.AT_Phone_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_Message_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_PhotoID_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.Entry.AT_Home_Entry;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.Utils_CS;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Home_FragmentTest extends AppTest {
    /**
     * The seeded user whose record the second test edits throughout.
     */
    private static final String PHONE = "13900139000";
    private MainActivity main;
    private AT_Home_Fragment home;

    private void open() {
        // The flags are committed before launch so they are present when MainActivity is set up.
        App.editor.putString("firstMenu", "1").putString("loanMarket", "1").commit();
        main = launch(MainActivity.class);
        home = (AT_Home_Fragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private String started() {
        return nextStarted(main).getComponent().getClassName();
    }

    /** Changes the user's stored state, refreshes the home tab and taps the main button. */
    private void tapAs(String identityType, String field, String value) {
        // The refresh layout's first child is its header; waiting for it to be gone before and
        // after ensures no earlier refresh is running and this one has finished.
        View header = home.smartRefreshLayout.getChildAt(0);
        waitFor("no refresh running", () -> header.getVisibility() == View.GONE);
        server.users.get(PHONE).addProperty(field, value);
        AT_Home_Entry before = home.at_home_entry;
        home.To_Refresh();
        // The entry is compared by identity, so only a newly parsed reply ends the wait. The
        // identityType check then confirms the state the change should cause, such as mateStatus
        // deciding giving "3".
        waitFor("a new state", () -> home.at_home_entry != before && header.getVisibility() == View.GONE);
        assertEquals(identityType, home.at_home_entry.getData().getIdentityType());
        click(main.findViewById(R.id.at_home_bottom1));
    }

    @Test
    public void listsTheMarketsAndCarouselAndSendsASignedOutUserToSignIn() {
        open();
        RecyclerView list = main.findViewById(R.id.at_home_logn_recy);
        // Two markets are expected in the home list for a signed-out user.
        waitFor("the home markets", () -> list.getChildCount() == 2);
        assertEquals("优租机", text(list.getChildAt(0), R.id.at_loan_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.at_home_warning_layout).getVisibility());
        assertEquals("谨防诈骗：平台不会以任何名义要求您先行转账", text(main.getWindow().getDecorView(), R.id.at_home_warning_notice));

        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.at_home_lunbo)).getChildAt(0);
        waitFor("the carousel", () -> pages.getChildCount() > 0);
        click(pages.getChildAt(0));
        Intent page = nextStarted(main);
        assertEquals(AT_Loan_Web_Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("新人专享", page.getStringExtra("title"));

        click(main.findViewById(R.id.at_home_bottom1));
        Intent phone = nextStarted(main);
        assertEquals(AT_Phone_Activity.class.getName(), phone.getComponent().getClassName());
        // A signed-out tap on the main button passes login_my_phone "0"; a market row also leads
        // to sign-in.
        assertEquals("0", phone.getStringExtra("login_my_phone"));
        click(list.getChildAt(1).findViewById(R.id.at_itemclick));
        assertEquals(AT_Phone_Activity.class.getName(), started());

        click(main.findViewById(R.id.at_home_daichao_isshow));
        // The market link switches MainActivity to its LOAN tab instead of starting an activity.
        assertEquals(MainActivity.LOAN, main.getCurrentTab());
    }

    @Test
    public void theMainButtonGoesWhereTheUsersApplicationStands() {
        signIn(PHONE);
        // A fixed ANDROID_ID lets the device report be checked by value.
        Settings.Secure.putString(App.getIntance().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        open();
        // Home_loanMarket starts at its default for every test and must have been turned on by the
        // account reply before the taps mean anything.
        waitFor("the account state", () -> home.at_home_entry.getData() != null && Constant.Home_loanMarket);

        click(main.findViewById(R.id.at_home_bottom1));
        // Without location permission the first tap only requests it under Int_DingWei. The
        // started intents are then cleared so started() sees only what follows.
        assertEquals(AT_Home_Fragment.Int_DingWei, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main).clearNextStartedActivities();
        shadowOf(App.getIntance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With permission granted but GPS off, the tap shows a dialog. Its second button goes on
        // to the photo step, and a device report with ANDROID_ID, brand_model and Utils_CS.DPI()
        // reaches the server.
        shadowOf((LocationManager) App.getIntance().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(main.findViewById(R.id.at_home_bottom1));
        click(latestDialog().findViewById(R.id.at_bay_btn2)); // go on without location
        assertEquals(AT_PhotoID_Activity.class.getName(), started());
        waitFor("the device report", () -> server.users.get(PHONE).has("device"));
        JsonObject device = server.users.get(PHONE).getAsJsonObject("device");
        assertEquals("a1b2c3", device.get("deviceId").getAsString());
        assertEquals(Build.BRAND + "_" + Build.MODEL, device.get("manufacturer").getAsString());
        assertEquals(Utils_CS.DPI(), device.get("resolution").getAsString());

        // Marking the three certifications done takes the user past the photo step, so the later
        // states can be reached.
        server.users.get(PHONE).addProperty("realCertify", "11");
        server.users.get(PHONE).addProperty("faceCertify", "11");
        server.users.get(PHONE).addProperty("bankcardCertify", "11");
        // Each tapAs pairs one server field with an expected identityType. A pending match gives
        // "3" and a toast; channelNo gives "4", which opens the contact form, or "12", which
        // passes a download url.
        tapAs("3", "mateStatus", "deciding");
        assertEquals("正在为您匹配产品，请稍后", ShadowToast.getTextOfLatestToast());
        server.users.get(PHONE).remove("mateStatus");
        tapAs("4", "channelNo", "belritec");
        assertEquals(AT_Message_Activity.class.getName(), started());
        tapAs("12", "channelNo", "xiaoy");
        assertEquals("https://download.xiaoy.example/xiaoy.apk", nextStarted(main).getStringExtra("url"));

        // A rejection dated today gives "7". With Home_loanMarket then turned off, the tap shows a
        // dialog whose first button only closes it.
        tapAs("7", "rejectDate", LocalDate.now().toString());
        assertEquals(AT_Home_Reject_Activity.class.getName(), started());
        Constant.Home_loanMarket = false;
        click(main.findViewById(R.id.at_home_bottom1));
        click(latestDialog().findViewById(R.id.at_bay_btn1));
        assertFalse(latestDialog().isShowing());

        server.users.get(PHONE).addProperty("usableAmount", "15000.00");
        // Credit status common gives "6". With 15000.00 usable, the borrow screen gets that amount
        // and the check entry; with 500.00, a dialog shows instead.
        tapAs("6", "creditStatus", "common");
        Intent borrow = nextStarted(main);
        assertEquals(AT_JieKuan_Activity.class.getName(), borrow.getComponent().getClassName());
        assertEquals("15000.00", borrow.getStringExtra("at_home_money"));
        assertNotNull(borrow.getSerializableExtra("at_check_entry"));

        tapAs("6", "usableAmount", "500.00");
        assertTrue(latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.at_bay_btn2));

        // A repaying loan that starts today with no paid periods blocks borrowing with a toast.
        // Moved two months back, the tap shows a dialog whose first button opens the user's loans.
        JsonObject loan = new JsonObject();
        loan.addProperty("status", "repaying");
        loan.addProperty("startDate", LocalDate.now().toString());
        loan.addProperty("principal", 3000);
        loan.addProperty("term", 3);
        loan.addProperty("monthlyRate", 0.01);
        loan.add("paidPeriods", new JsonArray());
        server.users.get(PHONE).add("loans", new JsonArray());
        server.users.get(PHONE).getAsJsonArray("loans").add(loan);
        tapAs("6", "usableAmount", "5000.00");
        assertEquals("您尚有待结清借款，请还款后再借款", ShadowToast.getTextOfLatestToast());
        loan.addProperty("startDate", LocalDate.now().minusMonths(2).toString());
        tapAs("6", "usableAmount", "5000.00");
        click(latestDialog().findViewById(R.id.at_bay_btn1));
        assertEquals(AT_My_JieKuan_Activity.class.getName(), started());
    }
}
