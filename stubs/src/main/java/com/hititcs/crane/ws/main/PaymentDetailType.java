package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a payment of a
 * ticket.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PaymentDetailType {

    private PaymentTypeCodesType paymentType;
    private AmountType paymentAmount;

    public PaymentTypeCodesType getPaymentType() {
        return paymentType;
    }

    public AmountType getPaymentAmount() {
        return paymentAmount;
    }
}
