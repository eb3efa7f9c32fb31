package com.evtavan.xtrip.common.model.helpers;

/**
 * Password policy of user accounts: at least {@link #MIN_LENGTH} characters with a letter and a
 * digit; whitespace and control characters are not allowed.
 */
public final class PasswordPolicyHelper {

    /**
     * Read once when the class loads. A missing or non-numeric property gives 8.
     */
    public static final int MIN_LENGTH = Integer.getInteger("xtrip.password.minLength", 8);

    private PasswordPolicyHelper() {
    }

    /**
     * Only length, a letter and a digit are checked here, and letters and digits of any script
     * count. Invalid characters are checked separately.
     */
    public static boolean checkPassword(char[] password) {
        if (password == null || password.length < MIN_LENGTH) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (char c : password) {
            letter |= Character.isLetter(c);
            digit |= Character.isDigit(c);
        }
        return letter && digit;
    }

    /**
     * Null is not reported as invalid; checkPassword rejects it.
     */
    public static boolean hasInvalidCharacters(String password) {
        if (password == null) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                return true;
            }
        }
        return false;
    }
}
