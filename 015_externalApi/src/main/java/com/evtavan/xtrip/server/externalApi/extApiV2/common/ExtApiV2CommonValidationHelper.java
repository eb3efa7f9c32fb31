/*
 * Input checks for external API v2 requests. Name validation reports at most one message per call,
 * and simple predicates test digit strings, email format and the citizenship country code.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.common;

import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;
import java.util.regex.Pattern;

public final class ExtApiV2CommonValidationHelper {

    /**
     * Local part and domain labels allow letters, digits, hyphen and underscore; the domain is
     * either dotted labels ending in a letters-only suffix or four groups of one to three digits.
     */
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "([0-9A-Za-z-_]+\\.)*[0-9A-Za-z-_]+@((([0-9A-Za-z-_]+\\.)+[A-Za-z]+)|(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}))");
    /**
     * Allows whitespace, ASCII letters (\p{Alpha} without the Unicode flag) and the Cyrillic
     * ranges А-Я and а-я; an empty string matches.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("([\\s\\p{Alpha}А-Яа-я])*");
    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+");

    /**
     * Checks run in a fixed order and return at the first failure: blank, non-Latin (only when
     * enabled), format, spaces, then length. For example, "Anna Maria" passes the format pattern,
     * which allows whitespace, and then fails on spaces.
     */
    public static void validateName(String name,
                             boolean isValidateLatinCharacters,
                             Collection<ValidationMessage> validationMessages,
                             ValidationMessage missingName,
                             ValidationMessage nonLatinName,
                             ValidationMessage illegalName,
                             ValidationMessage containsSpaceName,
                             ValidationMessage lengthLimitName
    ) {
        if (TextUtil.isBlank(name)) {
            validationMessages.add(missingName);
            return;
        }

        if (isValidateLatinCharacters && isNonLatinCharactersName(name)) {
            validationMessages.add(nonLatinName);
            return;
        }

        if (!isValidNameFormat(name)) {
            validationMessages.add(illegalName);
            return;
        }

        if (hasSpaces(name)) {
            validationMessages.add(containsSpaceName);
            return;
        }
        if (!isValidNameLength(name)) {
            validationMessages.add(lengthLimitName);
        }
    }

    /**
     * True only when no character is whitespace or in the range 0 to 127, so a single ASCII letter
     * or space makes it false.
     */
    public static boolean isNonLatinCharactersName(String name) {
        return !name.chars()
                .filter(c -> Character.isWhitespace(c) || c <= 127)
                .findFirst()
                .isPresent();
    }

    private static boolean isValidNameFormat(String name) {
        return NAME_PATTERN.matcher(name).matches();
    }

    private static boolean hasSpaces(String name) {
        return name.matches(".*\\s.*");
    }

    /**
     * Counts UTF-16 chars, so a 63-char name passes and a 64-char name fails.
     */
    private static boolean isValidNameLength(String name) {
        return name.length() <= 63;
    }

    /**
     * Requires one or more ASCII digits, so an empty string fails.
     */
    public static boolean isNumber(String text) {
        return NUMBER_PATTERN.matcher(text).matches();
    }

    public static boolean isValidEmailFormat(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * Compares the code exactly; citizenship must be non-null, and a null code gives false.
     */
    public static boolean isRu(DictionaryReference<Country> citizenship) {
        return "RU".equals(citizenship.getCode());
    }

    public static boolean isUa(DictionaryReference<Country> citizenship) {
        return "UA".equals(citizenship.getCode());
    }
}
