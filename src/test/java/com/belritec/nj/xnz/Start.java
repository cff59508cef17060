/*
 * Runs the app from its splash screen and reports where it comes to rest. follow drives the main
 * looper and builds every activity that the top activity or the application starts. It resets a
 * quiet timer each time, so it returns the last activity once 1.5 s pass with no new start. When
 * agreement is asked for, the consent dialog's button is clicked and following resumes from the
 * current top. The visible texts of the top activity, and of a showing dialog, are printed, and
 * the screen is drawn into a PNG with the dialog dimmed over it.
 */
package com.belritec.nj.xnz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritec.nj.xnz.Activity.AT_Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the stand-in server up, api.host set, the launcher activity launched
 * and every activity it opens followed until the screen settles; then the activity on top, its
 * visible texts and a PNG of the screen under target/. With -Dstart.agree=true the consent dialog
 * of a first run is agreed to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.startForApp();
        System.out.println("stand-in server: " + server.url());
        Activity top = follow(Robolectric.buildActivity(AT_Splash_Activity.class).setup().get());
        // The latest dialog may belong to an activity that was already left, so it is used only
        // while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Boolean.getBoolean is true only when the system property start.agree equals "true".
        if (Boolean.getBoolean("start.agree") && dialog != null && dialog.isShowing()) {
            System.out.println("agreeing to the consent dialog");
            dialog.findViewById(R.id.at_bay_btn1).performClick();
            // Agreeing can start further activities, so following resumes from the current top.
            top = follow(top);
        }
        dialog = ShadowDialog.getLatestDialog();
        // Checked again after the optional agree, since the click may have closed the dialog.
        boolean dialogShowing = dialog != null && dialog.isShowing();
        System.out.println("activity on top: " + top.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(top.getWindow().getDecorView(), texts);
        System.out.println("texts: " + texts);
        if (dialogShowing) {
            texts.clear();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog texts: " + texts);
        }
        File png = new File("target/start.png");
        screenshot(top, dialogShowing ? dialog : null, png);
        System.out.println("screen: " + png.getAbsolutePath());
        server.stop();
    }

    /** Runs the app, starting each activity it asks for, until nothing happens for 1.5 s. */
    private static Activity follow(Activity top) throws Exception {
        // Wall-clock time: each start resets it, and the loop ends after 1500 ms without one.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 1500) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                // Starts made through the application context are recorded there rather than on
                // the activity.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Intents without a component are taken off the queue but skipped, and they do not
            // reset the timer.
            if (next != null && next.getComponent() != null) {
                // asSubclass throws if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                top = Robolectric.buildActivity(type, next).setup().get();
                quietSince = System.currentTimeMillis();
            }
            // Sleeps 10 ms between passes, so background threads can post their results.
            Thread.sleep(10);
        }
        return top;
    }

    /**
     * Depth-first in view order. A view that is not VISIBLE is skipped along with all of its
     * children, and empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(Activity activity, Dialog dialog, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1×1, because createBitmap throws on a zero width or height before the window
        // has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // Dims the activity with black at alpha 0x99, then centres the dialog. For a 1080 px
            // wide screen and a 900 px wide dialog, the x offset is (1080 − 900) / 2 = 90.
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // Creates target/ when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
