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
 * Asked when the user leaves a step of the credit application: at_sx_back leaves (the screen's
 * listener decides how), at_sx_dissmiss stays.
 */
public class AT_SX_Back_Dialog extends AppCompatDialog {
    private onItemClick onItemClick;

    public AT_SX_Back_Dialog(Context context) {
        super(context, R.style.CENTER_Dialog);
        setContentView(R.layout.at_sx_back_dialog);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
        findViewById(R.id.at_sx_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick();
            }
        });
        findViewById(R.id.at_sx_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick();
    }
}
