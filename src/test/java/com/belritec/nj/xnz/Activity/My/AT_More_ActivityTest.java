/*
 * Exercises the settings screen. It covers showing and clearing the cache size, the version row
 * with and without an update in Constant, logout and account closing against the server, and
 * taking a camera photo as the avatar. Logout and closing share confirm, which taps the dialog's
 * first button, and assertMain, which checks the common outcome. That outcome is MainActivity with
 * CLEAR_TOP, the token cleared from settings, and the two Constant fields set. The Constant fields
 * are static, so each is set before the launch that reads it.
 */
package com.belritec.nj.xnz.Activity.My;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_More_ActivityTest extends AppTest {
    private static final String PHONE = "13800138000";

    @Test
    public void showsAndClearsTheCache() throws Exception {
        // 2048 bytes in the cache directory shows as 2.00KB, since 2048 / 1024 = 2.
        File cached = new File(App.getIntance().getCacheDir(), "pic.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        AT_More_Activity more = launch(AT_More_Activity.class, new Intent());
        View root = more.getWindow().getDecorView();
        assertEquals("2.00KB", text(root, R.id.at_huancun));

        click(more.findViewById(R.id.at_more_clear));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", text(root, R.id.at_huancun));
        assertFalse(cached.exists());
    }

    @Test
    public void checksTheVersionAndOffersTheUpdate() {
        AT_More_Activity current = launch(AT_More_Activity.class, new Intent());
        // With no update in Constant, the row shows v1.0.0 and a tap gives the up-to-date toast.
        assertEquals("v1.0.0", text(current.getWindow().getDecorView(), R.id.at_version));
        click(current.findViewById(R.id.at_moer_version));
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());

        Constant.hasUpdate = "1";
        Constant.updateversion = "1.1.0";
        // The doubled backslash leaves a literal backslash-n in the string, which the dialog shows
        // as a real line break.
        Constant.updateContent = "修复问题\\n更快";
        // With isForce "1", the dialog's back button is gone.
        Constant.isForce = "1";
        Constant.updateUrl = server.url() + "/download/xnz-1.1.0.apk";
        // A second screen is launched because the first one showed the version set before the
        // update fields were changed.
        AT_More_Activity more = launch(AT_More_Activity.class, new Intent());
        assertEquals("有新版本", text(more.getWindow().getDecorView(), R.id.at_version));
        assertEquals(View.VISIBLE, more.findViewById(R.id.at_version_dian).getVisibility());
        click(more.findViewById(R.id.at_moer_version));
        View dialog = more.at_upApk_dialog.getWindow().getDecorView();
        assertEquals("1.1.0", text(dialog, R.id.at_up_titil));
        assertEquals("修复问题\n更快", text(dialog, R.id.at_updatecontent));
        assertEquals(View.GONE, dialog.findViewById(R.id.at_up_back).getVisibility());

        // The download: the stand-in serves no APK, so it ends in the failure toast.
        click(dialog.findViewById(R.id.at_gzh_fz));
        // Starting the download dismisses the dialog before any reply arrives.
        assertFalse(more.at_upApk_dialog.isShowing());
        waitFor("the download to end", () -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutEndsTheTokenAndReturnsToMain() {
        String token = server.issueToken(PHONE);
        App.editor.putString("accessToken", token).putString("phone", PHONE).commit();
        AT_More_Activity more = launch(AT_More_Activity.class, new Intent());
        confirm(more, R.id.at_tuichu);
        assertMain(nextStarted(more));
        // The server forgets the token and the stored phone becomes "".
        assertFalse(server.tokens.containsKey(token));
        assertEquals("", App.settings.getString("phone", "x"));

        // A token the server has already ended (9999): signed out here too, the phone kept.
        App.editor.putString("accessToken", token).putString("phone", PHONE).commit();
        // Home_ShuaXin is reset to false so that assertMain's check proves this second logout set
        // it again.
        Constant.Home_ShuaXin = false;
        AT_More_Activity again = launch(AT_More_Activity.class, new Intent());
        confirm(again, R.id.at_tuichu);
        assertMain(nextStarted(again));
        assertEquals(PHONE, App.settings.getString("phone", ""));
    }

    @Test
    public void accountClosingRemovesTheUser() {
        String token = server.issueToken(PHONE);
        App.editor.putString("accessToken", token).putString("phone", PHONE).commit();
        AT_More_Activity more = launch(AT_More_Activity.class, new Intent());

        // Cancel sends nothing.
        click(more.findViewById(R.id.at_more_account_out));
        // at_bay_btn2 cancels the dialog; settle lets any stray request land before the check that
        // the user still exists.
        click(latestDialog().findViewById(R.id.at_bay_btn2));
        settle(200);
        assertTrue(server.users.containsKey(PHONE));

        confirm(more, R.id.at_more_account_out);
        assertMain(nextStarted(more));
        assertFalse(server.users.containsKey(PHONE));
        assertFalse(server.tokens.containsKey(token));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        App.editor.putString("phone", PHONE).commit();
        // Both permissions are granted beforehand, so the photo choice leads straight to the
        // camera intent.
        shadowOf(App.getIntance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's external storage: mounted, holding the public folders as on a device.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The external storage root is the parent of the public Pictures folder, so the screen's
        // path under Pictures is the same file the test deletes and rewrites.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AT_More_Activity more = launch(AT_More_Activity.class, new Intent());
        click(more.findViewById(R.id.at_more_user));
        click(latestDialog().findViewById(R.id.paizhao));
        Intent camera = shadowOf(more).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo can't be read: nothing is kept.
        File shot = new File(pictures, "nbinpic/UserIcon.png");
        assertTrue(shot.delete());
        // The result carries no data, so the screen must read the photo from the file.
        shadowOf(more).receiveResult(camera, Activity.RESULT_OK, null);
        settle(300);
        // The avatar path is stored under the phone number as its key, so "" means nothing was
        // saved.
        assertEquals("", App.settings.getString(PHONE, ""));

        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A 40 by 20 PNG gives the second result a readable photo.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(more).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the avatar to be saved and shown", () -> !App.settings.getString(PHONE, "").isEmpty() && more.timeok);
        File saved = new File(App.settings.getString(PHONE, ""));
        assertTrue(saved.length() > 0);
        // The avatar is saved to a separate file, not left at the camera's UserIcon.png.
        assertFalse(saved.equals(shot));
    }

    /**
     * Taps the button, then taps at_bay_btn1 on the newest dialog to confirm.
     */
    private static void confirm(AT_More_Activity more, int button) {
        click(more.findViewById(button));
        Dialog dialog = latestDialog();
        click(dialog.findViewById(R.id.at_bay_btn1));
    }

    /**
     * Checks shared by logout and account closing.
     */
    private static void assertMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("", App.settings.getString("accessToken", "x"));
        assertTrue(Constant.Home_ShuaXin);
        assertEquals(1, Constant.Mian);
    }
}
