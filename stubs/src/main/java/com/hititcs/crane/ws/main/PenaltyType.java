package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a penalty of a
 * refund.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PenaltyType {

    private AmountType amount;

    public AmountType getAmount() {
        return amount;
    }
}
