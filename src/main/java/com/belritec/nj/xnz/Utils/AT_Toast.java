/*
 * Shows a short toast through the application context, so any caller can use it, with or without a
 * screen.
 */
package com.belritec.nj.xnz.Utils;

import android.widget.Toast;

import com.belritec.nj.xnz.App;

/**
 * A short toast from anywhere in the app.
 */
public class AT_Toast {
    public static void AT_Toast(String text) {
        Toast.makeText(App.getIntance(), text, Toast.LENGTH_SHORT).show();
    }
}
