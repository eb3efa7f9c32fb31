/*
 * Helpers for strings that may be null: blank tests and defaults, comparisons in which blank
 * equals null, substring matching, truncation and joining, parsing, locale and e-mail checks,
 * cyrillic detection and transliteration. It also builds full names from PersonalName values and
 * splits them back. Most helpers accept null input.
 */
package com.evtavan.xtrip.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/**
 * String helpers. A blank string is null, empty or made of white space only.
 */
public final class TextUtil {

    /**
     * Local part: runs of word characters and the listed symbols joined by single dots. Domain:
     * labels that start and end with a letter or digit, with hyphens only inside, ending in a
     * label of at least two letters or digits.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w!#$%&'*+/=?^`{|}~-]+(\\.[\\w!#$%&'*+/=?^`{|}~-]+)*@([A-Za-z0-9](-*[A-Za-z0-9])*\\.)+[A-Za-z0-9]{2,}$");

    private TextUtil() {
    }

    public static boolean isBlank(String value) {
        return isBlank(value, true);
    }

    /**
     * With trim false only null and the empty string are blank.
     */
    public static boolean isBlank(String value, boolean trim) {
        // String.trim strips only characters up to U+0020, so a non-breaking space is not blank.
        return value == null || (trim ? value.trim().isEmpty() : value.isEmpty());
    }

    public static boolean nonBlank(String value) {
        return !isBlank(value);
    }

    public static String nonNullStr(String value) {
        return value == null ? "" : value;
    }

    /**
     * The trimmed value, empty for a blank one.
     */
    public static String nonBlankStr(String value) {
        return isBlank(value) ? "" : value.trim();
    }

    public static String nonEmptyStr(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Null for a blank value, else the value.
     */
    public static String nullOrNonBlankString(String value) {
        // A non-blank value is returned untrimmed, so " a " stays " a ".
        return isBlank(value) ? null : value;
    }

    public static String requireNonBlank(String value) {
        return requireNonBlank(value, "value is blank");
    }

    public static String requireNonBlank(String value, String message) {
        if (isBlank(value))
            throw new IllegalArgumentException(message);
        return value;
    }

    /**
     * The supplier is called only when the value is blank, so the message is never built
     * otherwise.
     */
    public static String requireNonBlank(String value, Supplier<String> message) {
        if (isBlank(value))
            throw new IllegalArgumentException(message.get());
        return value;
    }

    public static String trim(String value) {
        return value == null ? null : value.trim();
    }

    public static boolean isSame(String s1, String s2) {
        return isSame(s1, s2, false, true);
    }

    public static boolean isSame(String s1, String s2, boolean ignoreCase) {
        return isSame(s1, s2, ignoreCase, true);
    }

    /**
     * Blank values are the same as null; with trim the values are compared trimmed.
     */
    public static boolean isSame(String s1, String s2, boolean ignoreCase, boolean trim) {
        // Blankness is checked first, so isSame(null, "  ") is true, yet with trim false " " is
        // not blank and differs from null. Two non-blank values such as " A" and "a " with
        // ignoreCase are trimmed to "A" and "a" and match.
        boolean b1 = isBlank(s1, trim);
        boolean b2 = isBlank(s2, trim);
        if (b1 || b2)
            return b1 && b2;
        if (trim) {
            s1 = s1.trim();
            s2 = s2.trim();
        }
        return ignoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }

    public static boolean equals(String s1, String s2, boolean ignoreCase) {
        // Unlike isSame, "" and null differ here and nothing is trimmed.
        if (s1 == null || s2 == null)
            return s1 == s2;
        return ignoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }

    /**
     * Compares with null ordered first when nullFirst, else last.
     */
    public static int compare(String s1, String s2, boolean ignoreCase, boolean nullFirst) {
        if (s1 == null || s2 == null) {
            if (s1 == s2)
                return 0;
            // With nullFirst, compare(null, "a") is -1 and compare("a", null) is 1; without it the
            // signs swap.
            return (s1 == null) == nullFirst ? -1 : 1;
        }
        return ignoreCase ? s1.compareToIgnoreCase(s2) : s1.compareTo(s2);
    }

    public static boolean contains(String value, String part) {
        return value != null && part != null && value.contains(part);
    }

    public static boolean isLike(String value, String part) {
        // By default, case is ignored and a substring match is used.
        return isLike(value, part, true, false);
    }

    /**
     * Whether value contains pattern (or equals it when exact); a blank pattern matches everything.
     */
    public static boolean isLike(String value, String pattern, boolean ignoreCase, boolean exact) {
        if (isBlank(pattern))
            return true;
        if (value == null)
            return false;
        if (ignoreCase) {
            value = value.toLowerCase();
            pattern = pattern.toLowerCase();
        }
        // Only the pattern is trimmed for a substring match; exact mode also trims the value.
        // isLike("Abc", " bc ") is true after both are lowercased.
        pattern = pattern.trim();
        return exact ? value.trim().equals(pattern) : value.contains(pattern);
    }

    /**
     * The first non-blank value is returned untrimmed; the result is null when none is non-blank
     * or no values are given.
     */
    public static String firstNonBlank(String... values) {
        for (String value : values)
            if (nonBlank(value))
                return value;
        return null;
    }

    public static String capitalize(String value) {
        if (isBlank(value))
            return value;
        // Only the first character is upper-cased; the rest is kept as is.
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }

    public static String repeat(String value, int count) {
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < count; n++)
            sb.append(value);
        return sb.toString();
    }

    public static String fillLeft(String value, char ch, int length) {
        StringBuilder sb = new StringBuilder(nonNullStr(value));
        // fillLeft("42", '0', 5) gives "00042"; a longer value is kept whole, and null is padded
        // starting from "".
        while (sb.length() < length)
            sb.insert(0, ch);
        return sb.toString();
    }

    /**
     * At most the first length characters.
     */
    public static String first(String value, int length) {
        return value == null || value.length() <= length ? value : value.substring(0, length);
    }

    public static String truncate(String value, int length) {
        return first(value, length);
    }

    public static String getFieldOrTrimToLength(String value, int length) {
        return first(value, length);
    }

    /**
     * Keeps as many whole parts of a separator-joined value as fit into limit characters.
     */
    public static String adjustStringToLimit(String value, String separator, int limit) {
        if (value == null || value.length() <= limit)
            return value;
        StringBuilder sb = new StringBuilder();
        // Pattern.quote makes the separator literal, so "." or "|" splits as itself.
        for (String part : value.split(Pattern.quote(separator))) {
            // This is the length the output would have after appending the part. For "a,bb,ccc"
            // with "," and limit 5, "a" is 1, "a,bb" is 4, and adding "ccc" would make 8, so the
            // result is "a,bb". The loop stops at the first part that does not fit, so later,
            // shorter parts are not tried.
            int length = sb.length() == 0 ? part.length() : sb.length() + separator.length() + part.length();
            if (length > limit)
                break;
            if (sb.length() > 0)
                sb.append(separator);
            sb.append(part);
        }
        // When even the first part exceeds the limit, nothing was kept, and the value is cut hard
        // to limit characters.
        return sb.length() == 0 ? first(value, limit) : sb.toString();
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts)
            sb.append(nonNullStr(part));
        return sb.toString();
    }

    /**
     * Joins the non blank parts with the delimiter.
     */
    public static String concatWithDelimeter(String delimiter, String... parts) {
        // The parts that are kept are not trimmed.
        return join(delimiter, Arrays.asList(parts), true);
    }

    public static String combine(char delimiter, String... parts) {
        return concatWithDelimeter(String.valueOf(delimiter), parts);
    }

    public static String join(String delimiter, String... parts) {
        return join(delimiter, Arrays.asList(parts), false);
    }

    public static String join(String delimiter, Collection<?> parts) {
        return join(delimiter, parts, false);
    }

    public static String join(String delimiter, Collection<?> parts, boolean skipBlank) {
        StringBuilder sb = new StringBuilder();
        if (parts != null)
            for (Object part : parts) {
                String str = part == null ? null : part.toString();
                if (skipBlank && isBlank(str))
                    continue;
                // The delimiter goes in only once output exists, so leading empty parts vanish:
                // join(",", null, "b") gives "b", while join(",", "a", null, "b") gives "a,,b".
                if (sb.length() > 0)
                    sb.append(delimiter);
                sb.append(nonNullStr(str));
            }
        return sb.toString();
    }

    public static String collection2String(Collection<?> values) {
        return join(", ", values, true);
    }

    public static List<String> split(String value, String regex, boolean trim, boolean skipBlank) {
        List<String> result = new ArrayList<>();
        if (value == null)
            return result;
        // String.split drops trailing empty strings, so "a,b,," split on "," yields two parts even
        // without skipBlank; null gives an empty list.
        for (String part : value.split(regex)) {
            if (trim)
                part = part.trim();
            if (skipBlank && isBlank(part))
                continue;
            result.add(part);
        }
        return result;
    }

    public static Integer toInteger(String value) {
        // The value is trimmed first; non-numeric text throws NumberFormatException.
        return isBlank(value) ? null : Integer.valueOf(value.trim());
    }

    public static Long toLong(String value) {
        return isBlank(value) ? null : Long.valueOf(value.trim());
    }

    /**
     * A locale from its string form, e.g. ru or en_US; null for a blank value.
     */
    public static Locale str2locale(String value) {
        if (isBlank(value))
            return null;
        // An underscore or a hyphen separates parts, so "en-US" and "en_US" both give language en
        // and country US; parts beyond the third are ignored.
        String[] parts = value.trim().split("[_-]");
        if (parts.length == 1)
            return new Locale(parts[0]);
        if (parts.length == 2)
            return new Locale(parts[0], parts[1]);
        return new Locale(parts[0], parts[1], parts[2]);
    }

    public static boolean isValidEmailAddress(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches();
    }

    public static boolean containsCyrillicLetter(String value) {
        // UnicodeBlock.CYRILLIC covers only the basic Cyrillic block, so letters from the
        // supplement or extended blocks are not counted.
        if (value != null)
            for (int n = 0; n < value.length(); n++)
                if (Character.UnicodeBlock.of(value.charAt(n)) == Character.UnicodeBlock.CYRILLIC)
                    return true;
        return false;
    }

    /**
     * Whether every letter is cyrillic; with ignoreNonLetters other characters are skipped, else they
     * make the value non cyrillic.
     */
    public static boolean isCyrillic(String value, boolean ignoreNonLetters) {
        if (isBlank(value))
            return false;
        for (int n = 0; n < value.length(); n++) {
            char ch = value.charAt(n);
            boolean cyr = Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CYRILLIC;
            // A character fails when it is outside the block and either non-letters count or it is
            // a letter. With ignoreNonLetters false, the space and digit make "Дом 1" false; with
            // true they are skipped and it is true.
            if (!cyr && (!ignoreNonLetters || Character.isLetter(ch)))
                return false;
        }
        return true;
    }

    public static String translit(String value, boolean upperCase) {
        if (value == null)
            return null;
        // cyr2lat uses its default GOST_52535_1_2006 rules, and upper-casing is applied to the
        // whole result afterwards.
        String result = TranslitUtil.cyr2lat(value);
        return upperCase ? result.toUpperCase() : result;
    }

    public static String buildFullNumber(CompositeNumber number) {
        if (number == null)
            return null;
        // Prefix, number and suffix are joined with no separator; null parts count as empty.
        return nonNullStr(number.getNumberPrefix()) + nonNullStr(number.getNumber()) + nonNullStr(number.getNumberSuffix());
    }

    /**
     * Last, first and middle names separated by spaces.
     */
    public static String buildFullName(PersonalName name) {
        if (name == null)
            return null;
        // createName takes first, middle and last but joins them last, first, middle, so the
        // result reads "Last First Middle", with blank parts left out.
        return createName(name.getFirstName(), name.getMiddleName(), name.getLastName());
    }

    public static String createName(String firstName, String middleName, String lastName) {
        return concatWithDelimeter(" ", lastName, firstName, middleName);
    }

    /**
     * Reverse of {@link #buildFullName(PersonalName)}: the first word is the last name, the second
     * the first name and the rest the middle name.
     */
    public static void splitFullName(String fullName, PersonalName name) {
        // The limit of 3 puts every word after the second into the middle name: "A B C D" gives
        // last A, first B and middle "C D". A blank name sets all three to null. name must not be
        // null.
        String[] parts = isBlank(fullName) ? new String[0] : fullName.trim().split("\\s+", 3);
        name.setLastName(parts.length > 0 ? parts[0] : null);
        name.setFirstName(parts.length > 1 ? parts[1] : null);
        name.setMiddleName(parts.length > 2 ? parts[2] : null);
    }

    public static String getExceptionStackTrace(Throwable e) {
        if (e == null)
            return null;
        StringWriter sw = new StringWriter();
        try (PrintWriter pw = new PrintWriter(sw)) {
            e.printStackTrace(pw);
        }
        return sw.toString();
    }

    /**
     * The stack trace with its lines separated by line feeds only.
     */
    public static String getExceptionStackTraceRegular(Throwable e) throws UnsupportedEncodingException {
        String result = getExceptionStackTrace(e);
        // printStackTrace ends each line with the platform line separator, which is CR LF on
        // Windows and is reduced to LF here.
        return result == null ? null : result.replace("\r\n", "\n");
    }

    /**
     * The name made by {@link #createName(String, String, String)} with its blanks collapsed; null
     * for a blank one.
     */
    public static String buildFullName(String name) {
        // Runs of white space inside become single spaces: "  A   B " gives "A B".
        return isBlank(name) ? null : name.trim().replaceAll("\\s+", " ");
    }
}
