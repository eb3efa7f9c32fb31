package com.evtavan.xtrip.common.util;

/**
 * Base64 text of bytes.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return data == null ? null : java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * Accepts text split into lines.
     */
    public static byte[] decode(String data) {
        // The MIME decoder skips line breaks and any other characters outside the Base64 alphabet.
        return data == null ? null : java.util.Base64.getMimeDecoder().decode(data);
    }
}
