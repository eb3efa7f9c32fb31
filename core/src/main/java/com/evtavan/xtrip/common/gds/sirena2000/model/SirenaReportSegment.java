/*
 * Plain holder of one refused segment's values, each kept as the String given to its setter with
 * no parsing or checks; unlike the entity classes beside it, it has no XML or copy methods.
 */
package com.evtavan.xtrip.common.gds.sirena2000.model;


/**
 * A segment of a refused Sirena booking, as it was sent: its points, date, booking class, airline
 * and flight number.
 */
public class SirenaReportSegment {

    private String departure;
    private String arrival;
    /**
     * Text, so its format is whatever the code that fills the report set; nothing here parses it.
     */
    private String date;
    private String subclass;
    private String company;
    private String num;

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

    public String getSubclass() {
        return subclass;
    }

    public void setSubclass(String value) {
        subclass = value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        company = value;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String value) {
        num = value;
    }
}
