/*
 * Bean for the details of an exchange on an air accounting line: where and when it happened, the
 * invoice number, the earlier ticket number and the exchanged coupons.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.time.LocalDate;

/**
 * The exchange an airline document was issued in.
 */
public class ExchangeInfo {

    private String exchangeLocation;
    private String invoiceNumber;
    private String previousTicketNumber;
    /**
     * A LocalDate, so it holds the day only, with no time or zone.
     */
    private LocalDate exchangeDate;
    /**
     * Held as one String, not a list, so splitting it into single coupons is left to the code that
     * reads it.
     */
    private String exchangedCoupons;

    public String getExchangeLocation() {
        return exchangeLocation;
    }

    public void setExchangeLocation(String value) {
        exchangeLocation = value;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String value) {
        invoiceNumber = value;
    }

    public String getPreviousTicketNumber() {
        return previousTicketNumber;
    }

    public void setPreviousTicketNumber(String value) {
        previousTicketNumber = value;
    }

    public LocalDate getExchangeDate() {
        return exchangeDate;
    }

    public void setExchangeDate(LocalDate value) {
        exchangeDate = value;
    }

    public String getExchangedCoupons() {
        return exchangedCoupons;
    }

    public void setExchangedCoupons(String value) {
        exchangedCoupons = value;
    }
}
