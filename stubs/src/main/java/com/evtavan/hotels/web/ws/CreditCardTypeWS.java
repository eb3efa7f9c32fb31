package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the type
 * of a card.
 */
public enum CreditCardTypeWS {
    AMERICAN_EXPRESS, DINERS_CLUB, MASTER_CARD, VISA, JCB, JAPAN_CREDIT_BUREAU
}
