/*
 * Static touch and list helpers shared by the shop-related tests, built on AppTest.
 */
package com.belritec.nj.xnz;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;


/**
 * Helpers of the shop and order tests: signing a seeded user in, pulling a refresh layout and
 * counting a list's rows.
 */
public abstract class ShopTest extends AppTest {
    /** A finger drag on a pull-to-refresh layout: down pulls for a refresh, up for the next page. */
    protected static void pull(View layout, boolean up) {
        // All events share the down time t and are stamped 50 ms apart, so the layout treats them
        // as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float from = layout.getHeight() / 2f;
        // 300 dp converted to pixels: at density 2 the finger moves 600 px, upward when up is
        // true.
        float to = from + (up ? -1 : 1) * 300 * layout.getResources().getDisplayMetrics().density;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down at the centre, moves halfway, reaches the end, then lifts there.
        float[] ys = {from, (from + to) / 2, to, to};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], x, ys[i], 0);
            layout.dispatchTouchEvent(e);
            // Each obtained event is returned to the pool once it has been dispatched.
            e.recycle();
        }
    }

    /**
     * Counts adapter items, not laid-out children; it gives 0 while no adapter is set, which lets
     * callers wait for a list to fill.
     */
    protected static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps row i of a list, after laying it out. */
    protected static void tapRow(View root, int id, int i) {
        RecyclerView list = root.findViewById(id);
        // Lays the list out 1080 px wide and up to 5000 px tall, so the layout manager creates row
        // views. findViewByPosition only finds rows that fit inside that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        click(list.getLayoutManager().findViewByPosition(i));
    }
}
