package com.belritec.nj.xnz.Activity.My;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.Constant;
import com.belritec.nj.xnz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_Card_ActivityTest extends AppTest {
    private static final String PHONE = "13800138000";

    @Test
    public void addsACardAndReturnsTheChosenOne() {
        signIn(PHONE);
        Constant.ChannelNo = "belritec";
        ActivityController<AT_Card_Activity> controller = Robolectric.buildActivity(AT_Card_Activity.class,
                new Intent().putExtra("tpye", "1")).setup();
        AT_Card_Activity cards = controller.get();
        RecyclerView list = cards.findViewById(R.id.at_order_jelu_reyc);
        waitFor("the empty panel", () -> cards.findViewById(R.id.at_card_nolist).getVisibility() == View.VISIBLE);

        // Adding a card: the bind-card form, then back to the list, which reloads.
        click(cards.findViewById(R.id.hj_title_white_right));
        Intent add = nextStarted(cards);
        assertEquals("0", add.getStringExtra("tpye"));
        AT_Bang_Card_Activity bang = launch(AT_Bang_Card_Activity.class, add);
        assertEquals("添加银行卡", text(bang.getWindow().getDecorView(), R.id.at_title_tv));
        bang.at_bangka_kahao.setText("6222020000123456782");
        bang.at_bangka_photo.setText(PHONE);
        bang.at_bangka_yanzhengma.setText(server.sendCode(PHONE, "bindCard"));
        bang.at_bangka_chebox.setChecked(true);
        click(bang.at_next);
        waitFor("the card to be bound", bang::isFinishing);
        controller.pause().resume();
        waitFor("the new card", () -> list.getChildCount() == 1);
        assertEquals("**** **** **** 6782", text(list.getChildAt(0), R.id.at_card_no));
        assertEquals(View.GONE, cards.findViewById(R.id.at_card_nolist).getVisibility());

        // Opened to pick a card, a tap returns it.
        list.getChildAt(0).performClick();
        assertEquals(10004, shadowOf(cards).getResultCode());
        assertEquals("6222020000123456782", shadowOf(cards).getResultIntent().getStringExtra("bankcardNo"));
        assertTrue(cards.isFinishing());
    }
}
