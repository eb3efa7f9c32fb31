package com.evtavan.xtrip.common.parsers.model;

/**
 * Kind of a ticket transaction in an exchange document.
 */
public enum TransactionType {
    /**
     * Shared by the iway and Sirena XML documents.
     */
    SELL, REFUND, EXCHANGE, CANCEL
}
