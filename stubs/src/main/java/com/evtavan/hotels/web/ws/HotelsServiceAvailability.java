package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): how an
 * item is confirmed and who is paid.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsServiceAvailability {

    private Boolean immediateConfirmation;
    private HotelsPayee payee;

    public Boolean isImmediateConfirmation() {
        return immediateConfirmation;
    }

    public HotelsPayee getPayee() {
        return payee;
    }
}
