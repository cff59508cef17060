/*
 * Tests the authorisation web screen and the success screen after it. The stored custName is
 * passed in the loaded page's URL, and next stays locked for a few seconds before it sends the
 * contract request. The server then records the contract and the success screen starts; its order
 * button returns to MainActivity and finishes itself.
 */
package com.belritec.nj.xnz.Activity.ShouXin;

import android.content.Intent;
import android.webkit.WebView;

import com.belritec.nj.xnz.App;
import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_ShouQuan_Web_ActivityTest extends AppTest {

    @Test
    public void signsAfterFiveSecondsAndShowsTheResult() {
        signIn("13800138000");
        App.editor.putString("custName", "林晓").commit();
        AT_ShouQuan_Web_Activity a = launch(AT_ShouQuan_Web_Activity.class);
        WebView web = a.findViewById(R.id.at_web);
        // Robolectric records the URL as given to loadUrl, so the name is matched unencoded.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("customer_name=林晓"));

        click(a.findViewById(R.id.at_next));
        // A tap during the lock must send nothing: after 300 ms of looper runs, the contract path
        // is still absent from the server's request log.
        settle(300);
        assertFalse(server.requests.contains("/xnzCashLoanApi/customer/contract"));
        waitFor("the unlock", () -> text(a.getWindow().getDecorView(), R.id.at_next).equals("下一步"));
        click(a.findViewById(R.id.at_next));
        Intent next = nextStarted(a);
        assertEquals(AT_ShouXin_OK_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", server.users.get("13800138000").get("contract").getAsString());

        AT_ShouXin_OK_Activity ok = launch(AT_ShouXin_OK_Activity.class, next);
        click(ok.findViewById(R.id.at_wxok_order));
        assertEquals(MainActivity.class.getName(), nextStarted(ok).getComponent().getClassName());
        assertTrue(ok.isFinishing());
    }
}
