package com.belritec.nj.xnz.Fragment.My;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.belritec.nj.xnz.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.belritec.nj.xnz.Activity.Login.AT_Phone_Activity;
import com.belritec.nj.xnz.Activity.My.AT_About_Activity;
import com.belritec.nj.xnz.Activity.My.AT_Help_Activity;
import com.belritec.nj.xnz.Activity.My.AT_More_Activity;
import com.belritec.nj.xnz.Activity.My.AT_My_News_Activity;
import com.belritec.nj.xnz.Activity.Order.AT_Order_Activity;
import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_My_FragmentTest extends AppTest {
    /**
     * The seeded user, used both as the server-side key and as the prefs value. It masks to
     * 138****8000: the first three digits, four stars, then the last four.
     */
    private static final String PHONE = "13800138000";

    /**
     * Signs the seeded user in with a token the server itself issued, starts on menu "1", taps the
     * my tab and checks that the tab really switched. commit() writes synchronously, so the values
     * are in place before launch creates the activity.
     */
    private MainActivity signedInMy() {
        App.editor.putString("firstMenu", "1").putString("phone", PHONE)
                .putString("accessToken", server.issueToken(PHONE)).commit();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.main_my));
        assertEquals(MainActivity.MY, main.getCurrentTab());
        return main;
    }

    @Test
    public void showsTheUserTheirCreditAndTheLinks() {
        // get() throws if no AT_My_Fragment is attached, which fails the test rather than
        // returning a null root.
        MainActivity main = signedInMy();
        // The home tab holds views of the same ids (the title's right image), so look inside this tab.
        View root = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AT_My_Fragment).findFirst().get().getView();
        assertEquals("138****8000", text(root, R.id.at_my_userphone));
        // The card turns visible only once the credit data has been applied, so the amounts are
        // read after this wait. They show thousands separators and two decimals.
        waitFor("the credit card", () -> main.findViewById(R.id.at_my_kall).getVisibility() == View.VISIBLE);
        assertEquals("15,000.00", text(root, R.id.at_my_money));
        assertEquals("20,000.00", text(root, R.id.at_my_allmoney));

        // Pairs of a view id in this tab and the activity its click must start. The title's right
        // image leads to the news screen.
        Object[][] links = {{R.id.at_title_right_img, AT_My_News_Activity.class}, {R.id.at_my_order, AT_Order_Activity.class},
                {R.id.at_my_jilu, AT_My_JieKuan_Activity.class}, {R.id.at_my_help, AT_Help_Activity.class},
                {R.id.at_my_about, AT_About_Activity.class}, {R.id.at_my_more, AT_More_Activity.class}};
        for (Object[] link : links) {
            // Each intent is taken and checked right after its own click, so every match belongs
            // to the link just tapped.
            click(root.findViewById((Integer) link[0]));
            assertEquals(((Class<?>) link[1]).getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void withoutACreditLineTheCardHidesAndSignedOutTheTabAsksForSignIn() {
        // Set on the server before anything launches, so the first refresh already reports no
        // credit status.
        server.users.get(PHONE).addProperty("creditStatus", "0");
        // A controller is kept rather than using launch, so the later intent can be delivered to
        // this same activity instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        App.editor.putString("firstMenu", "1").putString("phone", PHONE)
                .putString("accessToken", server.issueToken(PHONE)).commit();
        // setup() drives the activity through create, start and resume before the tab is tapped.
        MainActivity main = controller.setup().get();
        click(main.findViewById(R.id.main_my));
        // The request log shows that the refresh went out; settle then gives its answer time to
        // hide the card.
        waitFor("the refresh", () -> server.requests.contains("/xnzCashLoanApi/customer/refresh"));
        settle(300);
        assertEquals(View.GONE, main.findViewById(R.id.at_my_kall).getVisibility());

        // Logging out in the settings brings MainActivity back with every tab rebuilt.
        AT_More_Activity more = launch(AT_More_Activity.class, new Intent());
        click(more.findViewById(R.id.at_tuichu));
        click(latestDialog().findViewById(R.id.at_bay_btn1));
        // Hands the intent started by the settings screen back to the existing MainActivity, as a
        // return to it.
        controller.newIntent(nextStarted(more));

        click(main.findViewById(R.id.main_my));
        Intent signIn = nextStarted(main);
        assertEquals(AT_Phone_Activity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("1", signIn.getStringExtra("login_my_phone"));
        // Signed out, tapping the tab starts the phone sign-in with login_my_phone "1" and leaves
        // the current tab as it was.
        assertNotEquals(MainActivity.MY, main.getCurrentTab());
    }

    @Test
    public void theCardOpensToItsHeightWhenTheHomeTabOnlyShowsLater() {
        // Menu "4" hides the home tab (see MainActivityTest), and with it the card starts out
        // GONE.
        App.editor.putString("firstMenu", "4").commit();
        App.editor.putString("phone", PHONE).putString("accessToken", server.issueToken(PHONE)).commit();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.main_my));
        View card = main.findViewById(R.id.at_my_kall);
        assertEquals(View.GONE, card.getVisibility());

        // Constant.HomeShow is a static flag. Leaving the tab and coming back makes the fragment
        // read it again.
        Constant.HomeShow = true;
        click(main.findViewById(R.id.main_shop));
        click(main.findViewById(R.id.main_my));
        waitFor("the card", () -> card.getVisibility() == View.VISIBLE);
        // Advances the main looper's clock by one second, so a timed opening of the card has run
        // before its height is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(card.getLayoutParams().height > 0);
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheAvatar() throws Exception {
        // Granted on the application, so the gallery path is not held up by a runtime permission
        // request.
        shadowOf(App.getIntance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signedInMy();
        // Kept so that its timeok field can be read once the avatar is shown.
        AT_My_Fragment my = (AT_My_Fragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        click(main.findViewById(R.id.at_my_userImg));
        click(latestDialog().findViewById(R.id.xiangce));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The album button starts a pick for result over the external image store.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // A picture that can't be read: nothing is kept.
        File missing = new File(App.getIntance().getFilesDir(), "missing.png");
        // A URI to a file that was never written; once things settle, nothing is stored under the
        // phone key.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));
        settle(300);
        assertEquals("", App.settings.getString(PHONE, ""));
        // A new pick is started so there is a pending request for receiveResult to answer.
        click(main.findViewById(R.id.at_my_userImg));
        click(latestDialog().findViewById(R.id.xiangce));
        pick = shadowOf(main).getNextStartedActivityForResult().intent;

        File picture = new File(App.getIntance().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40×20 PNG, so the decode has something to read.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Done when a path is stored under the phone key and the fragment has set timeok; the file
        // at that path must not be empty.
        waitFor("the avatar to be saved and shown", () -> !App.settings.getString(PHONE, "").isEmpty() && my.timeok);
        assertTrue(new File(App.settings.getString(PHONE, "")).length() > 0);
    }
}
