/*
 * Places a dialog at the bottom of the screen. The parent first sizes the window to full width and
 * content height, then this class moves it to the bottom and adds a slide animation.
 */
package com.belritec.nj.xnz.View;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.belritec.nj.xnz.R;

/**
 * A dialog along the bottom of the screen, as wide as the screen, that slides up with the view it
 * is given.
 */
public class BottomDialog extends CENTER_Dialog {

    public BottomDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        // Runs after super, so the bottom gravity replaces the parent's centre gravity.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
    }
}
