/*
 * Plain bean for the document behind an air accounting line: its number, tariff indicator,
 * conjunction count and e-ticket flag.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The airline document of an accounting line.
 */
public class AirDocument {

    private String number;
    private TariffIndicator tariffIndicator;
    /**
     * Primitive int, so an unset count reads as 0.
     */
    private int ticketConjunction;
    /**
     * Boxed Boolean, so three states are possible: true, false, or null when never set; unboxing
     * the null into a boolean throws NullPointerException.
     */
    private Boolean eticket;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public TariffIndicator getTariffIndicator() {
        return tariffIndicator;
    }

    public void setTariffIndicator(TariffIndicator value) {
        tariffIndicator = value;
    }

    public int getTicketConjunction() {
        return ticketConjunction;
    }

    public void setTicketConjunction(int value) {
        ticketConjunction = value;
    }

    public Boolean getEticket() {
        return eticket;
    }

    public void setEticket(Boolean value) {
        eticket = value;
    }
}
