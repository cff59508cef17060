/*
 * Tests the face photo step: an agreement tick, a camera request and a server check that the
 * real-name step came first. The shoot helper plays the whole flow, answering the camera intent
 * with a small bitmap as its result.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.ApplyTest;
import com.belritec.nj.xnz.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_FaceID_ActivityTest extends ApplyTest {

    /**
     * The bitmap goes in the "data" extra, where ACTION_IMAGE_CAPTURE returns its thumbnail when
     * no output file is given.
     */
    private static AT_FaceID_Activity shoot() {
        AT_FaceID_Activity a = launch(AT_FaceID_Activity.class);
        click(a.findViewById(R.id.at_login_chebox));
        click(a.findViewById(R.id.at_login));
        Intent camera = nextStarted(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)));
        return a;
    }

    @Test
    public void theFacePhotoCompletesTheStepAfterTheRealName() {
        // Granting the camera permission first lets the tap go straight to the camera instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signIn("13900139000");
        AT_FaceID_Activity first = launch(AT_FaceID_Activity.class);
        // Tapped without the tick, the screen shows the agreement toast and starts nothing.
        click(first.findViewById(R.id.at_login));
        assertEquals("请阅读并同意《人脸识别服务协议》", ShadowToast.getTextOfLatestToast());
        shoot();
        // This user has not done the real-name step, so the server refuses the photo.
        waitFor("the refusal", () -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()));

        signIn("13800138000");
        App.editor.putString("custName", "林晓").commit();
        AT_FaceID_Activity a = shoot();
        assertEquals("请林晓本人拍摄", text(a.getWindow().getDecorView(), R.id.at_face_name));
        assertEquals(AT_FaceID_Ok_Activity.class.getName(), nextStarted(a).getComponent().getClassName());
        // On success the server marks faceCertify "11", the screen starts the OK screen and
        // closes.
        assertEquals("11", server.users.get("13800138000").get("faceCertify").getAsString());
        assertTrue(a.isFinishing());
    }
}
