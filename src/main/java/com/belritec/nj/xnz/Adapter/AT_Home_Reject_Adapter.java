/*
 * Only a constructor: every row, tag and tap comes unchanged from AT_Home_Loan_Adapter.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;

/**
 * The reject screen's market list: the same market rows, tags and taps as AT_Home_Loan_Adapter.
 */
public class AT_Home_Reject_Adapter extends AT_Home_Loan_Adapter {
    public AT_Home_Reject_Adapter(Activity context) {
        super(context);
    }
}
