package com.evtavan.xtrip.server.parsers2.redapp;

/**
 * Context keys of the bus steps serving the Red App (the Sabre agent's desktop application): its
 * session, the itinerary and price quote it asks about, and the messages it is answered with.
 */
public enum IBusRedAppContextKeys {
    /** The Sabre session token the Red App passed (String). */
    BINARY_SECURITY_TOKEN,
    /** The itinerary the Red App asks about. */
    ITINERARY,
    /** The lowest fares found by search type (Map of String to BigDecimal). */
    REDAPP_AFS_CALC_MAP,
    /** The kind of fare search run (String), named in the messages. */
    REDAPP_AFS_TYPE,
    /** The Sabre web services address of the session (String). */
    REDAPP_ENDPOINT_URL,
    /** The messages answered to the Red App (List of RedappMessage). */
    REDAPP_MESSAGES,
    /** The uid of the client organization of the booking (String). */
    REDAPP_ORGANIZATION_UID,
    /** The number of the price quote asked about (Integer). */
    REDAPP_PQ
}
