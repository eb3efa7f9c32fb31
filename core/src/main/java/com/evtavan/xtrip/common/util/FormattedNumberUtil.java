package com.evtavan.xtrip.common.util;

import java.math.BigInteger;

/**
 * Arithmetic on numbers written with a format: the trailing digits are the number, what precedes
 * them is kept, and the digits keep their width with leading zeros ("A0041" + 1 = "A0042",
 * "099" + 1 = "100").
 */
public final class FormattedNumberUtil {

    private FormattedNumberUtil() {
    }

    public static String add(String number, long value) {
        if (number == null)
            return null;
        int start = number.length();
        while (start > 0 && Character.isDigit(number.charAt(start - 1)))
            start--;
        if (start == number.length())
            throw new IllegalArgumentException("no number at the end of " + number);
        String digits = number.substring(start);
        // BigInteger keeps digit runs longer than a long exact.
        BigInteger result = new BigInteger(digits).add(BigInteger.valueOf(value));
        // A negative value subtracts, so "A05" + -3 = "A02"; a result below zero throws.
        if (result.signum() < 0)
            throw new IllegalArgumentException(String.format("%s + %d is negative", number, value));
        StringBuilder sb = new StringBuilder(result.toString());
        // Padding only restores the width. A carry widens the result, so "9" + 1 = "10".
        while (sb.length() < digits.length())
            sb.insert(0, '0');
        return number.substring(0, start) + sb;
    }
}
