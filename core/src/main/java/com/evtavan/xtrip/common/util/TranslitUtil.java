package com.evtavan.xtrip.common.util;

/**
 * Transliteration of cyrillic text into latin letters.
 */
public final class TranslitUtil {

    /**
     * Index i of this string maps to letters[i] of each rule set. Every rule set must list 33
     * strings in this order, with Ё at index 6.
     */
    private static final String CYR = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";

    public enum TranslitRules {
        /** Russian standard GOST R 52535.1-2006, used in machine readable travel documents. */
        GOST_52535_1_2006("A", "B", "V", "G", "D", "E", "E", "ZH", "Z", "I", "I", "K", "L", "M", "N", "O", "P", "R", "S", "T",
                "U", "F", "KH", "TC", "CH", "SH", "SHCH", "", "Y", "", "E", "IU", "IA"),
        /** Letters used by the Sirena reservation system. */
        SIRENA("A", "B", "V", "G", "D", "E", "E", "ZH", "Z", "I", "Y", "K", "L", "M", "N", "O", "P", "R", "S", "T",
                "U", "F", "KH", "TS", "CH", "SH", "SHCH", "", "Y", "", "E", "YU", "YA");

        private final String[] letters;

        TranslitRules(String... letters) {
            this.letters = letters;
        }
    }

    private TranslitUtil() {
    }

    public static String cyr2lat(String value) {
        return cyr2lat(value, TranslitRules.GOST_52535_1_2006);
    }

    /**
     * Replaces cyrillic letters, keeping their case; a capital followed by a small letter gives a
     * capitalized latin group.
     */
    public static String cyr2lat(String value, TranslitRules rules) {
        if (value == null)
            return null;
        StringBuilder sb = new StringBuilder(value.length());
        for (int n = 0; n < value.length(); n++) {
            char ch = value.charAt(n);
            // The upper-case lookup covers both cases. Characters outside CYR are copied
            // unchanged.
            int index = CYR.indexOf(Character.toUpperCase(ch));
            if (index < 0) {
                sb.append(ch);
                continue;
            }
            // The empty strings for the hard and soft signs drop those letters from the output.
            String lat = rules.letters[index];
            if (Character.isLowerCase(ch))
                lat = lat.toLowerCase();
            else if (lat.length() > 1 && n + 1 < value.length() && Character.isLowerCase(value.charAt(n + 1)))
                lat = lat.charAt(0) + lat.substring(1).toLowerCase();
            sb.append(lat);
        }
        return sb.toString();
    }
}
