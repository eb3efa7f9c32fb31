/*
 * Holds switches that mark sections of a reservation read to leave out of conversion: passengers,
 * accounting lines, price quotes, ticketing, documents, remarks and contacts. A new instance has
 * every switch off, so nothing is excluded. The exclude methods turn one switch on and return the
 * same instance, so calls can be chained, such as new
 * TIRConverterConfig().excludeRemarksParsing().excludeDocsParsing().
 */
package com.evtavan.xtrip.server.gds.sabre.redapp;

public class TIRConverterConfig {
    /**
     * Each flag is set only by its exclude method, and nothing here turns a flag back off. To
     * include a section again, start from a new instance.
     */
    private boolean passengerParsingExcluded;
    private boolean accountingLinesParsingExcluded;
    private boolean priceQuotesParsingExcluded;
    private boolean ticketingParsingExcluded;
    private boolean docsParsingExcluded;
    private boolean remarksParsingExcluded;
    private boolean contactsParsingExcluded;

    public boolean isContactsParsingExcluded() {
        return contactsParsingExcluded;
    }

    /**
     * Like every exclude method here, this changes this instance in place instead of returning a
     * copy, so every holder of the reference sees the change.
     */
    public TIRConverterConfig excludeContactsParsing() {
        this.contactsParsingExcluded = true;
        return this;
    }

    public boolean isPassengerParsingExcluded() {
        return passengerParsingExcluded;
    }

    public TIRConverterConfig ecludePassengerParsing() {
        this.passengerParsingExcluded = true;
        return this;
    }

    public boolean isAccountingLinesParsingExcluded() {
        return accountingLinesParsingExcluded;
    }

    public TIRConverterConfig excludeAccountingLinesParsing() {
        this.accountingLinesParsingExcluded = true;
        return this;
    }

    public boolean isPriceQuotesParsingExcluded() {
        return priceQuotesParsingExcluded;
    }

    public TIRConverterConfig excludePriceQuotesParsing() {
        this.priceQuotesParsingExcluded = true;
        return this;
    }

    public boolean isTicketingParsingExcluded() {
        return ticketingParsingExcluded;
    }

    public TIRConverterConfig ecludeTicketingParsing() {
        this.ticketingParsingExcluded = true;
        return this;
    }

    public boolean isDocsParsingExcluded() {
        return docsParsingExcluded;
    }

    public TIRConverterConfig excludeDocsParsing() {
        this.docsParsingExcluded = true;
        return this;
    }

    public boolean isRemarksParsingExcluded() {
        return remarksParsingExcluded;
    }

    public TIRConverterConfig excludeRemarksParsing() {
        this.remarksParsingExcluded = true;
        return this;

    }
}
