/*
 * Shows a non-cancelable dialog centred over an activity, with a text line set from money and two
 * controls. One control forwards to the listener registered by setonItemClick, and the other
 * dismisses the dialog. The (Activity, String) constructor builds the content at once. onCreate
 * sizes the window to full width and wrapped height, turns off soft-input resizing, and builds the
 * content again.
 */
package com.belritec.nj.xnz.Activity.Loan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belritec.nj.xnz.R;

public class AT_Loan_Web_Dialog  extends AppCompatDialog {
    /**
     * initall shows this value as given; the (Context, int) constructor leaves it as the empty
     * default.
     */
    public String  money = "";
    private onItemClick onItemClick;

    private Activity activity;

    public AT_Loan_Web_Dialog(Activity activity, final String money ) {
        super(activity, R.style.CENTER_Dialog);
        this.activity = activity;
        this.money=money;
        initall();
    }

    /**
     * The style argument is not used; R.style.CENTER_Dialog always applies. The context is the
     * activity the dialog is shown over.
     */
    public AT_Loan_Web_Dialog(Context context, int style ) {
        super(context, R.style.CENTER_Dialog);
        // A context that is not an Activity fails this cast; setViewLocation later needs the
        // activity for its window manager.
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewLocation();
        // Back presses and outside touches no longer close the dialog; the dismiss control or a
        // dismiss call in code does.
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initall();
    }

    public void initall() {
        setContentView(R.layout.at_loan_web_dialg);
        TextView at_loan_web_text;
        at_loan_web_text=findViewById(R.id.at_loan_web_text);
        at_loan_web_text.setText(""+ money);
        findViewById(R.id.at_sx_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setonItemClick must have been called before the user taps; the dialog stays open
                // after forwarding.
                onItemClick.onItemClick();
            }
        });
        findViewById(R.id.at_sx_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AT_Loan_Web_Dialog.this.dismiss();
            }
        });
    }

    private void setViewLocation() {
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // Applies the edited attributes; MATCH_PARENT width with CENTER gravity gives a full-width
        // band in the vertical middle.
        onWindowAttributesChanged(p);
    }

    public void setonItemClick(AT_Loan_Web_Dialog.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        public void onItemClick();
    }

    public int getLayoutId(int layoutId) {
        return layoutId;

    }
}
