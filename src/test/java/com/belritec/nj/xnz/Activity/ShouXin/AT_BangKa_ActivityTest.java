/*
 * Tests the card binding screen and the supported-bank list. The binding test signs in, gets an
 * SMS code from the server, then walks through the local agreement check and three server refusals
 * before a binding succeeds. It finishes by reading the user's record on the server to check the
 * card and the step flag stored there.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AT_BangKa_ActivityTest extends AppTest {
    /**
     * The same number signs in, receives the code and owns the bound card.
     */
    static final String PHONE = "13900139000";

    @Test
    public void bindsACardCheckedByTheServer() {
        signIn(PHONE);
        // The name field is filled from App's stored custName when the screen is created, so it
        // must be written before setup.
        App.editor.putString("custName", "周明").commit();
        // A controller is kept, not just the activity, so the screen can be taken through pause,
        // stop and destroy at the end.
        ActivityController<AT_BangKa_Activity> controller = Robolectric.buildActivity(AT_BangKa_Activity.class).setup();
        AT_BangKa_Activity a = controller.get();
        assertEquals("周明", a.at_bangka_name.getText().toString());

        a.at_bangka_photo.setText(PHONE);
        click(a.at_bangka_code);
        waitFor("the countdown", () -> a.at_bangka_code.getText().toString().endsWith("秒后重新获取"));
        // The countdown text shows the code request was answered; lastCode reads the code the
        // server issued for this phone and "bindCard".
        String code = server.lastCode(PHONE, "bindCard");

        a.at_bangka_kahao.setText("6222020000123456781");
        a.at_bangka_yanzhengma.setText(code);
        click(a.at_next);
        // With the box unticked, the screen refuses before sending anything.
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        a.at_bangka_chebox.setChecked(true);
        // The wrong code is chosen to differ from the issued one: if the issued code is "000000",
        // "111111" is sent instead. The last number is the one accepted below.
        String[][] refusals = {{"6222020000123456781", code, "请输入正确的银行卡号"},
                {"6234560000123456783", code, "暂不支持该银行的卡"},
                {"6222020000123456782", code.equals("000000") ? "111111" : "000000", "验证码错误"}};
        for (String[] r : refusals) {
            a.at_bangka_kahao.setText(r[0]);
            a.at_bangka_yanzhengma.setText(r[1]);
            click(a.at_next);
            waitFor(r[2], () -> r[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // The card number from the last refusal is still in its field, so only the code needs
        // resetting.
        a.at_bangka_yanzhengma.setText(code);
        click(a.at_next);
        assertEquals(AT_Matching_Activity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        JsonObject user = server.users.get(PHONE);
        assertEquals("11", user.get("bankcardCertify").getAsString());
        JsonObject card = user.getAsJsonArray("bankCards").get(0).getAsJsonObject();
        assertEquals("6222020000123456782", card.get("bankCardNo").getAsString());
        assertEquals("中国工商银行", card.get("bankName").getAsString());
    }

    @Test
    public void supportedBanksListFromTheServer() {
        AT_BangKa_Activity a = launch(AT_BangKa_Activity.class);
        click(a.findViewById(R.id.at_zhichi_yinhang));
        AT_ZhiChiYinHang_Activity banks = launch(AT_ZhiChiYinHang_Activity.class, nextStarted(a));
        RecyclerView list = banks.findViewById(R.id.at_order_jelu_reyc);
        // Five rows means every bank in the server's answer is listed.
        waitFor("the banks", () -> list.getChildCount() == 5);
        assertEquals("中国工商银行", ((TextView) list.getChildAt(0).findViewById(R.id.at_zhichi_name)).getText().toString());
        click(banks.findViewById(R.id.at_title_back));
        assertTrue(banks.isFinishing());
    }
}
