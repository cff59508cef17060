/*
 * Builds a centred confirmation dialog from its layout and wires both of its buttons in the
 * constructor; only the listener is set later.
 */
package com.belritec.nj.xnz.View;

import android.content.Context;
import android.view.View;

import com.belritec.nj.xnz.R;

/**
 * Asked when the user leaves a step of the credit application: at_sx_back leaves (the screen's
 * listener decides how), at_sx_dissmiss stays.
 */
public class AT_SX_Back_Dialog extends CENTER_Dialog {
    private onItemClick onItemClick;

    public AT_SX_Back_Dialog(Context context) {
        super(context);
        setContentView(View.inflate(context, R.layout.at_sx_back_dialog, null));
        // Back and outside taps can't close the dialog, so the user must use one of the two
        // buttons.
        setCancelable(false);
        findViewById(R.id.at_sx_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The leave button doesn't dismiss the dialog; it only calls the listener, so
                // setonItemClick must be given one before the dialog is shown.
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
