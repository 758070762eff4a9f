/*
 * Checks each edit of a whole-number field against the text the edit would produce, keeping it
 * (null) or dropping it (empty string).
 */
package com.weldeto.app.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Whole-number input (e.g. how many welfare places): digits only, no leading zeros, up to
 * MAX_VALUE. A lower limit is for the screen to check when the field loses focus.
 */
public class CashierInputFilter1 implements InputFilter {

    /** The largest number the field takes. */
    public int MAX_VALUE = 100000;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        if (typed.isEmpty()) {
            // deleting is always allowed
            return null;
        }
        if (!typed.matches("[0-9]+")) {
            return "";
        }
        String before = dest.toString();
        String result = before.substring(0, dstart) + typed + before.substring(dend);
        // "0" alone is allowed, but a 0 ahead of other digits, such as "07", is rejected.
        if (result.length() > 1 && result.startsWith("0")) {
            return "";
        }
        try {
            if (Long.parseLong(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            // Digits beyond the range of a long make parseLong throw, and such input is rejected
            // like any value above MAX_VALUE.
            return "";
        }
        return null;
    }
}
