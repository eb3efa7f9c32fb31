package com.evtavan.xtrip.common.pg.model;

/**
 * Parameters of starting a payment: where the gateway returns the payer to, and whether the
 * booking file is repriced first.
 */
public class PaymentInitiationParameters extends PaymentParameters {

    private static final long serialVersionUID = -6707990990536563547L;

    /**
     * Where the gateway sends the payer back after its payment page.
     */
    private String returnUrl;
    /**
     * False by default, so the booking file is repriced unless a caller sets this.
     */
    private boolean dontDoReprice;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String value) {
        returnUrl = value;
    }

    public boolean isDontDoReprice() {
        return dontDoReprice;
    }

    public void setDontDoReprice(boolean value) {
        dontDoReprice = value;
    }
}
