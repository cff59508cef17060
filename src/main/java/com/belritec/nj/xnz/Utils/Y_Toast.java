/*
 * Keeps the last toast in a static field so that the next call can cancel it before showing its
 * own text.
 */
package com.belritec.nj.xnz.Utils;

import android.widget.Toast;

import com.belritec.nj.xnz.App;

/**
 * One toast at a time: a new text replaces the one still showing.
 */
public class Y_Toast {
    private static Toast toast;

    public static void ToastOne(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getIntance(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
