/*
 * Gives a dialog window the full screen width and the height of its content, centred, using the
 * CENTER_Dialog theme from resources.
 */
package com.belritec.nj.xnz.View;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belritec.nj.xnz.R;

/**
 * A dialog in the middle of the screen, as wide as the screen, holding the view it is given.
 */
public class CENTER_Dialog extends AppCompatDialog {

    public CENTER_Dialog(Context context) {
        super(context, R.style.CENTER_Dialog);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        // The attributes are edited only after super.setContentView, so they apply to the window
        // that now holds the view; setAttributes then applies the width and height.
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
    }
}
