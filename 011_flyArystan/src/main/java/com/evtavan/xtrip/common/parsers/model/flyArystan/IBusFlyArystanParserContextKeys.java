package com.evtavan.xtrip.common.parsers.model.flyArystan;

/**
 * Context keys of the bus steps of the FlyArystan parser: the booking read from the Crane web
 * service, its booking and the ticket in hand, and whether the booking is read for the parser.
 */
public enum IBusFlyArystanParserContextKeys {
    /**
     * Constants carry no fields, so each key is told apart by identity alone.
     */
    PARSING_MODE,
    WS_BOOKING_NODE,
    WS_RESPONSE,
    WS_TICKET_ITEM_NODE,
}
