package com.evtavan.xtrip.common.gds.l10n;

/**
 * Keys of the localized messages of the GDS parts.
 */
public final class Messages {

    /**
     * The user-facing text for an unreachable booking system.
     */
    public static final String DISCONNECTING_THE_BOOKING_SYSTEM = "Система бронирования недоступна, повторите попытку позже";

    private Messages() {
    }
}
