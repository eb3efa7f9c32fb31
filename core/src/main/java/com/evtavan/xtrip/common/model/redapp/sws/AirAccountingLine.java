/*
 * Adds an airline code, the passenger, the airline document and exchange details to the shared
 * accounting line fields. The number, mode and pricing still come from AccountingLine.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * An accounting line of an airline document of a passenger.
 */
public class AirAccountingLine extends AccountingLine {

    private String airlineCode;
    private Traveller traveller;
    private AirDocument document;
    /**
     * Null when never set; nothing in this class ties its presence to the other fields.
     */
    private ExchangeInfo exchangeInfo;

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        airlineCode = value;
    }

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    public AirDocument getDocument() {
        return document;
    }

    public void setDocument(AirDocument value) {
        document = value;
    }

    public ExchangeInfo getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(ExchangeInfo value) {
        exchangeInfo = value;
    }
}
