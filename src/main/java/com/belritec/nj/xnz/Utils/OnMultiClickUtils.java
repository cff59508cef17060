/*
 * Keeps one timestamp for the whole app, so a tap accepted on any screen blocks taps everywhere
 * for a second.
 */
package com.belritec.nj.xnz.Utils;

import android.content.Context;
import android.os.SystemClock;

/**
 * Tells a first tap from a repeat: taps less than a second after the last accepted one are repeats.
 */
public class OnMultiClickUtils {
    private static final long GAP = 1000;
    /**
     * Starting at -GAP lets the first tap pass, since elapsedRealtime is never negative.
     */
    private static long last = -GAP;

    /** True for a tap that is not a repeat of the last accepted one. */
    public static boolean isMultiClickClick(Context context) {
        long now = SystemClock.elapsedRealtime();
        // Rejected taps leave last unchanged: taps at 5000, 5600 and 6000 ms pass, fail and pass.
        if (now - last < GAP) {
            return false;
        }
        last = now;
        return true;
    }
}
