/*
 * Keys for objects that the SU NDC processors store in and read from a message context.
 */
package com.evtavan.xtrip.server.gds.sundc;

public enum IBusGdsSuNdcContextKeys {

    SU_NDC_REQUEST, SU_NDC_RESPONSE, SU_NDC_REFUND_POSSIBLE, FARE_RULES_OBJECTS, PREFCONTEXTTEXT_KEY,
    IS_NEED_SAVE_DEBUG_INFO, UPDATE_RESERVATION_IGNORE, UPDATE_RESERVATION_EXPIRED
}
