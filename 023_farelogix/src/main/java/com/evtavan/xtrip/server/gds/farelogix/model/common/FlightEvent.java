/*
 * Describes one end of a flight as an XStream bean. AirportCode and Terminal are plain text
 * elements, while Date and Time go through the shared converters, each with its own pattern. The
 * date and the clock time are therefore kept as separate values that carry no zone.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamLocalDateConverter;
import com.evtavan.xtrip.common.xml.xstream.converters.XStreamLocalTimeConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Departure or arrival of a flight: the airport, the local date and time, the terminal.
 */
public class FlightEvent {

    @XStreamAlias("AirportCode")
    private String airportCode;

    /**
     * The pattern is yyyy-MM-dd, which gives a calendar date such as 2020-03-10.
     */
    @XStreamAlias("Date")
    @XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
    private LocalDate date;

    /**
     * The pattern is HH:mm, which gives a 24-hour time such as 14:05; the pattern has no seconds
     * field.
     */
    @XStreamAlias("Time")
    @XStreamConverter(value = XStreamLocalTimeConverter.class, strings = {"HH:mm"})
    private LocalTime time;

    @XStreamAlias("Terminal")
    private String terminal;

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public LocalTime getTime() {
        return time;
    }

    public void setTime(LocalTime time) {
        this.time = time;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
