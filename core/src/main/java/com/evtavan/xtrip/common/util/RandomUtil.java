/*
 * Random strings drawn from fixed character sets and random byte arrays, each with a length picked
 * between a minimum and a maximum, all from one shared SecureRandom.
 */
package com.evtavan.xtrip.common.util;

import java.security.SecureRandom;

public final class RandomUtil {

    private static final SecureRandom random = new SecureRandom();

    public enum Chars {
        ALPHA("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"),
        ALPHA_NUM("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"),
        LATIN_ALPHA_NUM("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"),
        ALPHA_NUM_SPEC("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()-_=+[]{};:,.<>/?");

        private final String chars;

        Chars(String chars) {
            this.chars = chars;
        }
    }

    private RandomUtil() {
    }

    /**
     * The range is inclusive: min 8 and max 12 give 8 plus nextInt(5), so 8 to 12; when max is not
     * above min, the length is min.
     */
    private static int length(int min, int max) {
        return min + (max > min ? random.nextInt(max - min + 1) : 0);
    }

    /**
     * A string of min to max characters of the set.
     */
    public static String getRandomString(Chars chars, int min, int max) {
        int length = length(min, max);
        StringBuilder sb = new StringBuilder(length);
        // Each character is picked uniformly by index into the set's string.
        for (int n = 0; n < length; n++)
            sb.append(chars.chars.charAt(random.nextInt(chars.chars.length())));
        return sb.toString();
    }

    public static byte[] getRandomBytes(int min, int max) {
        byte[] result = new byte[length(min, max)];
        random.nextBytes(result);
        return result;
    }
}
