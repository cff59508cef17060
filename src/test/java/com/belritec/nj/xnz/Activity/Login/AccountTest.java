/*
 * Base class for the account-screen tests, built on AppTest. open builds each Activity through a
 * Robolectric controller and records the controller. leaveAndReturn can then replay a lifecycle on
 * one screen, and closeScreens tears every screen down after each test. The other helpers type
 * into fields, match the started component, poll for a toast, and fetch the latest SMS code from
 * the server.
 */
package com.belritec.nj.xnz.Activity.Login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belritec.nj.xnz.AppTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * What the account screens' tests share: starting a screen with extras, typing, toasts. Screens
 * are destroyed after each test so that their countdown timers stop.
 */
public abstract class AccountTest extends AppTest {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc12345";
    /**
     * Holds controllers in the order they were opened; JUnit creates one instance per test method,
     * so the list starts empty for each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start, resume and visible, so the returned
        // screen can take clicks at once.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Extras come as key, value pairs, so ("phone", PHONE, "login_my_phone", "0") puts two string
     * extras; an odd count throws at extras[i + 1].
     */
    protected <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(type, intent);
    }

    /** Leaves the screen for another app and comes back to it. */
    protected void leaveAndReturn(Activity screen) {
        for (ActivityController<?> controller : opened) {
            // Screens are matched by identity, and a screen not opened through open is skipped
            // without error.
            if (controller.get() == screen) {
                // Runs onPause, onStop, onRestart, onStart and onResume in the order a device uses
                // when the user leaves and comes back.
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The id must name an EditText; setText fires its text watchers as typing would.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void assertStarted(Class<?> type, Intent intent) {
        // Only the class name of the component is compared; callers check extras and flags
        // themselves.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    protected static void waitForToast(final String text) {
        // Only the latest toast counts, so if an earlier step left a toast with the same text, the
        // wait passes at once.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the server has issued a code for the phone and purpose, and returns it. */
    protected String code(String phone, String authType) {
        // Polls until a code exists, then reads it again to return it.
        waitFor("an SMS code", () -> server.lastCode(phone, authType) != null);
        return server.lastCode(phone, authType);
    }
}
