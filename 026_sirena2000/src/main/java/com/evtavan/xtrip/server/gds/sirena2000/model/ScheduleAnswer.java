/*
 * Maps the schedule answer that XStream reads from a schedule element: the date asked, then flight
 * elements directly under the root for direct flights, and flights elements for connections, each
 * holding its own chain of flight elements. The same Flight type serves both levels, and each
 * Flight gathers its times, period of operation and classes as nested objects. Times are kept as
 * strings with a separate day shift, so an arrival after midnight can be told apart from an early
 * arrival on the date asked.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of schedule: the date asked (dd.MM.yyyy), the direct flights and the connections (flights,
 * each a chain of flights).
 */
@XStreamAlias("schedule")
public class ScheduleAnswer extends AbstractSirenaAnswer {

    /**
     * A time of day (HH:mm) with the days it is shifted from the date asked.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
    public static class Time {

        // The element's text, e.g. 01:10 in <arrvtime dayshift="1">01:10</arrvtime>; the converter
        // puts the text here and makes every other field an attribute.
        private String value;
        // Boxed, so null when the answer carries no dayshift attribute; with a 23:50 departure and
        // a 01:10 arrival, dayshift 1 places the arrival one day after the date asked.
        @XStreamAlias("dayshift")
        private Integer dayshift;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Integer getDayshift() {
            return dayshift;
        }

        public void setDayshift(Integer value) {
            dayshift = value;
        }
    }

    /**
     * Begin, end and days of the period are kept as the answer's raw strings; nothing here parses
     * them.
     */
    public static class Period {

        @XStreamAlias("begin")
        private String begin;
        @XStreamAlias("end")
        private String end;
        @XStreamAlias("days")
        private String days;

        public String getBegin() {
            return begin;
        }

        public void setBegin(String value) {
            begin = value;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String value) {
            end = value;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String value) {
            days = value;
        }
    }

    /**
     * Values per class, read from Integer child elements; each is null when its element is absent,
     * and non-numeric text fails the read.
     */
    public static class Classes {

        @XStreamAlias("econom")
        private Integer econom;
        @XStreamAlias("business")
        private Integer business;
        @XStreamAlias("first")
        private Integer first;

        public Integer getEconom() {
            return econom;
        }

        public void setEconom(Integer value) {
            econom = value;
        }

        public Integer getBusiness() {
            return business;
        }

        public void setBusiness(Integer value) {
            business = value;
        }

        public Integer getFirst() {
            return first;
        }

        public void setFirst(Integer value) {
            first = value;
        }
    }

    /**
     * One flight, either directly under the root or a link of a connection; its identifying fields
     * are strings and its times are Time objects.
     */
    public static class Flight {

        @XStreamAlias("company")
        private String company;
        @XStreamAlias("num")
        private String num;
        @XStreamAlias("origin")
        private String origin;
        @XStreamAlias("destination")
        private String destination;
        @XStreamAlias("airplane")
        private String airplane;
        /**
         * Flight time stays a raw string, not a duration, and is not checked against depttime and
         * arrvtime.
         */
        @XStreamAlias("flight_time")
        private String flightTime;
        @XStreamAlias("depttime")
        private Time depttime;
        @XStreamAlias("arrvtime")
        private Time arrvtime;
        @XStreamAlias("period")
        private Period period;
        @XStreamAlias("classes")
        private Classes classes;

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

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String value) {
            origin = value;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String value) {
            destination = value;
        }

        public String getAirplane() {
            return airplane;
        }

        public void setAirplane(String value) {
            airplane = value;
        }

        public String getFlightTime() {
            return flightTime;
        }

        public void setFlightTime(String value) {
            flightTime = value;
        }

        public Time getDepttime() {
            return depttime;
        }

        public void setDepttime(Time value) {
            depttime = value;
        }

        public Time getArrvtime() {
            return arrvtime;
        }

        public void setArrvtime(Time value) {
            arrvtime = value;
        }

        public Period getPeriod() {
            return period;
        }

        public void setPeriod(Period value) {
            period = value;
        }

        public Classes getClasses() {
            return classes;
        }

        public void setClasses(Classes value) {
            classes = value;
        }
    }

    /**
     * One flights element, a connection: its flight children, in document order, are the chain's
     * legs.
     */
    public static class Flights {

        @XStreamImplicit(itemFieldName = "flight")
        private List<Flight> flights = new ArrayList<>();

        public List<Flight> getFlights() {
            return flights;
        }

        public void setFlights(List<Flight> value) {
            flights = value;
        }
    }

    @XStreamAlias("date")
    private String date;
    /**
     * Both lists are implicit and are told apart only by item name: a flight element under the
     * root lands here, a flights element in flightses.
     */
    @XStreamImplicit(itemFieldName = "flight")
    private List<Flight> flights = new ArrayList<>();
    @XStreamImplicit(itemFieldName = "flights")
    private List<Flights> flightses = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        date = value;
    }

    public List<Flight> getFlights() {
        return flights;
    }

    public void setFlights(List<Flight> value) {
        flights = value;
    }

    public List<Flights> getFlightses() {
        return flightses;
    }

    public void setFlightses(List<Flights> value) {
        flightses = value;
    }
}
