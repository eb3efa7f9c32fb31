package com.evtavan.xtrip.common.util;

import java.io.Serializable;

/**
 * Authentication tokens: login and password encrypted with the global key of {@link DesUtil}.
 */
public final class AuthUtil {

    private static final char SEPARATOR = '\n';

    private AuthUtil() {
    }

    public static String buildAuthToken(String login, char[] password) {
        // A newline is not allowed in the login, because decryptToken splits at the first newline.
        // The password may contain newlines, since everything after that newline is taken as the
        // password.
        if (login == null || login.indexOf(SEPARATOR) >= 0)
            throw new IllegalArgumentException("invalid login");
        return DesUtil.encode(login + SEPARATOR + new String(password));
    }

    /**
     * Login and password of the token; null when it is not a token.
     */
    public static String[] decryptToken(Serializable token) {
        // Null and values that are not strings also give null.
        if (!(token instanceof String))
            return null;
        try {
            String plain = DesUtil.decode((String) token);
            int index = plain.indexOf(SEPARATOR);
            if (index < 0)
                return null;
            return new String[]{plain.substring(0, index), plain.substring(index + 1)};
        } catch (RuntimeException e) {
            return null;
        }
    }
}
