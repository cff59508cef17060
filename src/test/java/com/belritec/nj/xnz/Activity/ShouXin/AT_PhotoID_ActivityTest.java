/*
 * Tests the identity-card step. AT_PhotoID_Activity takes front and back photos from the camera or
 * gallery plus four typed fields, checks them locally and with the server, then starts
 * AT_PhotoID_Confirm_Activity with the fields as extras. The confirm screen lets the name be
 * corrected and, after its own check, records the identity on the server and opens the face check.
 * The photo helper answers the activity's outgoing intent through receiveResult, so no camera or
 * gallery app runs. A second test feeds the confirm screen an empty bundle and then a validity
 * period with no end date.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.ApplyTest;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_PhotoID_ActivityTest extends ApplyTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks source for a side and answers the device's screen with data. */
    private static Intent photo(AT_PhotoID_Activity a, int side, String source, Intent data) {
        click(a.findViewById(side));
        settle(20);
        clickText(latestDialog().getWindow().getDecorView(), source);
        // The dialog choice starts an outside activity. Its intent is captured here and answered
        // with RESULT_OK and data as if that activity had finished, then returned so the caller
        // can check which action was asked for.
        Intent asked = nextStarted(a);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
        return asked;
    }

    @Test
    public void photosAndFieldsGoThroughConfirmToTheFaceCheck() throws Exception {
        signIn("13900139000");
        // Granting the camera permission up front lets the camera choice go straight to the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AT_PhotoID_Activity a = launch(AT_PhotoID_Activity.class);
        // The front photo is checked first, so with nothing taken the toast asks for the portrait
        // side.
        click(a.findViewById(R.id.at_photoid_tijiao));
        assertEquals("请拍摄身份证人像面", ShadowToast.getTextOfLatestToast());

        Bitmap card = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
        // The camera answer carries the bitmap in the "data" extra, the form a thumbnail capture
        // returns; the front side's text overlay is expected to show afterwards.
        Intent asked = photo(a, R.id.at_photoid_sfz_1, "拍照", new Intent().putExtra("data", card));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        assertEquals(View.VISIBLE, a.findViewById(R.id.at_photo_zheng_text1).getVisibility());
        // A gallery answer is a file Uri, so the bitmap is written to a temporary PNG for the
        // activity to read back.
        File file = File.createTempFile("back", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        asked = photo(a, R.id.at_photoid_sfz_2, "从相册选择", new Intent().setData(Uri.fromFile(file)));
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // After a gallery pick, the back side's placeholder image is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.at_photo_img2).getVisibility());

        type(a, R.id.at_photo_name_edtext, "周小舟");
        // This number has 17 characters, one short of the 18 used later. It passes the local
        // checks and is refused by the server, as the wait below shows.
        type(a, R.id.at_photo_coard_edtext, "11010119900307123");
        type(a, R.id.at_photo_addss_edtext, "北京市海淀区学院路2号");
        click(a.findViewById(R.id.at_photoid_tijiao));
        // With the issuing authority still empty, the local check stops the submit before any
        // request is made.
        assertEquals("请输入签发机关", ShadowToast.getTextOfLatestToast());
        type(a, R.id.at_photo_jg_edtext, "北京市公安局海淀分局");
        click(a.findViewById(R.id.at_photoid_tijiao));
        waitFor("the server's refusal", () -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.at_photo_coard_edtext, "110101199003071234");
        click(a.findViewById(R.id.at_photoid_tijiao));
        Intent toConfirm = nextStarted(a);
        // The validity period passed on is two dotted dates joined by a dash, such as
        // 2015.03.01-2035.03.01. Only the shape is checked, because the dates come from the
        // activity.
        assertTrue(toConfirm.getStringExtra("validDate").matches("\\d{4}\\.\\d{2}\\.\\d{2}-\\d{4}\\.\\d{2}\\.\\d{2}"));

        // Launching the confirm screen from the captured intent gives it exactly the extras the
        // first screen sent.
        AT_PhotoID_Confirm_Activity c = launch(AT_PhotoID_Confirm_Activity.class, toConfirm);
        assertEquals("周小舟", text(c.getWindow().getDecorView(), R.id.at_photo_confirm_custname_et));
        click(c.findViewById(R.id.at_photo_confirm_validdate_tv2));
        assertTrue(latestDialog().isShowing());
        latestDialog().dismiss();
        // Tapping the icon beside the name is expected to clear the field, so the following next
        // is refused for an empty name.
        click(c.findViewById(R.id.at_photo_confirm_custname_img));
        click(c.findViewById(R.id.at_photo_confirm_next));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // A corrected name is the one recorded.
        type(c, R.id.at_photo_confirm_custname_et, "周小洲");
        click(c.findViewById(R.id.at_photo_confirm_next));

        assertEquals(AT_FaceID_Activity.class.getName(), nextStarted(c).getComponent().getClassName());
        // Reaching the face check also finishes the first photo screen, which is still open from
        // launch.
        assertTrue(a.isFinishing());
        JsonObject user = server.users.get("13900139000");
        assertEquals("11", user.get("realCertify").getAsString());
        assertEquals("110101199003071234", user.get("idCard").getAsString());
        assertEquals("周小洲", user.get("custName").getAsString());
        // The corrected name goes both to the server and to App.settings under custName, the key
        // the authorisation test sets before its page loads.
        assertEquals("周小洲", App.settings.getString("custName", ""));
    }

    @Test
    public void confirmWithoutFieldsOrWithALongTermCard() {
        // An empty bundle is a confirm screen reached with no fields: the name shows empty, the
        // date dialog still opens and next still refuses.
        AT_PhotoID_Confirm_Activity empty = launch(AT_PhotoID_Confirm_Activity.class, new Intent().putExtras(new Bundle()));
        assertEquals("", text(empty.getWindow().getDecorView(), R.id.at_photo_confirm_custname_et));
        click(empty.findViewById(R.id.at_photo_confirm_validdate_tv2));
        assertTrue(latestDialog().isShowing());
        latestDialog().dismiss();
        click(empty.findViewById(R.id.at_photo_confirm_next));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        // A card valid for life ends in 长期 instead of a date. The start is expected as 2015/03/01
        // with slashes, and tapping it opens the date dialog.
        AT_PhotoID_Confirm_Activity longTerm = launch(AT_PhotoID_Confirm_Activity.class, new Intent().putExtra("validDate", "2015.03.01-长期"));
        assertEquals("2015/03/01", text(longTerm.getWindow().getDecorView(), R.id.at_photo_confirm_validdate_tv1));
        click(longTerm.findViewById(R.id.at_photo_confirm_validdate_tv1));
        assertTrue(latestDialog().isShowing());
    }
}
