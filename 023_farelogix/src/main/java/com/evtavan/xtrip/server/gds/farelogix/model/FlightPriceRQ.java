/*
 * A Farelogix flight-price request mapped to XML through XStream annotations. Travelers,
 * origin-destinations and pricing info are each written as repeated sibling elements directly
 * under the root, with no wrapper element, because of @XStreamImplicit. None of the three lists
 * has a setter: each getter creates its list on first call, and callers fill it by adding to the
 * returned list. A list that is never touched stays null, and no elements are written for it. Each
 * OriginDestination holds its Flights, whose reference keys are XML attributes and whose details
 * are child elements.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.server.gds.farelogix.model.common.Equipment;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FlightEvent;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FlightPriceClass;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PricingInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerIDs;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Prices a flight chosen from a search: its travelers by passenger type, its flights by origin and
 * destination and how to price them; the answer is a FlightPriceRS.
 */
public class FlightPriceRQ extends BaseFlxRequest {

    /**
     * Each entry becomes its own TravelerIDs element, in list order.
     */
    @XStreamImplicit(itemFieldName = "TravelerIDs")
    private List<TravelerIDs> travelerIDs;

    /**
     * One OriginDestination element is written per entry, in list order.
     */
    @XStreamImplicit(itemFieldName = "OriginDestination")
    private List<OriginDestination> originDestinations;

    /**
     * Several PricingInfo elements may sit side by side under the root, one per entry.
     */
    @XStreamImplicit(itemFieldName = "PricingInfo")
    private List<PricingInfo> pricingInfoList;

    /**
     * Creates the list once and then always returns the same instance, so items added to the
     * result are serialized with the request.
     */
    public List<TravelerIDs> getTravelerIDs() {
        if (travelerIDs == null) {
            travelerIDs = new ArrayList<>();
        }
        return travelerIDs;
    }

    /**
     * This uses the same lazy creation as the traveler list, so adding through this getter is the
     * only way to fill the origin-destinations.
     */
    public List<OriginDestination> getOriginDestinations() {
        if (originDestinations == null) {
            originDestinations = new ArrayList<>();
        }
        return originDestinations;
    }

    public List<PricingInfo> getPricingInfoList() {
        if (pricingInfoList == null) {
            pricingInfoList = new ArrayList<>();
        }
        return pricingInfoList;
    }

    /**
     * Its only content is its Flight elements, written without a wrapper, and it uses the same
     * create-on-first-call getter.
     */
    public static class OriginDestination {
        @XStreamImplicit(itemFieldName = "Flight")
        private List<Flight> flights;

        public List<Flight> getFlights() {
            if (flights == null) {
                flights = new ArrayList<>();
            }
            return flights;
        }
    }

    /**
     * A flight of the offer priced, with the keys that tie it to its fare and to the pricing's
     * segment references.
     */
    public static class Flight {
        /**
         * Source, FlightRefKey and AssociationID are written as attributes of the Flight element.
         * Every other field of the class becomes a child element.
         */
        @XStreamAsAttribute
        @XStreamAlias("Source")
        private String source;

        @XStreamAsAttribute
        @XStreamAlias("FlightRefKey")
        private String flightRefKey;

        @XStreamAsAttribute
        @XStreamAlias("AssociationID")
        private String associationID;

        /**
         * The airline code and flight number are plain strings, written as child text elements.
         */
        @XStreamAlias("AirlineCode")
        private String airlineCode;

        @XStreamAlias("FlightNumber")
        private String flightNumber;

        @XStreamAlias("ClassOfService")
        private String classOfService;

        /**
         * Equipment, departure, arrival and price class reuse shared model types, and each is
         * serialized as a nested element.
         */
        @XStreamAlias("Equipment")
        private Equipment equipment;

        @XStreamAlias("Departure")
        private FlightEvent departure;

        @XStreamAlias("Arrival")
        private FlightEvent arrival;

        @XStreamAlias("PriceClass")
        private FlightPriceClass priceClass;

        /**
         * Unlike FlightRefKey, the fare reference key is a child element, not an attribute.
         */
        @XStreamAlias("FareRefKey")
        private String fareRefKey;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getFlightRefKey() {
            return flightRefKey;
        }

        public void setFlightRefKey(String flightRefKey) {
            this.flightRefKey = flightRefKey;
        }

        public String getAssociationID() {
            return associationID;
        }

        public void setAssociationID(String associationID) {
            this.associationID = associationID;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        public String getClassOfService() {
            return classOfService;
        }

        public void setClassOfService(String classOfService) {
            this.classOfService = classOfService;
        }

        public Equipment getEquipment() {
            return equipment;
        }

        public void setEquipment(Equipment equipment) {
            this.equipment = equipment;
        }

        public FlightEvent getDeparture() {
            return departure;
        }

        public void setDeparture(FlightEvent departure) {
            this.departure = departure;
        }

        public FlightEvent getArrival() {
            return arrival;
        }

        public void setArrival(FlightEvent arrival) {
            this.arrival = arrival;
        }

        public FlightPriceClass getPriceClass() {
            return priceClass;
        }

        public void setPriceClass(FlightPriceClass priceClass) {
            this.priceClass = priceClass;
        }

        public String getFareRefKey() {
            return fareRefKey;
        }

        public void setFareRefKey(String fareRefKey) {
            this.fareRefKey = fareRefKey;
        }
    }
}
