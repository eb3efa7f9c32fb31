package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the totals of a
 * ticket.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PricingOverviewType {

    private AmountType totalAmount;

    public AmountType getTotalAmount() {
        return totalAmount;
    }
}
