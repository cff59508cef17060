/*
 * Every test class here extends AppTest. Its Before resets Constant's statics and then starts the
 * server, and its After stops the server and clears api.host. Tests seed or edit the server's
 * users map, sign in through App.editor, launch screens with Robolectric and then poll. The
 * waiting helpers run the main looper in short steps while real time passes, so replies handled on
 * other threads get posted and run. waitFor, and nextStarted through it, fail with a message
 * naming what was awaited.
 */
package com.belritec.nj.xnz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server that the app reaches through api.host, the
 * shared Constant state back at its defaults, and helpers that let the main looper run until the
 * app has answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Replaced for every test. A test may stop it and assign a new one, and stopServer then stops
     * whichever is current.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Resetting before the server starts keeps statics such as Home_loanMarket, changed by an
        // earlier test, from leaking into this one.
        resetStatics(Constant.class);
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing api.host after the stop leaves no address of a closed server for a later test.
        System.clearProperty("api.host");
    }

    /** Signs a phone in as a sign-in leaves it: its access token and phone stored. Returns its user. */
    protected JsonObject signIn(String phone) {
        // The token is issued by this server for this phone, so later requests are accepted.
        // commit writes at once, so a screen launched next reads both values.
        App.editor.putString("accessToken", server.issueToken(phone)).putString("phone", phone).commit();
        return server.users.get(phone);
    }

    /** Runs the main looper until cond holds, failing after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        // The deadline is wall-clock time, not looper time, because replies come from other
        // threads. Each pass idles, checks cond, then sleeps 5 ms, so a condition already met
        // returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the main looper run for a while, for checks that something did not happen. */
    protected static void settle(long millis) {
        // Unlike waitFor there is no condition: the full time is always spent, so settle(300)
        // idles about sixty times.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found on return.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStarted(final Activity from) {
        // A one-element array lets the lambda hand back the intent. getNextStartedActivity takes
        // the intent off the shadow's queue, so each started intent is returned only once.
        final Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after the click runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Puts a class's static fields back to the values its initializer gives. */
    protected static void resetStatics(Class<?> type) throws Exception {
        // The class's own bytecode is read from the classpath and defined again in a loader with
        // no parent, which runs its static initializer anew without touching the loaded class. The
        // copy can resolve only itself and JDK classes. Each non-final static of the real class
        // then takes the copy's value; final statics cannot be set and are skipped.
        final String name = type.getName();
        final byte[] bytes;
        try (InputStream in = type.getResourceAsStream(type.getSimpleName() + ".class")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            bytes = out.toByteArray();
        }
        Class<?> fresh = Class.forName(name, true, new ClassLoader(null) {
            @Override
            protected Class<?> findClass(String n) throws ClassNotFoundException {
                if (n.equals(name)) {
                    return defineClass(n, bytes, 0, bytes.length);
                }
                throw new ClassNotFoundException(n);
            }
        });
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) && !Modifier.isFinal(m)) {
                Field source = fresh.getDeclaredField(f.getName());
                source.setAccessible(true);
                f.setAccessible(true);
                // The value is shared by reference, but it comes from a freshly initialised class,
                // so changes made to the old object are gone.
                f.set(null, source.get(null));
            }
        }
    }
}
