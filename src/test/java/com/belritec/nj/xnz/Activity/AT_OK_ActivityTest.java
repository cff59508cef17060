package com.belritec.nj.xnz.Activity;

import android.content.Intent;

import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AT_OK_ActivityTest extends AppTest {

    @Test
    public void resultScreenLeadsHome() {
        AT_OK_Activity ok = launch(AT_OK_Activity.class);
        assertEquals("提交成功", text(ok.getWindow().getDecorView(), R.id.at_title_tv));
        click(ok.findViewById(R.id.at_main));
        Intent home = nextStarted(ok);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(ok.isFinishing());
    }
}
