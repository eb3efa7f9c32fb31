/*
 * Holds one electronic ticket with its rph, ticket number and traveller name number, all null
 * until set.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * An electronic ticket of the reservation.
 */
public class Ticketing {

    /**
     * An Integer rather than an int, so it stays null until set, unlike PriceQuote's int rph,
     * which reads 0.
     */
    private Integer rph;
    private String ticketNumber;
    private String travelerNameNumber;

    public Integer getRph() {
        return rph;
    }

    public void setRph(Integer value) {
        rph = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public String getTravelerNameNumber() {
        return travelerNameNumber;
    }

    public void setTravelerNameNumber(String value) {
        travelerNameNumber = value;
    }
}
