/*
 * Validates typed phone numbers and e-mail addresses with two precompiled patterns. Both methods
 * accept null and return false rather than throwing.
 */
package com.weldeto.app.android.utils;

import java.util.regex.Pattern;

/**
 * Checks the phone numbers and e-mail addresses typed on the login, binding and profile screens.
 * The login screens show a number as "138 1234 5678" and strip the spaces before calling
 * checkTelephone.
 */
public class PhoneUtil {

    /** A mainland mobile number: 11 digits, starting with 1 and a second digit from 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** name@domain.tld, where the name may hold letters, digits, '.', '_', '%', '+' and '-'. */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * True for an 11-digit mobile number such as "13812345678"; null, spaces or any other length
     * give false.
     */
    public static boolean checkTelephone(String phone) {
        // matches needs the whole string to fit, so "138 1234 5678" and "+8613812345678" both
        // fail; spaces and prefixes must be stripped first.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * True for an address such as "name@example.com"; surrounding spaces are ignored, null gives
     * false.
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
