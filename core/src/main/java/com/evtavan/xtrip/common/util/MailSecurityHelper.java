package com.evtavan.xtrip.common.util;

/**
 * Mail server passwords are kept encoded with the global key of {@link DesUtil}.
 */
public final class MailSecurityHelper {

    private MailSecurityHelper() {
    }

    public static String decode(String encoded) {
        // Blank values are returned unchanged, without decoding.
        return TextUtil.isBlank(encoded) ? encoded : DesUtil.decode(encoded);
    }
}
