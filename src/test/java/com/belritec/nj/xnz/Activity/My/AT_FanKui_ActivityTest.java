/*
 * Checks the feedback screen's input rules and its submit path. Text under five characters sends
 * no request, and an emoji cannot be appended. Pasting 250 characters is cut to 200, as the
 * counter shows. A valid message ends in the success toast, with the text stored under the user's
 * "opinions" on the server.
 */
package com.belritec.nj.xnz.Activity.My;

import android.content.Intent;
import android.widget.EditText;

import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AT_FanKui_ActivityTest extends AppTest {

    @Test
    public void feedbackOfFiveToTwoHundredCharactersIsStored() {
        signIn("13800138000");
        AT_FanKui_Activity fankui = launch(AT_FanKui_Activity.class, new Intent());
        EditText input = fankui.findViewById(R.id.et_input_message);

        // Under five characters the button sends nothing.
        input.setText("太慢了");
        click(fankui.findViewById(R.id.at_my_fankui));
        // "太慢了" is three characters; settle gives any request time to land so that its absence
        // means something.
        settle(300);
        assertFalse(server.requests.contains("/xnzShopApi/appconfig/opinion"));

        // Emoji are refused, and the text stops at 200 characters.
        input.append("😀");
        assertEquals("太慢了", input.getText().toString());
        // new char[250] holds 250 NUL characters, and replace turns them into a 250-character run
        // of 'a'.
        input.setText(new String(new char[250]).replace('\0', 'a'));
        assertEquals("200", text(fankui.getWindow().getDecorView(), R.id.tv_num));

        // Nine characters, inside the five-to-two-hundred range.
        input.setText("借款页面打开太慢了");
        click(fankui.findViewById(R.id.at_my_fankui));
        waitFor("the feedback reply", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray stored = server.users.get("13800138000").getAsJsonArray("opinions");
        assertEquals("借款页面打开太慢了", stored.get(0).getAsJsonObject().get("content").getAsString());
    }
}
