package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * guarantee, its type and the types of cards.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GuaranteeWS {

    private GuaranteeTypeWS type;
    private CardTypes cardTypes;

    public GuaranteeTypeWS getType() {
        return type;
    }

    public CardTypes getCardTypes() {
        return cardTypes;
    }

    /**
     * The types of cards of a guarantee.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CardTypes {

        private List<CreditCardTypeWS> type = new ArrayList<>();

        public List<CreditCardTypeWS> getType() {
            return type;
        }
    }
}
