/*
 * Formats money: a fixed two-decimal string, and spans that draw everything from the decimal point
 * on smaller than the whole number. Files in this package that import
 * com.blankj.utilcode.util.Utils get that class instead, because a single-type import shadows a
 * same-package class.
 */
package com.weldeto.app.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.text.DecimalFormat;

/**
 * Money formatting for prices and balances.
 */
public class Utils {

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String dou_format(double value) {
        // DecimalFormat rounds HALF_EVEN by default and uses the default locale's decimal
        // separator, giving e.g. "12,50" where a comma is the convention.
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * The decimals of a price, from the point on, drawn at 0.8 of the text size.
     */
    public static SpannableString changTVsize(String value) {
        return shrinkDecimals(value, 0.8f);
    }

    /**
     * As changTVsize, with the decimals at 0.7 of the text size.
     */
    public static SpannableString changTVsize7(String value) {
        return shrinkDecimals(value, 0.7f);
    }

    private static SpannableString shrinkDecimals(String value, float proportion) {
        SpannableString spannable = new SpannableString(value);
        // Only the first point counts, and a value without one, such as "12", is left unstyled;
        // value must not be null.
        int point = value.indexOf('.');
        if (point >= 0) {
            // Example: "99.90" shrinks ".90", which is index 2 to 5.
            spannable.setSpan(new RelativeSizeSpan(proportion), point, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
