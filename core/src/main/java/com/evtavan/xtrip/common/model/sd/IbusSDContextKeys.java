package com.evtavan.xtrip.common.model.sd;

/**
 * Keys under which the service desk routes keep their objects in the message context (the
 * helpers pass them by name when they start a route).
 */
public enum IbusSDContextKeys {
    /**
     * Callers pass the constant's name, so renaming a constant changes the key its route reads.
     */
    SETTINGS,
    BOOKING_FILE,
    SAVE_BOOKING_FILE,
    TICKET_AUTHOR,
    CODE,
    EVENT_CODE,
    MESSAGE,
    POST,
    REQUEST_PARAMETERS,
    RESPONSE,
    SD_LOCK,
    SHOULD_TRY_AGAIN,
    EXCEPTION_OCCURRED;
}
