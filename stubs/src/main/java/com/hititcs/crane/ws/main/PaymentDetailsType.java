package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the payments of
 * a ticket.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PaymentDetailsType {

    private List<PaymentDetailType> paymentDetailList;

    public List<PaymentDetailType> getPaymentDetailList() {
        if (paymentDetailList == null) {
            paymentDetailList = new ArrayList<>();
        }
        return paymentDetailList;
    }
}
