/*
 * Only a constructor: rows, tags and taps are AT_Home_Loan_Adapter's, unchanged.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;

/**
 * The loan tab's market list: the same market rows, tags and taps as AT_Home_Loan_Adapter.
 */
public class AT_Loan_Adapter extends AT_Home_Loan_Adapter {
    public AT_Loan_Adapter(Activity context) {
        super(context);
    }
}
