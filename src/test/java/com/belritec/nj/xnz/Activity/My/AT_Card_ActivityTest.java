/*
 * Follows the bank-card list from the settings screen. After sign-in and a home refresh, the card
 * row is visible and opens an empty list. The test binds a card through the bind screen after a
 * local refusal and a server refusal, and resuming the list then shows the masked card. When the
 * server drops the cards, the next resume empties the list again. The second test opens the list
 * with "tpye" set to "1", where tapping a card returns its number and finishes the screen.
 */
package com.belritec.nj.xnz.Activity.My;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Card_ActivityTest extends AppTest {
    private static final String PHONE = "13800138000";

    @Test
    public void settingsRowLeadsToANewlyBoundCard() {
        signIn(PHONE);
        // The stored name and ID number are what the bind screen later fills in for the user.
        App.editor.putString("firstMenu", "1").putString("custName", "林晓").putString("idCard", "110101199003071234").commit();
        launch(MainActivity.class);
        // The settings screen is launched only once Constant.next reads "finish".
        waitFor("the home refresh", () -> "finish".equals(Constant.next));
        AT_More_Activity more = launch(AT_More_Activity.class, new Intent());
        assertEquals(View.VISIBLE, more.findViewById(R.id.at_more_ka).getVisibility());
        click(more.findViewById(R.id.at_more_ka));
        // The list is built through its own controller rather than launch, so the test can pause
        // and resume it later to make it reload.
        ActivityController<AT_Card_Activity> controller = Robolectric.buildActivity(AT_Card_Activity.class, nextStarted(more)).setup();
        AT_Card_Activity cards = controller.get();
        RecyclerView list = cards.findViewById(R.id.at_order_jelu_reyc);
        // A fresh sign-in has no cards, so the empty panel shows.
        waitFor("the empty panel", () -> cards.findViewById(R.id.at_card_nolist).getVisibility() == View.VISIBLE);

        click(cards.findViewById(R.id.hj_title_white_right));
        AT_Bang_Card_Activity bang = launch(AT_Bang_Card_Activity.class, nextStarted(cards));
        assertEquals("林晓", bang.at_bangka_name.getText().toString());
        assertEquals("110101199003071234", bang.at_bangka_cord.getText().toString());
        bang.at_bangka_photo.setText(PHONE);
        bang.at_bangka_chebox.setChecked(true);
        bang.at_bangka_yanzhengma.setText("123456");
        click(bang.at_next);
        // The agreement, phone and code are already set, so the missing card number is the only
        // cause of this toast.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        bang.at_bangka_kahao.setText("6222020000123456782");
        // The code is issued directly on the server rather than by a button on the bind screen.
        String code = server.sendCode(PHONE, "bindCard");
        bang.at_bangka_yanzhengma.setText(code.equals("000000") ? "111111" : "000000");
        click(bang.at_next);
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bang.isFinishing());
        bang.at_bangka_yanzhengma.setText(code);
        click(bang.at_next);
        // A correct code finishes the bind screen, but the list learns of the card only when it
        // resumes.
        waitFor("the card to be bound", bang::isFinishing);
        controller.pause().resume();
        waitFor("the new card", () -> list.getChildCount() == 1);
        // Only the last four digits are shown: 6222020000123456782 ends in 6782.
        assertEquals("**** **** **** 6782", text(list.getChildAt(0), R.id.at_card_no));
        assertEquals(View.GONE, cards.findViewById(R.id.at_card_nolist).getVisibility());

        // The card gone on the server: the next resume empties the list too.
        server.users.get(PHONE).remove("bankCards");
        controller.pause().resume();
        waitFor("the emptied list", () -> cards.findViewById(R.id.at_card_nolist).getVisibility() == View.VISIBLE);
        // An adapter count of zero shows the old row is gone, not merely hidden behind the panel.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void openedToPickACardReturnsTheTappedOne() {
        JsonObject card = new JsonObject();
        card.addProperty("bankCardNo", "6222020000123456782");
        card.addProperty("bankName", "中国工商银行");
        JsonArray bankCards = new JsonArray();
        bankCards.add(card);
        // signIn returns the user's record on the server, so the card is added straight to it
        // before the list loads.
        signIn(PHONE).add("bankCards", bankCards);
        Constant.ChannelNo = "belritec";
        AT_Card_Activity cards = launch(AT_Card_Activity.class, new Intent().putExtra("tpye", "1"));
        RecyclerView list = cards.findViewById(R.id.at_order_jelu_reyc);
        waitFor("the card", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The tapped row sets result code 10004 with the number under "bankcardNo", then finishes
        // the screen.
        assertEquals(10004, shadowOf(cards).getResultCode());
        assertEquals("6222020000123456782", shadowOf(cards).getResultIntent().getStringExtra("bankcardNo"));
        assertTrue(cards.isFinishing());
    }
}
