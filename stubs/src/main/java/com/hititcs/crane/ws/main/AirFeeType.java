package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a fee of a
 * ticket.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AirFeeType {

    private String feeCode;
    private AmountType feeAmount;

    public String getFeeCode() {
        return feeCode;
    }

    public AmountType getFeeAmount() {
        return feeAmount;
    }
}
