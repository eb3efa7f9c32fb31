/*
 * Bean for one form of payment: a Type and, for card payments, a nested Card with its code and
 * number.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * A form of payment of the reservation; a card payment holds its card.
 */
public class FOP {

    private Type type;
    /**
     * Nothing ties this to type: it may be set or left null for any Type.
     */
    private Card card;

    public Type getType() {
        return type;
    }

    public void setType(Type value) {
        type = value;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card value) {
        card = value;
    }


    /**
     * Separate from the FormOfPayment enum used on accounting lines; no mapping between the two
     * exists here.
     */
    public enum Type {
        CHECK,
        CASH,
        CARD_VENDOR,
        CARD_AGENCY
    }

    /**
     * Static nested class, so a Card can be built without an enclosing FOP.
     */
    public static class Card {

        private String code;

        private String number;

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            code = value;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String value) {
            number = value;
        }
    }
}
