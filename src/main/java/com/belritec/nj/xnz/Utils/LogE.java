/*
 * Writes to Android's log under three tags: errors as xnz, request traces as xnz-cs and verbose
 * output as xnz-all.
 */
package com.belritec.nj.xnz.Utils;

import android.util.Log;

/**
 * The app's log lines, one tag per kind.
 */
public class LogE {
    public static void LogE(String msg) {
        // The empty-string prefix turns a null message into the text null.
        Log.e("xnz", "" + msg);
    }

    public static void LogCs(String msg) {
        Log.d("xnz-cs", "" + msg);
    }

    public static void LogAllE(String msg) {
        Log.v("xnz-all", "" + msg);
    }
}
