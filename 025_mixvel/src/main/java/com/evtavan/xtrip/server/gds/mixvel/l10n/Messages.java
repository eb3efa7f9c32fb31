/*
 * String keys for localized messages. Each constant's value is identical to its own name, so the
 * identifier and the key read the same.
 */
package com.evtavan.xtrip.server.gds.mixvel.l10n;

/**
 * Локализованные сообщения
 *
 */
public class Messages {
    public static final String OFFER_IS_NOT_VALID = "OFFER_IS_NOT_VALID";
    public static final String GENERAL_ERROR = "GENERAL_ERROR";
    public static final String TCH_ITINERARY_ERROR = "TCH_ITINERARY_ERROR";
    public static final String UNCONFIRMED_SSRS = "UNCONFIRMED_SSRS";
    public static final String BASE_FARE_WAS_NOT_SET = "BASE_FARE_WAS_NOT_SET";
    public static final String TICKETING_FAILURE_UNCONFIRMED_FQTV = "TICKETING_FAILURE_UNCONFIRMED_FQTV";
}
