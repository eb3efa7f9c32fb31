/*
 * Holds one message key constant whose value equals its own name.
 */
package com.evtavan.xtrip.server.l10n;

public class Messages {
    public static final String ERRORS_HELPER_REMOTE_HOST_CLOSED_CONNECTION_DURING_HANDSHAKE = "ERRORS_HELPER_REMOTE_HOST_CLOSED_CONNECTION_DURING_HANDSHAKE";
}
