/*
 * Maps the release_seats query that XStream writes as a release_seats element holding repeated
 * segment and passenger elements, with no list element around either group. Each Segment and
 * Passenger carries its id as an attribute and its other fields as child elements, all plain
 * strings. The caller fills the two lists through the getters or setters before the query is
 * written; an empty list writes no elements of that kind.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Query release_seats: the seats of the passengers released on the segments named.
 */
@XStreamAlias("release_seats")
public class ReleaseSeatsQuery extends AbstractSirenaQuery {

    /**
     * One segment element: id as an attribute, then company, flight, departure, arrival and date
     * as children; null children are left out.
     */
    public static class Segment {

        /**
         * Written as an attribute of segment, not as a child element.
         */
        @XStreamAlias("id")
        @XStreamAsAttribute
        private String id;
        @XStreamAlias("company")
        private String company;
        @XStreamAlias("flight")
        private String flight;
        @XStreamAlias("departure")
        private String departure;
        @XStreamAlias("arrival")
        private String arrival;
        @XStreamAlias("date")
        private String date;

        public String getId() {
            return id;
        }

        public void setId(String value) {
            id = value;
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
    }

    /**
     * One passenger element: id as an attribute, name and surname as children.
     */
    public static class Passenger {

        @XStreamAlias("id")
        @XStreamAsAttribute
        private String id;
        @XStreamAlias("name")
        private String name;
        @XStreamAlias("surname")
        private String surname;

        public String getId() {
            return id;
        }

        public void setId(String value) {
            id = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String value) {
            surname = value;
        }
    }

    /**
     * Starts empty and is written as bare segment elements; replacing it with null through the
     * setter writes none.
     */
    @XStreamImplicit(itemFieldName = "segment")
    private List<Segment> segments = new ArrayList<>();
    /**
     * Same scheme as segments, for bare passenger elements.
     */
    @XStreamImplicit(itemFieldName = "passenger")
    private List<Passenger> passengers = new ArrayList<>();

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> value) {
        segments = value;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> value) {
        passengers = value;
    }
}
