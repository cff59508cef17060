/*
 * Formats decimal text through BigDecimal and DecimalFormat, so no value is rounded through a
 * double.
 */
package com.belritec.nj.xnz.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Number formatting for amounts.
 */
public class StringUtil {
    /**
     * A number with thousands separators and its decimals as given: "20000" gives "20,000". Text
     * that is not a number is returned as it is.
     */
    public static String num2thousand(String num) {
        try {
            // Up to ten decimals are kept and trailing zeros are dropped, so "1234.500" gives
            // "1,234.5". The pattern uses the symbols of the default locale.
            return new DecimalFormat("#,##0.##########").format(new BigDecimal(num.trim()));
        } catch (Exception e) {
            return num;
        }
    }

    /**
     * An amount with thousands separators and two decimals: "1234.5" gives "1,234.50". Text that
     * is not a number is returned as it is.
     */
    public static String num2thousand00(String num) {
        try {
            // DecimalFormat rounds half-even by default, so "0.125" gives "0.12" and "0.135" gives
            // "0.14". A null num fails at trim and comes back as null.
            return new DecimalFormat("#,##0.00").format(new BigDecimal(num.trim()));
        } catch (Exception e) {
            return num;
        }
    }
}
