package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Checks of plain values (strings, message lists) used by validators and parsers.
 */
public final class ValidationUtil {

    /**
     * matches() needs the whole value to fit, and '+' needs at least one character, so "" is false
     * here as well as null.
     */
    private static final Pattern DIGITS = Pattern.compile("[0-9]+");

    private static final Pattern LATIN_LETTERS = Pattern.compile("[A-Za-z]+");

    /**
     * The range U+0410..U+044F holds А..Я and а..я only; Ё (U+0401) and ё (U+0451) lie outside it
     * and are listed on their own. Removing them would reject names like "Семён".
     */
    private static final Pattern CYRILLIC_LETTERS = Pattern.compile("[\u0410-\u044F\u0401\u0451]+");

    /**
     * '*' lets the empty string match, so the negated check in
     * containsNonOnlyLatinLettersOrNumbers gives false for "".
     */
    private static final Pattern LATIN_LETTERS_OR_DIGITS = Pattern.compile("[A-Za-z0-9]*");

    /** An optional leading plus, then digits with spaces, dashes, dots or parentheses between them. */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9()\\-. ]+");

    private ValidationUtil() {
    }

    /**
     * True when the value is not empty and has only the digits 0-9.
     */
    public static boolean containsOnlyDigits(String value) {
        return value != null && DIGITS.matcher(value).matches();
    }

    /**
     * True when the value is not empty and has only Latin letters (A-Z, a-z).
     */
    public static boolean containsOnlyLatinLetters(String value) {
        return value != null && LATIN_LETTERS.matcher(value).matches();
    }

    /**
     * True when the value is not empty and has only Cyrillic letters (the Russian alphabet with Ё).
     */
    public static boolean containsOnlyCyrillicLetters(String value) {
        return value != null && CYRILLIC_LETTERS.matcher(value).matches();
    }

    /**
     * True when the value has a character other than a Latin letter or a digit (false for null or empty).
     */
    public static boolean containsNonOnlyLatinLettersOrNumbers(String value) {
        return value != null && !LATIN_LETTERS_OR_DIGITS.matcher(value).matches();
    }

    /**
     * True when the trimmed value is a decimal number (e.g. "12", "-3.50", "1E3").
     */
    public static boolean isNumber(String value) {
        // The trim is needed because new BigDecimal(String) throws on leading or trailing spaces,
        // so " 12 " would otherwise be false.
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        try {
            // BigDecimal takes a sign and an exponent, but not "NaN" or "Infinity" as
            // Double.parseDouble would. An exponent beyond int range also throws
            // NumberFormatException and so gives false.
            new BigDecimal(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when the trimmed value looks like a phone number: an optional leading '+', then digits possibly separated
     * by spaces, dashes, dots or parentheses, with 5 to 15 digits in all.
     */
    public static boolean isValidPhoneNumber(String value) {
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        // The pattern alone would pass separators with no digits, such as "()-", or a single
        // digit. The digit count below rejects these.
        if (!PHONE.matcher(trimmed).matches()) {
            return false;
        }
        int digits = 0;
        for (int i = 0; i < trimmed.length(); i++) {
            // The pattern already limits the characters to 0-9, so isDigit counts only ASCII
            // digits here. Example: "+7 (495) 123-45-67" has 11 digits and passes; "12-34" has 4
            // and fails.
            if (Character.isDigit(trimmed.charAt(i))) {
                digits++;
            }
        }
        return digits >= 5 && digits <= 15;
    }

    /**
     * True when one of the messages is of the ERROR type.
     */
    public static boolean hasErrors(Collection<? extends Message> messages) {
        if (messages == null) {
            return false;
        }
        for (Message item : messages) {
            // Null items are skipped, and an empty collection gives false like a null one.
            if (item != null && item.getType() == MessageType.ERROR) {
                return true;
            }
        }
        return false;
    }
}
