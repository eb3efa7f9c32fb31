package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a tax of a
 * ticket.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AirTaxType {

    private String taxCode;
    private AmountType taxAmount;

    public String getTaxCode() {
        return taxCode;
    }

    public AmountType getTaxAmount() {
        return taxAmount;
    }
}
