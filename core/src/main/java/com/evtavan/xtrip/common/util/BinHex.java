/*
 * Converts bytes to and from lower-case hexadecimal text, two digits per byte, high nibble first.
 */
package com.evtavan.xtrip.common.util;

/**
 * Lower case hexadecimal form of bytes.
 */
public final class BinHex {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private BinHex() {
    }

    public static String encode(byte[] data) {
        char[] result = new char[data.length * 2];
        for (int n = 0; n < data.length; n++) {
            // Masking with 0xf drops the sign extension of a negative byte: -1 shifts to -1 and
            // masks to 15, giving "ff".
            result[2 * n] = DIGITS[(data[n] >> 4) & 0xf];
            result[2 * n + 1] = DIGITS[data[n] & 0xf];
        }
        return new String(result);
    }

    public static byte[] decode(String value) {
        // An odd-length text loses its last digit; "ff" parses to 255 and is cast to byte -1.
        byte[] result = new byte[value.length() / 2];
        for (int n = 0; n < result.length; n++)
            result[n] = (byte) Integer.parseInt(value.substring(2 * n, 2 * n + 2), 16);
        return result;
    }
}
