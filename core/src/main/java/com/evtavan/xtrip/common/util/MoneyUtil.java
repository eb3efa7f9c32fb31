/*
 * Spells an int in Russian or English words. intToString picks the language and handles zero and
 * the sign. ruWords or enWords split the absolute value into billions, millions, thousands and a
 * last group of three digits. They spell each non-zero group by ruTriple or enTriple and follow it
 * with the group name. In Russian the caller's gender applies only to the last group. append joins
 * all the words with single spaces.
 */
package com.evtavan.xtrip.common.util;

import java.util.Locale;

/**
 * Numbers written in words, as printed on financial documents.
 */
public final class MoneyUtil {

    private static final String[] RU_UNITS_M = {"", "один", "два", "три", "четыре", "пять", "шесть", "семь", "восемь", "девять"};
    private static final String[] RU_UNITS_F = {"", "одна", "две", "три", "четыре", "пять", "шесть", "семь", "восемь", "девять"};
    private static final String[] RU_UNITS_N = {"", "одно", "два", "три", "четыре", "пять", "шесть", "семь", "восемь", "девять"};
    private static final String[] RU_TEENS = {"десять", "одиннадцать", "двенадцать", "тринадцать", "четырнадцать", "пятнадцать",
            "шестнадцать", "семнадцать", "восемнадцать", "девятнадцать"};
    private static final String[] RU_TENS = {"", "", "двадцать", "тридцать", "сорок", "пятьдесят", "шестьдесят", "семьдесят",
            "восемьдесят", "девяносто"};
    private static final String[] RU_HUNDREDS = {"", "сто", "двести", "триста", "четыреста", "пятьсот", "шестьсот", "семьсот",
            "восемьсот", "девятьсот"};
    /* forms for 1, 2-4, 5+ and the gender of the group */
    private static final String[][] RU_GROUPS = {
            {"тысяча", "тысячи", "тысяч", "F"},
            {"миллион", "миллиона", "миллионов", "M"},
            {"миллиард", "миллиарда", "миллиардов", "M"}};

    private static final String[] EN_UNITS = {"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] EN_TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};
    private static final String[] EN_GROUPS = {"thousand", "million", "billion"};

    private MoneyUtil() {
    }

    /**
     * The number in words in the language of the locale (Russian, else English); gender "M", "F"
     * or "N" chooses the Russian forms of one and two.
     */
    public static String intToString(int value, Locale locale, String gender) {
        // A null locale counts as Russian; any language other than ru gives English.
        boolean ru = locale == null || "ru".equals(locale.getLanguage());
        // Widening to long before Math.abs turns Integer.MIN_VALUE into 2147483648 instead of
        // leaving it negative.
        String words = value == 0 ? (ru ? "ноль" : "zero") : ru ? ruWords(Math.abs((long) value), gender) : enWords(Math.abs((long) value));
        return value < 0 ? (ru ? "минус " : "minus ") + words : words;
    }

    private static String ruWords(long value, String gender) {
        StringBuilder sb = new StringBuilder();
        // Billions, millions and thousands, most significant first; for 2_005_001 this is {0, 2,
        // 5} and the last group is 1.
        long[] groups = {value / 1_000_000_000 % 1000, value / 1_000_000 % 1000, value / 1000 % 1000};
        for (int n = 0; n < groups.length; n++) {
            int group = (int) groups[n];
            if (group == 0)
                continue;
            String[] forms = RU_GROUPS[groups.length - 1 - n];
            // The group is spelled in its own gender, and thousands are feminine, so 2000 gives
            // две тысячи.
            append(sb, ruTriple(group, forms[3]));
            append(sb, forms[ruForm(group)]);
        }
        // A zero last group spells as empty and append drops it; 1000 with gender M gives одна
        // тысяча.
        append(sb, ruTriple((int) (value % 1000), gender));
        return sb.toString();
    }

    private static String ruTriple(int value, String gender) {
        StringBuilder sb = new StringBuilder();
        append(sb, RU_HUNDREDS[value / 100]);
        int rest = value % 100;
        // 10 to 19 have their own words and take no separate unit.
        if (rest >= 10 && rest < 20) {
            append(sb, RU_TEENS[rest - 10]);
        } else {
            append(sb, RU_TENS[rest / 10]);
            // Gender is matched ignoring case; null or any other value gives the masculine units.
            String[] units = "F".equalsIgnoreCase(gender) ? RU_UNITS_F : "N".equalsIgnoreCase(gender) ? RU_UNITS_N : RU_UNITS_M;
            append(sb, units[rest % 10]);
        }
        return sb.toString();
    }

    private static int ruForm(int value) {
        // Picks the index in a group row: 21 gives 0, 23 gives 1, and 25 and 112 give 2, since 11
        // to 19 take form 2 whatever their last digit.
        int rest = value % 100;
        if (rest >= 11 && rest <= 19)
            return 2;
        int unit = rest % 10;
        return unit == 1 ? 0 : unit >= 2 && unit <= 4 ? 1 : 2;
    }

    private static String enWords(long value) {
        StringBuilder sb = new StringBuilder();
        long[] groups = {value / 1_000_000_000 % 1000, value / 1_000_000 % 1000, value / 1000 % 1000};
        for (int n = 0; n < groups.length; n++) {
            if (groups[n] == 0)
                continue;
            append(sb, enTriple((int) groups[n]));
            append(sb, EN_GROUPS[groups.length - 1 - n]);
        }
        append(sb, enTriple((int) (value % 1000)));
        return sb.toString();
    }

    private static String enTriple(int value) {
        StringBuilder sb = new StringBuilder();
        if (value >= 100) {
            append(sb, EN_UNITS[value / 100]);
            append(sb, "hundred");
        }
        int rest = value % 100;
        // Index 0 is empty, so 300 gives three hundred with nothing after it.
        if (rest < 20) {
            append(sb, EN_UNITS[rest]);
        } else {
            // Tens and units join by a hyphen: 45 gives forty-five, and 40 gives forty.
            append(sb, EN_TENS[rest / 10] + (rest % 10 == 0 ? "" : "-" + EN_UNITS[rest % 10]));
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String word) {
        // Empty words are skipped and a space goes only before a later word, so there are no
        // leading, trailing or double spaces.
        if (word.isEmpty())
            return;
        if (sb.length() > 0)
            sb.append(' ');
        sb.append(word);
    }
}
