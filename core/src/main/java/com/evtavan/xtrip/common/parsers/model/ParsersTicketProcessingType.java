package com.evtavan.xtrip.common.parsers.model;

/**
 * How a ticket of a processed document is treated: merged as usual, or left aside.
 */
public enum ParsersTicketProcessingType {
    STANDARD, IGNORE
}
