/*
 * Carries the six seat map parameters as strings that XStream marshals as child elements of a
 * seatmap element, each element named by its field's alias. No value is checked or converted, so
 * each is sent exactly as set, and a field left null is not written to the XML.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query seatmap: the seats of a flight's cabin on a date (dd.MM.yy).
 */
@XStreamAlias("seatmap")
public class SeatMapQuery extends AbstractSirenaQuery {

    @XStreamAlias("departure")
    private String departure;
    @XStreamAlias("arrival")
    private String arrival;
    /**
     * Only text is held, so a caller starting from a date value must format it as dd.MM.yy itself
     * before setting it.
     */
    @XStreamAlias("date")
    private String date;
    @XStreamAlias("company")
    private String company;
    @XStreamAlias("flight")
    private String flight;
    @XStreamAlias("cabin")
    private String cabin;

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String value) {
        departure = value;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String value) {
        arrival = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        date = value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        company = value;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String value) {
        flight = value;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String value) {
        cabin = value;
    }
}
