package com.hititcs.crane.ws.main;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): how a ticket
 * was paid.
 */
public enum PaymentTypeCodesType {
    CASH,
    CREDIT_CARD
}
