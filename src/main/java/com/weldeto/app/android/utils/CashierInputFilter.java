/*
 * Checks each edit of a money field by building the text the edit would produce. Returning an
 * empty string drops the edit; returning the typed text keeps it.
 */
package com.weldeto.app.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most two decimals, no leading zeros, up to MAX_VALUE. A point typed
 * first becomes "0.", so what the field holds always parses as a number.
 */
public class CashierInputFilter implements InputFilter {

    /** The largest amount the field takes; set per field (e.g. 500 for a lower-level price). */
    public int MAX_VALUE = 100000;

    /** Digits allowed after the point. */
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String before = dest.toString();
        if (typed.isEmpty()) {
            // deleting is always allowed
            return null;
        }
        if (!typed.matches("[0-9.]+")) {
            return "";
        }
        // result is the whole field after the edit: the text before the selection, then the typed
        // text, then the text after the selection.
        String result = before.substring(0, dstart) + typed + before.substring(dend);
        CharSequence replacement = typed;
        if (result.startsWith(".")) {
            // a point typed into an empty field stands for "0."
            result = "0" + result;
            // For example, typing "." at the start of "5" gives ".5", which is checked as "0.5",
            // and "0." is inserted so the field shows the same. Typed elsewhere, the text stays as
            // typed.
            replacement = dstart == 0 ? "0" + typed : typed;
        }
        int point = result.indexOf('.');
        if (point >= 0) {
            if (result.indexOf('.', point + 1) >= 0) {
                return "";
            }
            // For "12.345", the point is at index 2 and the length is 6, so 6-2-1 = 3 digits,
            // which is more than 2 and is rejected.
            if (result.length() - point - 1 > POINTER_LENGTH) {
                return "";
            }
        }
        String whole = point >= 0 ? result.substring(0, point) : result;
        // "05" and "00" are rejected, while "0" and "0.5" pass because their whole part is one
        // digit.
        if (whole.length() > 1 && whole.startsWith("0")) {
            return "";
        }
        try {
            // The check is on the value, so with the default limit "100000.00" passes and
            // "100000.01" is rejected.
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return replacement;
    }
}
