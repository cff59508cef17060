/*
 * Checks the card-bag tab's pull-to-refresh. After MainActivity switches to that tab, a drag down
 * on its SmartRefreshLayout shows the header. The header stays while the refresh runs and is gone
 * once the main looper has advanced two seconds.
 */
package com.belritec.nj.xnz.Fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.belritec.nj.xnz.AppTest;
import com.belritec.nj.xnz.Fragment.KaBao.AT_KaBao_Fragment;
import com.belritec.nj.xnz.MainActivity;
import com.belritec.nj.xnz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AT_KaBao_FragmentTest extends AppTest {

    @Test
    public void pullToRefreshSpinsThenCloses() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.main_kabao));
        // The shop tab, shown first, has a refresh layout of its own.
        Fragment kabao = null;
        // The last AT_KaBao_Fragment in the manager's list is kept; if there is none, kabao stays
        // null and the next lookup throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            kabao = f instanceof AT_KaBao_Fragment ? f : kabao;
        }
        SmartRefreshLayout refresh = kabao.getView().findViewById(R.id.srl_fresh);
        View header = refresh.getChildAt(0);

        // A finger pull over the empty page, which takes no touch itself.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            // Every event is at x 200 with y from its step, so the finger goes down at 100 and
            // moves 200 pixels down before lifting. dispatchTouchEvent must return true each time,
            // meaning the layout took the whole gesture.
            MotionEvent event = MotionEvent.obtain(0, 0, step[0], 200, step[1], 0);
            assertTrue(refresh.dispatchTouchEvent(event));
            event.recycle();
        }
        assertEquals(View.VISIBLE, header.getVisibility());
        // After 1900 ms of looper time the header still shows, and 100 ms more hides it, so the
        // refresh closes at two seconds and not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, header.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, header.getVisibility());
    }
}
