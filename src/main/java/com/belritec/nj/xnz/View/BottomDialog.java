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
 * A dialog along the bottom of the screen, as wide as the screen, that slides up with the view it
 * is given.
 */
public class BottomDialog extends AppCompatDialog {

    public BottomDialog(Context context) {
        super(context, R.style.CENTER_Dialog);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
    }
}
