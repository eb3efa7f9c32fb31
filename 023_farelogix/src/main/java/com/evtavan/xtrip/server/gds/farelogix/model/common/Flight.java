/*
 * Mutable bean that XStream maps to and from an XML element: two attributes, plus child elements
 * for departure, arrival, the carriers, class of service and party size. Every field is a
 * reference type, so it starts null. XStream sets the fields directly when unmarshalling, or code
 * sets them through the setters. The getters do no defaulting or validation, so callers must
 * handle missing elements.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Flight {
    /**
     * Written as an XML attribute named Source rather than a child element, and left null when the
     * attribute is absent.
     */
    @XStreamAsAttribute
    @XStreamAlias("Source")
    private String source;

    @XStreamAsAttribute
    @XStreamAlias("OriginDestinationID")
    private String originDestinationID;

    /**
     * Departure and arrival share the FlightEvent type, so any change to that type alters both
     * child elements.
     */
    @XStreamAlias("Departure")
    private FlightEvent departure;

    @XStreamAlias("Arrival")
    private FlightEvent arrival;

    @XStreamAlias("Carrier")
    private Carrier carrier;

    /**
     * Uses the same Carrier type as carrier; nothing here checks whether the two hold the same
     * value.
     */
    @XStreamAlias("OperatingCarrier")
    private Carrier operatingCarrier;

    @XStreamAlias("ClassOfService")
    private String classOfService;

    /**
     * Kept as the raw element text. Nothing parses it as a number, so callers must convert it and
     * handle non-numeric values themselves.
     */
    @XStreamAlias("NumberInParty")
    private String numberInParty;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOriginDestinationID() {
        return originDestinationID;
    }

    public void setOriginDestinationID(String originDestinationID) {
        this.originDestinationID = originDestinationID;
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

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public Carrier getOperatingCarrier() {
        return operatingCarrier;
    }

    public void setOperatingCarrier(Carrier operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String classOfService) {
        this.classOfService = classOfService;
    }

    public String getNumberInParty() {
        return numberInParty;
    }

    public void setNumberInParty(String numberInParty) {
        this.numberInParty = numberInParty;
    }
}
